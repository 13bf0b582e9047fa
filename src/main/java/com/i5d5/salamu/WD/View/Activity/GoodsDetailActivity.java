/*
 * Shows the detail page for one product. On creation it reads the product id from the launching
 * intent and asks the injected presenter to load the detail, and the presenter calls back the
 * show* methods to fill the banner, prices, spec tags, store card, freight, praise rate and
 * recommendations. A spec popup reports the user's choices back through the GoodIdInterface
 * methods, which either reload the detail for another goods id or start a purchase or cart add.
 * The fields goodId, quantity, goodModel, imgUrl, isFavorite and hasStore are shared state: the
 * callbacks write them and the click handlers read them. Actions that need a login start a login
 * screen for a result and resume in onActivityResult, keyed by the four request codes.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Component.GoodsComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.FreightHairModel;
import com.i5d5.salamu.WD.Model.GDetailCommModel;
import com.i5d5.salamu.WD.Model.GDetailHairModel;
import com.i5d5.salamu.WD.Model.GDetailStoreModel;
import com.i5d5.salamu.WD.Model.GoodDetailModel;
import com.i5d5.salamu.WD.Model.RXGDetail;
import com.i5d5.salamu.WD.Model.RXParameter;
import com.i5d5.salamu.WD.Model.RXPhoneBody;
import com.i5d5.salamu.WD.Model.RXShopCart;
import com.i5d5.salamu.WD.Presenter.GoodDetailPresenter;
import com.i5d5.salamu.WD.View.Adapter.GDetailCommAdapter;
import com.i5d5.salamu.WD.View.Adapter.GoodDetailAdapter;
import com.i5d5.salamu.WD.View.Constant;
import com.i5d5.salamu.WD.View.CustomView.BannerItem;
import com.i5d5.salamu.WD.View.CustomView.GDScrollView;
import com.i5d5.salamu.WD.View.CustomView.GoodSpecPopWindow;
import com.i5d5.salamu.WD.View.CustomView.InterceptLinearLayout;
import com.i5d5.salamu.WD.View.CustomView.MyGridView;
import com.i5d5.salamu.WD.View.CustomView.SimpleImageBanner;
import com.i5d5.salamu.WD.View.CustomView.TimerLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the spec popup's listener, so calls arrive both from network
 * results and from popup selections.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodDetailPresenter.GDetailMvpView ,GoodSpecPopWindow.GoodIdInterface{

    /**
     * Request codes for screens started for a result; onActivityResult matches each one together
     * with a specific resultCode.
     */
    private static final int REQUST_SHOP =111 ;
    private static final int REQUST_CART =222 ;
    private static final int REQUST_COLL =333 ;
    private static final int REQUST_AREA = 777;

    /**
     * Attached in onCreate before the first load and detached in onDestroy, so its callbacks only
     * reach a live activity.
     */
    @Inject GoodDetailPresenter goodDetailPresenter;
    @Inject GDetailCommAdapter adapter;
    @Inject SPUtils spUtils;
    @Inject ClientUtils clientUtils;
    @Inject ToastUtils toastUtils;
    @Bind(R.id.convenientBanner) SimpleImageBanner convenientBanner;
    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.txt_have) TextView txtHave;
    @Bind(R.id.txt_name) TextView txtName;
    @Bind(R.id.txt_jingle) TextView txtJingle;
    @Bind(R.id.txt_freight) TextView txtFreight;
    @Bind(R.id.txt_oldprice) TextView txtOldprice;
    @Bind(R.id.txt_price) TextView txtPrice;
    @Bind(R.id.txt_sale) TextView txtSale;
    @Bind(R.id.txt_evaluate) TextView txtEvaluate;
    @Bind(R.id.txt_evaluatenum) TextView txtEvaluatenum;
    @Bind(R.id.txt_ramark) TextView txtRamark;
    @Bind(R.id.txt_protitle) TextView txtProtitle;
    @Bind(R.id.txt_song) TextView txtSong;
    @Bind(R.id.layout_evaluate) LinearLayout layoutEvaluate;
    @Bind(R.id.img_store) ImageView imgStore;
    @Bind(R.id.txt_store_name) TextView txtStoreName;
    @Bind(R.id.txt_im) TextView txtIm;
    @Bind(R.id.txt_store) TextView txtStore;
    @Bind(R.id.txt_storeall_num) TextView txtStoreallNum;
    @Bind(R.id.txt_storenew_num) TextView txtStorenewNum;
    @Bind(R.id.txt_storefollow_num) TextView txtStorefollowNum;
    @Bind(R.id.btn_storego) TextView btnStorego;
    @Bind(R.id.btn_storeclass) TextView btnStoreclass;
    @Bind(R.id.txt_fahuo) TextView txtFahuo;
    @Bind(R.id.txt_miaoshu) TextView txtMiaoshu;
    @Bind(R.id.txt_fuwu) TextView txtFuwu;
    @Bind(R.id.grid_collection) MyGridView gridCollection;
    @Bind(R.id.vpager_detail) ViewPager vpagerDetail;
    @Bind(R.id.tab_detail) TabLayout tabDetail;
    @Bind(R.id.btn_addcart) Button btnAddcart;
    @Bind(R.id.coll_good) TextView collGood;
    @Bind(R.id.btn_shop) Button btnShop;
    @Bind(R.id.layout_store) LinearLayout layoutStore;
    @Bind(R.id.layout_promotioninfo) LinearLayout layoutPromotioninfo;
    @Bind(R.id.layout_price) RelativeLayout layoutPrice;
    @Bind(R.id.txt_praise) TextView txtPraise;
    @Bind(R.id.btn_share) ImageButton btnShare;
    @Bind(R.id.layout_area) RelativeLayout layoutArea;
    @Bind(R.id.txt_area) TextView txtArea;
    @Bind(R.id.view_spec) View viewSpec;
    @Bind(R.id.tag_spec) TagGroup tagSpec;
    @Bind(R.id.view_gray) View viewGray;
    @Bind(R.id. layout_spce) InterceptLinearLayout layoutSpce;
    @Bind(R.id.scroll_main) GDScrollView scrollMain;
    @Bind(R.id.txt_body) TextView txtBody;

    private GoodDetailAdapter goodDetailAdapter;
    /**
     * Tab labels filled in initView and handed to GoodDetailAdapter; their order is the order of
     * the tabs.
     */
    private String [] titles = new String[3];
    //促销布局中的控件，timerView是自定义的控制时分秒倒计时的布局
    private TextView txtHprice,txtHoprice,txtHnum,txtHstorage;
    private TimerLayout timerView;
    /**
     * A ViewStub can be inflated only once, so the inflated result is kept in subView and reused
     * on later promotion updates.
     */
    private ViewStub viewsubPromotion;
    private View subView;
    /**
     * Starts as the intent extra "goodId" and is overwritten when the spec popup or a login result
     * supplies another id; every reload URL is built from its current value.
     */
    private String goodId;
    private String storeId;
    private LinearLayout.LayoutParams LAYOUT_PARAMS;
    private GoodsComponent goodsComponent;
    private LoadDialog loadDialog;
    private ArrayList<String> imgUrl;
    private GoodDetailModel goodModel;
    private HashMap<String ,String >specMap;
    /**
     * Request parameter maps are created once in initView and reused; each put replaces the
     * previous value under the same key, so one map serves each request type.
     */
    private HashMap<String ,String >addCartMap;
    private HashMap<String ,String >delMap;
    private HashMap<String ,String >collgMap;
    private HashMap<String ,String >footMap;
    private HashMap<String ,String >storeMap;
    private HashMap<String ,String >areaMap;
    /**
     * Created lazily on the first showSpecPopWindow call, with this activity as its listener; its
     * listener is cleared in onDestroy.
     */
    private GoodSpecPopWindow specpopWindow;
    /**
     * specImage and specList are stored from showDetail and passed to fillSpecs; when specList is
     * null the popup opens without spec choices.
     */
    private String specImage;
    private String specList;
    private String quantity;
    /**
     * Set only when the store reports a non-empty QQ number; while it is null, the
     * customer-service tap shows a toast instead of opening a chat.
     */
    private String qq;
    /**
     * Decides whether tapping the favorite button deletes or adds the favorite; showDetail sets it
     * from the server, and the add and delete callbacks flip it.
     */
    private boolean isFavorite =false; //是否已收藏;

    /**
     * Stock flag for the chosen area, written by showHair and showAreaFrank and passed to the spec
     * popup.
     */
    private boolean hasStore =true; //有没有货;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCompont();
        setContentView(R.layout.activity_gooddetail);
        ButterKnife.bind(this);
        goodDetailPresenter.attachView(this);
        goodId =getIntent().getStringExtra("goodId");
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        goodDetailPresenter.detachView();
        if(specpopWindow !=null) {
            specpopWindow.clearListener();
        }
        if(timerView !=null){
            timerView.stopTimer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享SDK需要接收回调结果
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // After a login started for a cart add, the cart request is repeated with the new user key
        // and the id and quantity the login screen returns.
        if (requestCode == REQUST_CART && resultCode == 1) {
            if (data != null) {
                addCartMap.put("key" , spUtils.getKey());
                addCartMap.put("goods_id",data.getStringExtra("goodId"));
                addCartMap.put("quantity",data.getStringExtra("quantity"));
                goodDetailPresenter.addToCart(addCartMap);
            }
        } else if (requestCode == REQUST_SHOP && resultCode == -1) {
            if (data != null) {
                Intent intent = new Intent(this, CreateOrderActivity.class);
                goodId =data.getStringExtra("goodId");
                quantity =data.getStringExtra("quantity");
                intent.putExtra("onceCartId", goodId+"|"+quantity);
                intent.putExtra("ifCart", "0");
                startActivity(intent);
            }
        } else if (requestCode == REQUST_COLL && resultCode == 0) {
                Log.d("gdetail" ,"是否能走高");
                goodDetailPresenter.loadDetail(Constant.baseUrl + Constant.goodsDetailPath + "&goods_id=" + goodId+ "&key="+spUtils.getKey());
        }else if(requestCode == REQUST_AREA && resultCode == RESULT_OK){
            if(data !=null){
                String cityId = data.getStringExtra("city_id");
                String mArea = data.getStringExtra("area_name");
                txtArea.setText(mArea);
                areaMap.put("area_id",cityId);
                areaMap.put("goods_id",goodId);
                goodDetailPresenter.loadFreight(areaMap);
            }
        }
    }
    //网络已连接
    @Override
    public void netWorkOpen() {
        toastUtils.show("网络已连接");
    }
    //网络不可用
    @Override
    public void netWorkClose() {
        toastUtils.show("您的网络状态不太好哦");
    }

    @OnClick({2131558547, 2131558611, 2131558618, 2131558996, 2131558682, 2131558999, 2131558998, 2131558613,
            2131558997, 2131559009, 2131559010, 2131558740, 2131558523, 2131558594, 2131558612})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.layout_area:
                Intent intentArea = new Intent(this,AddressAreaActivity.class);
                intentArea.putExtra("goodArea","goodId");
                startActivityForResult(intentArea,REQUST_AREA);
                break;
            case R.id.btn_share:
                if(goodModel ==null || imgUrl ==null){
                    break;
                }
                // The first banner image becomes the share picture.
                RXGDetail rxgDetail = new RXGDetail(goodId,goodModel.getGoods_name(),goodModel.getGoods_jingle(),imgUrl.get(0));
                shareDetail(rxgDetail);
                break;
            // The spec row, the spec tags, add-to-cart and buy-now all open the same popup; the
            // real action comes back later through addCart or shopGood.
            case R.id.layout_spce:
                showSpecPopWindow();
                break;
            case R.id.tag_spec:
                showSpecPopWindow();
                break;
            case R.id.txt_store:
                Intent intentStore = new Intent(this, StoreActivity.class);
                intentStore.putExtra("storeId",storeId);
                startActivity(intentStore);
                break;
            case R.id.layout_store:
                Intent intentStore2 = new Intent(this, StoreActivity.class);
                intentStore2.putExtra("storeId",storeId);
                startActivity(intentStore2);
                break;
            case R.id.txt_im:
                // There are three cases. With a QQ number and QQ installed, a chat opens through
                // the mqqwpa URI. With no number, a toast is shown. With a number but no QQ app, a
                // dialog appears and after 3000 ms the store introduction opens, unless Cancel
                // removes the pending runnable first.
                if (qq != null && clientUtils.isQqInstalled()) {
                    String urlStr = "mqqwpa://im/chat?chat_type=wpa" +
                            "&uin=" + qq + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
                } else if(qq ==null){
                    toastUtils.show("暂时没有客服哦");
                }else  {
                    final Handler handler = new Handler();
                    final Intent intent = new Intent(this, StoreIntroduceActivity.class);
                    intent.putExtra("storeId", storeId);
                    final Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                        }
                    };
                    handler.postDelayed(run, 3000);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("检测到您未安装QQ客户端，我们将在3秒之后跳转到店铺详情界面");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.removeCallbacks(run);
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.coll_good:
                // A logged-in user toggles the favorite through the presenter; a logged-out user
                // is sent to login with request code REQUST_COLL.
                if(spUtils.isLogin()){
                    if (isFavorite) {
                        delMap.put("key", spUtils.getKey());
                        delMap.put("fav_id", goodId);
                        goodDetailPresenter.deleteFromFavorites(delMap);
                    } else {
                        collgMap.put("key", spUtils.getKey());
                        collgMap.put("goods_id", goodId);
                        goodDetailPresenter.addToFavorites(collgMap);
                    }
                }else {
                    Intent intentColl = new Intent(this, LoginActivity.class);
                    intentColl.putExtra("favId","1");
                    startActivityForResult(intentColl, REQUST_COLL);
                }
              break;
            case R.id.btn_addcart:
                showSpecPopWindow();
                break;
            case R.id.btn_shop:
                showSpecPopWindow();
                break;
            default:
                break;
        }
    }

    //展示商品详情
    @Override
    public void showDetail(GoodDetailModel goodModel ,ArrayList<String> imgUrl,final String specList ,String specImage,boolean isfavoriate){
        this.specImage =specImage;
        this.specList =specList;
        this.goodModel =goodModel;
        this.imgUrl =imgUrl;
        convenientBanner.setPages(setBannerData(imgUrl)).start();
        txtName.setText(goodModel.getGoods_name());
        if(goodModel.getGoods_jingle().isEmpty()){
            txtJingle.setVisibility(View.GONE);
        }else {
            String trim = goodModel.getGoods_jingle().trim();
            txtJingle.setText(trim);
        }

        // The strike-through starts at index 1 so the "￥" sign stays plain; for example "￥99.00"
        // gives a price length of 5, and the span [1,6) covers "99.00".
        Spannable spannable = new SpannableString("￥" + goodModel.getGoods_marketprice());
        int length = goodModel.getGoods_marketprice().length();
        spannable.setSpan(new StrikethroughSpan(), 1,length+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtOldprice.setText(spannable);
        String price = "￥" + goodModel.getGoods_price();
        txtPrice.setText(price);
        String sale = "销量:" + goodModel.getGoods_salenum() + "件";
        txtSale.setText(sale);
        // Spec tags are shown only when the spec string is non-null, non-empty and not the literal
        // "null"; otherwise the spec row and its divider are hidden.
        if (goodModel.getGoods_spec() != null && !goodModel.getGoods_spec().equals("") && !goodModel.getGoods_spec().equals("null")) {
             showSpec(goodModel.getGoods_spec());
        }else {
             layoutSpce.setVisibility(View.GONE);
             viewSpec.setVisibility(View.GONE);
         }
        String evaluate ="("+this.goodModel.getEvaluation_count() +"人评价)";
        txtEvaluatenum.setText(evaluate);
        // Only a true value switches the icon to the filled star; false leaves whatever drawable
        // the button already shows.
        this.isFavorite =isfavoriate;
        if(isfavoriate){
            Drawable drawable =ContextCompat.getDrawable(this, R.drawable.xingxingshi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collGood.setCompoundDrawables(null, drawable, null, null);
        }
        if(loadDialog !=null){
            loadDialog.dismiss();
        }
        // Every loaded detail is recorded as a footprint for the current key; showAddFoot ignores
        // the result.
        footMap.put("key",spUtils.getKey());
        footMap.put("goods_id",goodId);
        goodDetailPresenter.addToFootprint(footMap);
        // When the popup is open, for example right after a variant was chosen, its name, price
        // and storage are refreshed from the new detail.
        if(specpopWindow !=null && specpopWindow.isShowing()){
            specpopWindow.updatePrice(this.goodModel.getGoods_name(),this.goodModel.getGoods_price(),this.goodModel.getGoods_storage());
        }
        // Mobile body and attributes are posted on RxBus as RXPhoneBody and RXParameter events, so
        // listeners receive them without direct references to this activity.
        RxBus.getInstance().post(new RXPhoneBody(goodModel.getMobile_body()));
        RxBus.getInstance().post(new RXParameter(goodModel.getGoods_attr()));
        // The promotion section is built only when a promotion type is present.
        if(!goodModel.getPromotion_type().isEmpty()){
             //有促销类型
             showPromtionContent(goodModel);
        }
    }

    @Override
    public void showHair(GDetailHairModel model){
        txtHave.setText(model.getIfStoreCn());
        if(model.getContent().isEmpty()){
            txtFreight.setVisibility(View.GONE);
        }else {
            txtFreight.setVisibility(View.VISIBLE);
            txtFreight.setText(model.getContent());
        }
        txtArea.setText(model.getAreaName());
        hasStore =model.getIfStore();
    }
    //展示所选地区的运费和货源
    @Override
    public void showAreaFrank(FreightHairModel model) {
        txtHave.setText(model.getDatas().getIf_store_cn());
        txtFreight.setText(model.getDatas().getContent());
        hasStore =model.getDatas().isIf_store();
        if (model.getDatas().isIf_store()) {
            btnShop.setEnabled(true);
            btnAddcart.setEnabled(true);
        } else {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
            mDialog.setTitle("");
            mDialog.setMessage("您选择的地区无货，请选择其他地区!");
            mDialog.setCancelable(false);
            mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            mDialog.show();

            btnShop.setEnabled(false);
            btnAddcart.setEnabled(false);
        }
    }

    @Override
    public void showStore(GDetailStoreModel model) {
        storeId =model.getStoreId();
        if(!model.getStore_qq().isEmpty()){
            qq =model.getStore_qq();
        }
        String pinjia = model.getGoodsCount();
        String xinpin = model.getNew_goods_count();
        String guanzhu = model.getStore_collect();
        String name =model.getStoreName();
        String iconUrl =model.getStore_avatar();
        String miaoshu = model.getDescribTxt();
        String fahuo = model.getDeliveryTxt();
        String fuwu = model.getServiceTxt();
        String msDegree =model.getDescribCredit();
        String fhDegree =model.getDeliveryCredit();
        String fwDegree =model.getServiceCredit();
        String msPrace =model.getDescribPercent();
        String fhPrace =model.getDeliveryPercent();
        String fwPrace =model.getServicePercent();
        String msDraw =miaoshu+" "+msDegree+" "+msPrace;
        String fwDraw =fuwu+" "+fwDegree+" "+fwPrace;
        String fhDraw =fahuo+" "+fhDegree+" "+fhPrace;

        txtStoreName.setText(name);
        txtStoreallNum.setText(pinjia);
        // A literal "null" count of new goods is shown as 0.
        if("null".equals(xinpin)){
            txtStorenewNum.setText("0");
        }else{
            txtStorenewNum.setText(xinpin);
        }
        txtStorefollowNum.setText(guanzhu);
        txtFahuo.setText(fwDraw);
        txtMiaoshu.setText(msDraw);
        txtFuwu.setText(fhDraw);
        Glide.with(this)
                .load(iconUrl)
                .into(imgStore);

    }

    @Override
    public void showEvaluate(String zhongping,String HP) {
        String zp = "好评率"+zhongping+"%";
        txtPraise.setText(zp);
    }
    //展示推荐商品
    @Override
    public void showRecommed(final ArrayList<GDetailCommModel> list) {
        if(list !=null) {
            gridCollection.setAdapter(adapter);
            /**设置手指抬起和按下时的背景全透明**/
            gridCollection.setSelector(new ColorDrawable(Color.TRANSPARENT));
            adapter.setItems(list);
            gridCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("goodId", list.get(position).getGoods_id());
                    startActivity(intent);
                }
            });
        }
    }

    //GoodSpecPopWindow 选择规格之后返回了ID
    @Override
    public void getGoodId(String goodId, List<String> tags) {
        this.goodId =goodId;
        goodDetailPresenter.loadDetail(Constant.baseUrl + Constant.goodsDetailPath + "&goods_id=" + goodId+ "&key="+spUtils.getKey());
        tagSpec.setTags(tags);
    }

    /**
     * 添加购物车
     */
    @Override
    public void showAddcart(String Msg,String RespCode){
        if(RespCode !=null){
            if("0".equals(RespCode)){
                Intent intent = new Intent(this , LoginActivity.class);
                intent.putExtra("goodId",goodId);
                intent.putExtra("quantity",quantity);
                intent.putExtra("ifCart","1");
                startActivityForResult(intent, REQUST_CART);
            }
        }else {
            toastUtils.show("添加购物车成功");
            RxBus.getInstance().post(new RXShopCart());
        }
    }

    @Override
    public void showAddCollG(String msg, String respCode) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.xingxingshi);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collGood.setCompoundDrawables(null, drawable, null, null);
        isFavorite = true;
    }

    @Override
    public void showDelete(String code){
        if("1".equals(code)){
            Drawable drawable =ContextCompat.getDrawable(this, R.drawable.grayxing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collGood.setCompoundDrawables(null,drawable,null,null);
            isFavorite =false;
        }
    }

    @Override
    public void showAddFoot() {

    }
    //错误
    @Override
    public void showError() {
        OffShlefDialog();
        if(loadDialog !=null){
            loadDialog.dismiss();
        }
    }
    //无网络
    @Override
    public void showNoNetWork() {
        if(loadDialog !=null){
            loadDialog.dismiss();
        }
    }

    @Override
    public void showIM(String url) {

    }

    /**
     ***** ***************商品规格选择接口*******************************
     */

    /**
     *现在就买接口 判断是否登录
     */
    @Override
    public void shopGood(String goodId, String quantity) {
        if(spUtils.isLogin()){
            Intent intent = new Intent(this, CreateOrderActivity.class);
            intent.putExtra("onceCartId",goodId+"|"+quantity);
            intent.putExtra("ifCart", "0");
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("goodId",goodId);
            intent.putExtra("quantity",quantity);
            intent.putExtra("ifCart","0");
            startActivityForResult(intent, REQUST_SHOP);
        }
        if(specpopWindow != null){
            specpopWindow.dismiss();
        }

    }

    /**
     *添加购物车接口
     */
    @Override
    public void addCart(String goodId, String quantity) {
        this.goodId =goodId;
        this.quantity =quantity;
        if(spUtils.isLogin()) {
            addCartMap.put("key" , spUtils.getKey());
            addCartMap.put("goods_id", goodId);
            addCartMap.put("quantity", quantity);
            goodDetailPresenter.addToCart(addCartMap);
        }else {
            Intent intent = new Intent(this , LoginActivity.class);
                intent.putExtra("goodId",goodId);
                intent.putExtra("quantity",quantity);
                intent.putExtra("ifCart","1");
            startActivityForResult(intent, REQUST_CART);
        }
        if(specpopWindow != null){
            specpopWindow.dismiss();
        }
    }

    @Override
    public void refreshGoodsId(String goodId, List<String> list) {
        this.goodId =goodId;
        Log.d("gdetail","传回来的ID"+goodId);
        goodDetailPresenter.loadDetail(Constant.baseUrl + Constant.goodsDetailPath + "&goods_id=" + goodId+ "&key="+spUtils.getKey());
        tagSpec.setTags(list);
    }

    /**
     * Creates the request maps before the first load so that no callback finds them null. The
     * loading dialog shown here is dismissed by showDetail, showError or showNoNetWork.
     */
    private void initView(){
        loadDialog =LoadDialog.create(this);
        LAYOUT_PARAMS =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewsubPromotion =(ViewStub)findViewById(R.id.viewsub_promotion);
        titles[0] ="图文详情";
        titles[1] ="产品参数";
        titles[2] ="商品评价";
        addCartMap =new HashMap<>();
        collgMap=new HashMap<>();
        footMap =new HashMap<>();
        storeMap =new HashMap<>();
        delMap =new HashMap<>();
        areaMap =new HashMap<>();
        // The tab adapter gets the goodId known at this moment; later variant changes do not
        // recreate it.
        goodDetailAdapter =new GoodDetailAdapter(getSupportFragmentManager(), titles, goodId);
        // 预加载并缓存全部三个标签页
        vpagerDetail.setOffscreenPageLimit(3);
        vpagerDetail.setAdapter(goodDetailAdapter);
        tabDetail.setupWithViewPager(vpagerDetail);
        loadDialog.show();
        goodDetailPresenter.loadDetail(Constant.baseUrl + Constant.goodsDetailPath + "&goods_id=" + goodId+ "&key="+spUtils.getKey());
    }

    /**
     * Opens the share panel with five platforms. Title and text are both the goods name, the image
     * comes from the first picture URL, the target link carries the goods id, and the result goes
     * to umShareListener.
     */
    private void shareDetail(RXGDetail rxgDetail) {
        String mgoodName =rxgDetail.getGoodsName();
        String goodId =rxgDetail.getGoodId();
        String urlString =rxgDetail.getGoodsUrl();
        new ShareAction(GoodsDetailActivity.this)
                .setDisplayList(SHARE_MEDIA.SINA,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .withTitle(mgoodName)
                .withText(mgoodName)
                .withMedia(new UMImage(GoodsDetailActivity.this, urlString))
                .withTargetUrl("https://www.shop.example/index.php?act=goods&goods_id="+goodId)
                .setCallback(umShareListener).open();
    }
    /**
     ***** ***规格弹出框******************************************
     */
    private void showSpecPopWindow(){
        if(goodModel ==null || imgUrl ==null){
            return;
        }
        if(specpopWindow ==null){
            specpopWindow =new GoodSpecPopWindow(this,viewGray);
            specpopWindow.setListener(this);
        }
        specpopWindow.fillGoodInfo(imgUrl.get(0),goodModel.getGoods_name(),goodModel.getPromotion_price(),goodModel.getGoods_price(),goodModel.getGoods_storage(),goodModel.getGoods_id(),hasStore);
        if(specList !=null) {
            specpopWindow.fillSpecs(goodModel.getGoods_spec(), goodModel.getSpec_name(), goodModel.getSpec_value(), specList, specImage);
        }
        specpopWindow.show2(txtBody);
    }

    /**
     ***** ***************促销布局内容*********************
     */
    private void showPromtionContent(GoodDetailModel goodModel) {
        if(goodModel.getPromotion_type().isEmpty()){
            layoutPrice.setVisibility(View.VISIBLE);
        }else {
            layoutPrice.setVisibility(View.GONE);
            if(subView ==null){
                subView =viewsubPromotion.inflate();
            }
            timerView =(TimerLayout)subView.findViewById(R.id.timerView);
            txtHprice = (TextView)subView.findViewById(R.id.txt_hprice);
            txtHoprice = (TextView)subView.findViewById(R.id.txt_hoprice);
            txtHnum = (TextView)subView.findViewById(R.id.txt_hnum);
            txtHstorage = (TextView)subView.findViewById(R.id.txt_hstorage);
            layoutPromotioninfo.setVisibility(View.VISIBLE);
            String promotion_price= "￥" + goodModel.getPromotion_price();
            String goods_price =  "￥" + goodModel.getGoods_price();
            String htorage = "剩余:" + goodModel.getGoods_storage() + "件";
            String title =goodModel.getTitle();
            String remark = goodModel.getRemark();
            String down_price =goodModel.getDown_price();
            String lower_limit =goodModel.getLower_limit();
            String new_upper_limit =goodModel.getNew_upper_limit();
            txtProtitle.setText(title);
            txtHprice.setText(promotion_price);
            Spannable spannable = new SpannableString(goods_price);
            // goods_price includes the "￥", so length-1 is the digit count; for example "￥120"
            // gives 3, and the span [1,4) strikes "120".
            int length =goods_price.length()-1;
            spannable.setSpan(new StrikethroughSpan(), 1,length+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            txtHoprice.setText(spannable);
            txtHstorage.setText(htorage);
            // Group buy: count_down is the number of seconds for the timer, and an empty value
            // becomes 0. The state chooses the label "ends in" for buy-now or "starts soon" for
            // not-start. When the countdown ends, onTimeUp reloads the detail so the state and
            // remaining time are fetched again.
            if("groupbuy".equals(goodModel.getPromotion_type())){
                String hnum = "限购"+goodModel.getUpper_limit()+"件";
                String state =goodModel.getState_flag();
                int mtime;
                if(!goodModel.getCount_down().isEmpty()) {
                    mtime = Integer.valueOf(goodModel.getCount_down()).intValue();
                }else{
                    mtime =0;
                }
                String start =goodModel.getStart_time();
                String end =goodModel.getEnd_time();
                txtHnum.setText(hnum);
                if("buy-now".equals(state)){
                    timerView.setBuyState("距离结束仅剩");
                }else if("not-start".equals(state)) {
                    timerView.setBuyState("抢购即将开始");
                }
                txtRamark.setText(remark);
                timerView.setTotalSeconds(mtime);
                timerView.startTimer();
                timerView.setUpdateLinstener(new TimerLayout.UpdateLinstener() {
                    @Override
                    public void onTimeUp() {
                        goodDetailPresenter.loadDetail(Constant.baseUrl + Constant.goodsDetailPath + "&goods_id=" + goodId + "&key="+spUtils.getKey());
                    }
                });
            }else if("xianshi".equals(goodModel.getPromotion_type())){
                txtHnum.setVisibility(View.GONE);
                timerView.setVisibility(View.GONE);
                String mark ="直降￥"+down_price+"，"+lower_limit+"件起购， 超过"+new_upper_limit+"件商品将按原价购买";
                txtRamark.setText(mark);
            }
        }
    }

    //设置广告栏的数据，参数为图片数组，网络地址
    private ArrayList<BannerItem> setBannerData(ArrayList<String> imgUrl) {
        // Builds one BannerItem per URL in list order; an empty list yields an empty banner.
        ArrayList<BannerItem> list = new ArrayList<BannerItem>();
        for (int i = 0; i < imgUrl.size(); i++) {
            BannerItem item = new BannerItem();
            item.url = imgUrl.get(i);
            list.add(item);
        }
        return list;
    }

    /**
     * Parses the spec JSON object and keeps only its values as tag texts, discarding the keys; for
     * example {"12":"Red","15":"XL"} gives the tags Red and XL in iteration order.
     */
    private void showSpec(String spece){
        final ArrayList<String> mData = new ArrayList<String>();
        try {
            JSONObject jsonAll =new JSONObject(spece);
            Iterator<?> localIterator = jsonAll.keys();
            while (localIterator.hasNext()) {
                String j = localIterator.next().toString();
                String jsonValue = jsonAll.getString(j);
                mData.add(jsonValue);
            }
            // An empty object leaves the existing tags in place; malformed JSON is printed and
            // otherwise ignored.
            if(mData.size() !=0){
                tagSpec.setTags(mData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     ***** ***************商品下架**********************
     */
    private void OffShlefDialog(){
        // The dialog cannot be cancelled by touch or back, so the user must press a button, and
        // both buttons finish the activity.
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        mDialog.setTitle("");
        mDialog.setMessage("该商品已经下架，先去看看别的商品吧!");
        mDialog.setCancelable(false);
        mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mDialog.show();
    }
    /**
     ***** ****************通过dagger2注入*****************
     */
    private void initCompont() {
        // Takes the goods subcomponent from BaseActivity's activity component and fills every
        // @Inject field; this must run before any injected field is used.
        goodsComponent = getActivityComponent().goodsComponent();
        goodsComponent.inject(this);
    }

    public GoodsComponent getGoodsComponent() {
        // Returns the subcomponent created in initCompont; it is null until onCreate has run.
        return goodsComponent;
    }

    /**
     ***** ************分享****************************
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            toastUtils.show("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toastUtils.show("分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
