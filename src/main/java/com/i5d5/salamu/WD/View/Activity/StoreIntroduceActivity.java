/*
 * Shows one store's details and ratings, lets the user add the store to or remove it from their
 * collection, opens a chat or the dialer for it, and returns the final favourite state to its
 * caller. onCreate binds views, injects, attaches to the presenter and requests the store by the
 * storeId intent extra. showStoreInfo then keeps the result in storeInfo and fills the views.
 * Collecting while logged out first opens LoginActivity, and onActivityResult sends the add
 * request when that returns result code 2.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.GlideRoundTransform;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;
import com.i5d5.salamu.WD.Model.StoreInfoModel;
import com.i5d5.salamu.WD.Presenter.StoreIntroducePresenter;

import java.util.HashMap;

import javax.inject.Inject;

public class StoreIntroduceActivity extends BaseActivity implements
        StoreIntroducePresenter.StroreIntroduceView {

    //UI相关
    @Bind(R.id.txt_title)
    TextView titleView;

    //店铺信息
    @Bind(R.id.store_intro_img)
    ImageView storeImage;

    @Bind(R.id.store_intro_storename)
    TextView storeNameView;

    @Bind(R.id.store_intro_fans)
    TextView fansView;

    @Bind(R.id.store_intro_style)
    TextView styleView;

    @Bind(R.id.store_intro_goodsnum)
    TextView goodsNumView;

    @Bind(R.id.store_intro_ataddress)
    TextView addressView;

    @Bind(R.id.store_intro_opentime)
    TextView openTimeView;

    //动态评分
    @Bind(R.id.store_intro_desc)
    TextView descView;

    @Bind(R.id.store_intro_descequal)
    TextView descEqualView;

    @Bind(R.id.describeequal)
    TextView descEqualNumView;

    @Bind(R.id.describeprecent)
    TextView descPrecentView;

    @Bind(R.id.store_intro_service)
    TextView serviceView;

    @Bind(R.id.store_intro_serviceattitude)
    TextView serviceAttitudeView;

    @Bind(R.id.attitudeprecent)
    TextView attitudePrecentView;

    @Bind(R.id.attitudeequal)
    TextView attitudeEqualView;

    @Bind(R.id.store_intro_logistic)
    TextView logisticView;

    @Bind(R.id.store_intro_logisticservice)
    TextView logisticServiceView;

    @Bind(R.id.logisticequal)
    TextView logisEqualNumView;

    @Bind(R.id.logisiceprecent)
    TextView logisPrecentView;

    @Bind(R.id.store_intro_mastername)
    TextView masterNameView;

    @Bind(R.id.radio_coll)
    RadioButton collectRadio;


    //依赖注入
    @Inject
    StoreIntroducePresenter presenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ClientUtils clientUtils;
    @Inject
    ToastUtils toastUtils;


    //变量
    //店铺信息
    private StoreInfoModel.DatasBean.StoreInfoBean storeInfo;
    /**
     * Mirrors collectRadio's checked state. It is set from the server flag in showStoreInfo and
     * changed only by the add and remove results, not by the click itself.
     */
    private boolean isFavorite = false;

    //参数相关
    private HashMap<String, String> infoParams;
    private HashMap<String, String> collectParams;
    private HashMap<String, String> cancelParams;


    //常量
    private static final int REQUEST_LOGIN = 555;

    //生命周期
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_storeinstroduce);
        ButterKnife.bind(this);

        // Injection must come before attachView, because presenter is null until it is injected.
        injectComponent();
        presenter.attachView(this);

        infoParams = new HashMap<>();
        collectParams = new HashMap<>();
        cancelParams = new HashMap<>();

        titleView.setText("店铺详情");

        loadStoreInfo();
    }

    private void loadStoreInfo() {
        infoParams.put("key", spUtils.getKey());
        // getStringExtra returns null when the storeId extra is absent, and that null is what goes
        // into the map.
        infoParams.put("store_id", getIntent().getStringExtra("storeId"));

        presenter.loadStoreInfo(infoParams);
    }

    @Override
    public void netWorkOpen() {

    }

    //实现接口
    @Override
    public void netWorkClose() {

    }

    //点击监听
    @OnClick({R.id.btn_back, R.id.radio_coll, R.id.qq, R.id.phone})
    public void onClick(View mView) {
        // Example: tapping phone before the store info arrives does nothing, while back still
        // finishes the activity. This guard keeps the collect, chat and phone paths from reading a
        // null storeInfo.
        if (storeInfo == null && mView.getId() != R.id.btn_back) {
            return;
        }
        switch (mView.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.radio_coll:
                if (spUtils.isLogin()) {
                    // The branch follows the last confirmed state. A favourite gets the remove
                    // request (built in collectParams), otherwise the add request (built in
                    // cancelParams). The radio is updated only once the presenter reports back.
                    if (isFavorite) {
                        collectParams.put("key", spUtils.getKey());
                        collectParams.put("store_id", storeInfo.getStore_id());

                        presenter.removeStoreFromCollection(collectParams);
                    } else {
                        cancelParams.put("key", spUtils.getKey());
                        cancelParams.put("store_id", storeInfo.getStore_id());

                        presenter.addStoreToCollection(cancelParams);
                    }
                } else {
                    // The store id goes along to the login screen. After login, onActivityResult
                    // adds the store directly and does not consult isFavorite.
                    Intent i = new Intent(this, LoginActivity.class);
                    i.putExtra("storeId", storeInfo.getStore_id());
                    startActivityForResult(i, REQUEST_LOGIN);
                }
                break;

            case R.id.qq:
                // Nothing happens when the store has no chat number or clientUtils reports the
                // client unavailable.
                if (storeInfo.getStore_qq() != null && clientUtils.isQQClientAvailable()) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + storeInfo.getStore_qq() + "&version=1";
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                }
                break;

            case R.id.phone:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. A null phone gives the text "tel:null".
                Intent i = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + storeInfo.getStore_phone());
                i.setData(data);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request answered with result code 2 triggers an add; any other code
        // leaves the store uncollected. storeInfo is non-null here because login is launched only
        // after the guard in onClick.
        if (requestCode == REQUEST_LOGIN && resultCode == 2) {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", spUtils.getKey());
            params.put("store_id", storeInfo.getStore_id());

            presenter.addStoreToCollection(params);
        }
    }

    @Override
    public void showRemoveCollectionResult(StoreDeleteModel deleteModel) {
        // The deleteModel content is not checked; reaching this callback is treated as success.
        toastUtils.showToast("取消收藏成功");
        collectRadio.setChecked(false);
        isFavorite = false;
    }

    @Override
    public void showAddCollectionResult(StoreDeleteModel deleteModel) {
        toastUtils.showToast("收藏成功");
        collectRadio.setChecked(true);
        isFavorite = true;
    }


    @Override
    public void showStoreInfo(StoreInfoModel infoModel) {
        // Kept so the click handlers can later read the store id, chat number and phone.
        storeInfo = infoModel.getDatas().getStore_info();

        Glide
                .with(this)
                .load(infoModel.getDatas().getStore_info().getStore_avatar())
                .transform(new GlideRoundTransform(this, 5))
                .into(storeImage);
        storeNameView.setText(storeInfo.getStore_name());
        // Example: store_collect 120 shows "120 粉丝", and store_credit_percent 98 shows "98%" in
        // the goods-number view.
        fansView.setText(storeInfo.getStore_collect() + " 粉丝");
        styleView.setText(storeInfo.getSc_name());
        goodsNumView.setText(storeInfo.getStore_credit_percent() + "%");
        addressView.setText(storeInfo.getArea_info());
        openTimeView.setText(storeInfo.getStore_time_text());

        descView.setText(storeInfo.getStore_credit().getStore_desccredit().getText());
        // The credit is passed through String.valueOf, while the text, percent text and percent
        // values are set as the getters return them.
        descEqualView.setText(String.valueOf(storeInfo.getStore_credit().getStore_desccredit().getCredit()));
        descEqualNumView.setText(storeInfo.getStore_credit().getStore_desccredit().getPercent_text());
        descPrecentView.setText(storeInfo.getStore_credit().getStore_desccredit().getPercent());

        serviceView.setText(storeInfo.getStore_credit().getStore_servicecredit().getText());
        serviceAttitudeView.setText(String.valueOf(storeInfo.getStore_credit().getStore_servicecredit().getCredit()));
        attitudeEqualView.setText(storeInfo.getStore_credit().getStore_servicecredit().getPercent_text());
        attitudePrecentView.setText(storeInfo.getStore_credit().getStore_servicecredit().getPercent());

        logisticView.setText(storeInfo.getStore_credit().getStore_deliverycredit().getText());
        logisticServiceView.setText(String.valueOf(storeInfo.getStore_credit().getStore_deliverycredit().getCredit()));
        logisEqualNumView.setText(storeInfo.getStore_credit().getStore_deliverycredit().getPercent_text());
        logisPrecentView.setText(storeInfo.getStore_credit().getStore_deliverycredit().getPercent());

        masterNameView.setText(storeInfo.getSeller_name());

        // Both the flag and the radio follow the server's is_favorate, so the next collect click
        // sends the matching request.
        if (storeInfo.isIs_favorate()) {
            isFavorite = true;
            collectRadio.setChecked(true);
        } else {
            isFavorite = false;
            collectRadio.setChecked(false);
        }
    }


    //依赖注入
    private void injectComponent() {
        getActivityComponent().storeComponent().inject(this);
    }


    @Override
    public void onBackPressed() {
        // This intent only carries data back and is never started. The caller gets isfav with
        // result code 0 whether or not the state changed.
        Intent i = new Intent(this, StoreActivity.class);
        i.putExtra("isfav", isFavorite);
        setResult(0, i);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }
}
