/*
 * Lets the user drill down through regions in a list and returns the chosen region to the caller
 * with RESULT_OK. The first request asks for area_id "0". Each tap reaches onAreaSelected, which
 * records the level, the ids and the name and asks the presenter for that area's children.
 * showAreas then either fills the adapter with the children or finishes with the recorded
 * selection. The goodArea and screenArea intent extras decide two things: whether requests carry
 * the stored username and key, and how deep the drill-down goes.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.AddressComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.AreaModel;
import com.i5d5.salamu.WD.Presenter.AddressAreaPrsenter;
import com.i5d5.salamu.WD.View.Adapter.AreaAdapter;
import com.i5d5.salamu.WD.View.CustomView.RecycleViewDivider;

import java.util.HashMap;

import javax.inject.Inject;

public class AddressAreaActivity extends BaseActivity implements AddressAreaPrsenter.AdAreaMvpView, AreaAdapter.AreaInterface {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recy_area)
    RecyclerView recyArea;
    @Inject
    AddressAreaPrsenter presenter;
    @Inject
    ToastUtils toastUtils;
    @Inject
    SPUtils spUtils;
    @Inject
    AreaAdapter adapter;

    private AddressComponent component;
    private HashMap<String, String> requestParams;
    private String goodArea, screenArea;
    private StringBuilder areaName;
    private String selectedAreaId;
    private String selectedCityId;
    private String lastName;
    private int level;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressarea);

        // Injection must happen before the presenter and adapter are used below; until then both
        // fields are null.
        initComponent();
        ButterKnife.bind(this);
        presenter.attachView(this);

        requestParams = new HashMap<>();
        areaName = new StringBuilder();
        txtTitle.setText("选择省");
        recyArea.setAdapter(adapter);
        recyArea.setLayoutManager(new LinearLayoutManager(this));
        recyArea.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 3, ContextCompat.getColor(this,
                R.color.white)));
        adapter.setListener(this);
        goodArea = getIntent().getStringExtra("goodArea");
        screenArea = getIntent().getStringExtra("screenArea");
        // With neither extra present, requests go through loadAreas with credentials; with either
        // extra, loadNokeyAreas takes only the area id.
        if (goodArea == null && screenArea == null) {
            // The map is kept in the field and reused; onAreaSelected only overwrites area_id, so
            // username and key stay as set here.
            requestParams.put("username", spUtils.getUsername());
            requestParams.put("key", spUtils.getKey());
            requestParams.put("area_id", "0");
            presenter.loadAreas(requestParams);
        } else {
            presenter.loadNokeyAreas("0");
        }
    }

    private void initComponent() {
        component = getActivityComponent().addressComponent();
        component.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        adapter.clearListener();
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * level is 0 until the first tap, so the initial load always reaches the list branches.
     * Example with goodArea set: a tap on a province (level 1) stores selectedAreaId and shows its
     * cities. A tap on a city (level 2) stores selectedCityId, and the next result is not
     * displayed; the activity finishes with both ids.
     */
    @Override
    public void showAreas(AreaModel result) {
        // A screenArea caller needs only the first level, so the first selection ends the flow.
        if (level == 1 && screenArea != null) {
            Intent intent = new Intent();
            intent.putExtra("area_id", selectedAreaId);
            intent.putExtra("city_id", selectedCityId);
            intent.putExtra("area_name", areaName.toString());
            intent.putExtra("last_name", lastName);
            setResult(RESULT_OK, intent);
            this.finish();
        } else if (level == 2 && goodArea != null) {
            Intent intent = new Intent();
            intent.putExtra("area_id", selectedAreaId);
            intent.putExtra("city_id", selectedCityId);
            intent.putExtra("area_name", areaName.toString());
            intent.putExtra("last_name", lastName);
            setResult(RESULT_OK, intent);
            this.finish();
        } else if (result.getDatas().getArea_list().size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("area_id", selectedAreaId);
            intent.putExtra("city_id", selectedCityId);
            intent.putExtra("area_name", areaName.toString());
            intent.putExtra("last_name", lastName);
            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            adapter.setAreas(result.getDatas().getArea_list());
        }
    }

    @Override
    public void showLoading(boolean active) {

    }

    /**
     * The adapter supplies the accumulated name builder and the tapped item's name. Only levels 1
     * and 2 change the title and the stored ids; any other level updates just the name fields
     * before the next load.
     */
    @Override
    public void onAreaSelected(String areaId, StringBuilder areaName, int level, String name) {
        this.level = level;
        if (level == 1) {
            txtTitle.setText("选择地区");
            selectedAreaId = areaId;
        } else if (level == 2) {
            txtTitle.setText("选择区/县");
            selectedCityId = areaId;
        }
        if (goodArea == null && screenArea == null) {
            requestParams.put("area_id", areaId);
            presenter.loadAreas(requestParams);
        } else {
            presenter.loadNokeyAreas(areaId);
        }
        // This replaces the empty builder made in onCreate, so area_name in the result is whatever
        // the adapter built up.
        this.areaName = areaName;
        this.lastName = name;
    }

    @Override
    public void netWorkOpen() {
        toastUtils.showToast("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.showToast("您的网络状态不太好哦");
    }
}
