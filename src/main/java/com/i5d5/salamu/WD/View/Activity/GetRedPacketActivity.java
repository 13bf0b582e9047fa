/*
 * Lists red packets the user can claim, page by page, and claims one when the adapter reports a
 * tap. onCreate injects dependencies, builds the request maps, registers as the presenter's view
 * and the adapter's claim listener, then requests page 1 and starts watching scrolls. The
 * presenter answers through showredpaclist, which updates the paging flags and appends rows, and
 * through showRedpacmoneygetsuess, which shows the result and notifies the adapter. The fields
 * curpage, hasmore and loading are shared between the scroll listener and these callbacks.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.GetRedPacModel;
import com.i5d5.salamu.WD.Model.RXMain;
import com.i5d5.salamu.WD.Model.UploadHeadModel;
import com.i5d5.salamu.WD.Presenter.GetRedPacPresenter;
import com.i5d5.salamu.WD.View.Adapter.GetRedPacAdapter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 描述:领取红包界面
 */
public class GetRedPacketActivity extends BaseActivity implements GetRedPacPresenter.GetRedpacView, GetRedPacAdapter.GetRedPacMoney {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.get_redpac_recy)
    RecyclerView getRedpacRecy;
    @Bind(R.id.get_redpac)
    Button getRedpac;
    @Inject
    GetRedPacAdapter getRedPacAdapter;
    @Inject
    GetRedPacPresenter getRedPacPresenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private HashMap<String, String> hashMapRedpac;
    private HashMap<String, String> hashMapGetRptMoney;
    private LinearLayoutManager linearLayoutManager;
    private RedpacOverListener redpacOver;
    private int curpage = 0;
    private boolean hasmore = true;
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getredpac);
        ButterKnife.bind(this);
        // Injection must run first because initView reads spUtils, and the presenter must be
        // attached before loadMoreData sends the first request.
        initComponent();
        initView();
        getRedPacPresenter.attachView(this);
        getRedPacAdapter.setRedpacMoneyListener(this);
        loadMoreData();
    }

    public void initView() {
        hashMapRedpac = new HashMap<>();
        // Both request maps carry the same stored key, and each map is reused and changed in place
        // for every request.
        hashMapRedpac.put("key", spUtils.getKey());
        hashMapRedpac.put("rpackettype", "3");
        hashMapRedpac.put("page", "10");

        hashMapGetRptMoney = new HashMap<>();
        hashMapGetRptMoney.put("key", spUtils.getKey());
        txtTitle.setText("领取红包");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        getRedpacRecy.setLayoutManager(linearLayoutManager);
        getRedpacRecy.setAdapter(getRedPacAdapter);
        getRedpac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes and then posts an RXMain(0) event on RxBus for whichever
                // subscriber listens.
                GetRedPacketActivity.this.finish();
                RxBus.getInstance().post(new RXMain(0));
            }
        });

    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        // curpage is 0 only before the first request, so the first page loads at once without
        // waiting for a scroll.
        if (curpage == 0) {
            getData();
        }
        getRedpacRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sum of the first visible position and the child count reaches the total when
                // the last row shows. For example, first 5 plus 6 children is 11, which is at
                // least a total of 11, so the next page is requested.
                int lastVisibleItem = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                if ((lastVisibleItem + linearLayoutManager.findFirstVisibleItemPosition()) >= totalItemCount) {
                    // While a page request is outstanding, further scroll events are ignored so
                    // the same page is not fetched twice.
                    if (loading) {//判断是否刷新完成
                        return;
                    }
                    if (hasmore) {
                        getData();
                        loading = true;
                    }
                }
            }
        });
    }

    public void getData() {
        // The counter goes up before the request, so the first call sends curpage "1", the next
        // "2", and so on.
        curpage = curpage + 1;
        hashMapRedpac.put("curpage", curpage + "");
        getRedPacPresenter.loadRedPacList(hashMapRedpac);
    }

    @Override
    public void getredpacmoney(String getredpac, RedpacOverListener redpacOver) {
        // rpt_id is overwritten on each claim, so the map always holds only the latest packet id.
        hashMapGetRptMoney.put("rpt_id", getredpac);
        Log.d("领取红包功能", getredpac);
        //领取红包的钱
        getRedPacPresenter.getRedPac(hashMapGetRptMoney);
        // The callback is kept so that showRedpacmoneygetsuess can tell the adapter the claim went
        // through.
        this.redpacOver = redpacOver;//拿到接口回调
    }

    /**
     * 对应领取红包的钱
     */
    @Override
    public void showRedpacmoneygetsuess(UploadHeadModel sendRedmoney) {
        toastUtils.showToast(sendRedmoney.getResult());
        redpacOver.onSuccess();//接口回调
    }

    /**
     * 红包列表
     */
    @Override
    public void showredpaclist(GetRedPacModel getRedPacModel) {
        // Clearing the flag lets the scroll listener ask for the next page.
        loading = false;
        // An empty first page means there is nothing to list, so paging stops and no rows are
        // added.
        if (curpage == 1 && getRedPacModel.getResult().getRpt_tlt_list() == null) {
            hasmore = false;
        } else {
            // Paging continues while the server's page total exceeds the current page. With a
            // total of 3, page 2 keeps hasmore true and page 3 sets it false.
            if (getRedPacModel.getResult().getPage_total() > curpage) {
                hasmore = true;
            } else {
                hasmore = false;
            }
            getRedPacAdapter.addRedpacs(getRedPacModel.getResult().getRpt_tlt_list());
        }
    }


    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    /**
     * The adapter passes this with each claim, and it is called once the claim result has been
     * shown.
     */
    public interface RedpacOverListener {
        void onSuccess();
    }

    public void initComponent() {
        // Fills the @Inject fields from the activity's main component.
        getActivityComponent().mainComponent().inject(this);
    }
}
