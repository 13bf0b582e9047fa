/*
 * Shows the user's account screen: avatar, name, balance, points, coupon count and sign-in state,
 * plus entry points to the order, collection, address, settings and help screens. When
 * MainActivity hosts it, dependencies are injected in onCreate and views are bound in
 * onCreateView. onActivityCreated then builds the request parameter maps, subscribes to three
 * RxBus event types and loads the user info. Requests go through the presenter, which calls back
 * into the show* methods to fill the views. An avatar change runs through a photo popup (camera or
 * gallery), then presenter.uploadHead, then showUploadResult.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.i5d5.salamu.DI.Component.MainComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.DensityUtils;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RXMy;
import com.i5d5.salamu.WD.Model.RXsign;
import com.i5d5.salamu.WD.Model.RxRedpac;
import com.i5d5.salamu.WD.Model.SignModel;
import com.i5d5.salamu.WD.Model.UploadHeadModel;
import com.i5d5.salamu.WD.Presenter.MyPresenter;
import com.i5d5.salamu.WD.View.Activity.AddressManageActivity;
import com.i5d5.salamu.WD.View.Activity.CollectionActivity;
import com.i5d5.salamu.WD.View.Activity.FeedBackActivity;
import com.i5d5.salamu.WD.View.Activity.FootPrintActivity;
import com.i5d5.salamu.WD.View.Activity.GetRedPacketActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.OrderActivity;
import com.i5d5.salamu.WD.View.Activity.PointActivity;
import com.i5d5.salamu.WD.View.Activity.RedPacketActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListActivity;
import com.i5d5.salamu.WD.View.Activity.RequestActivity;
import com.i5d5.salamu.WD.View.Activity.StoreCollectionActivity;
import com.i5d5.salamu.WD.View.Activity.UserSettingActivity;
import com.i5d5.salamu.WD.View.CustomView.FlakeView;
import com.i5d5.salamu.WD.View.CustomView.PhotoPopupWindow;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 用户模块主界面
 */
public class MyFragment extends BaseFragment implements MyPresenter.MyMvpView {


    /**
     * Views bound by ButterKnife in onCreateView; they are only usable between that bind and the
     * unbind in onDestroyView.
     */
    @Bind(R.id.img_myhead)
    ImageView headImage;
    @Bind(R.id.txt_name)
    TextView nameText;
    @Bind(R.id.layout_phone)
    RelativeLayout phoneLayout;
    @Bind(R.id.txt_myaddress) //我的收货地址
            TextView myAddressText;
    @Bind(R.id.txt_mysetup)//   设置
            TextView mySetupText;
    @Bind(R.id.txt_hellp) //帮助反馈
            TextView helpText;
    @Bind(R.id.layout_wallet)
    LinearLayout walletLayout;
    @Bind(R.id.layout_sign)
    LinearLayout signLayout;
    @Bind(R.id.txt_sign)
    TextView signText;
    @Bind(R.id.txt_flake)
    TextView flakeText;
    @Bind(R.id.view_gray)
    View grayView;
    @Bind(R.id.get_redpac)
    ImageButton getRedpacButton;
    /**
     * Injected in onCreate, so they are null until then; onCreateView and onActivityCreated use
     * them without checks.
     */
    @Inject
    SPUtils spUtils;
    @Inject
    MyPresenter presenter;
    @Inject
    ToastUtils toastUtils;
    @Inject
    DensityUtils densityUtils;
    /**
     * Taken from the host MainActivity and used once, to inject this fragment.
     */
    private MainComponent mainComponent;
    /**
     * Bus subscriptions are created in onActivityCreated and released in onDestroy.
     */
    private Subscription mySubscription;
    private Subscription signSubscription;
    private Subscription redpacSubscription;
    private FlakeView flakeView;
    /**
     * Loaded in initUserInfo for logged-in users; showSign loads it itself if it is still null.
     */
    private Animation signAnimation;
    /**
     * Created on the first avatar click by a logged-in user and reused after that; onDestroy
     * dismisses it if it exists.
     */
    private PhotoPopupWindow photoPopup;
    /**
     * One parameter map per request kind, reused across calls; the "key" entry is rewritten from
     * spUtils before each request, so a login after creation still sends the current key.
     */
    private HashMap<String, String> userParams;
    private HashMap<String, String> pointParams;
    private HashMap<String, String> redpacParams;
    private HashMap<String, String> predepositParams;
    private HashMap<String, String> signParams;
    /**
     * Request codes given to startActivityForResult; onActivityResult passes them on unchanged to
     * the popup together with the result data.
     */
    public static final int CAMERA_REQUEST = 1;
    public static final int GALLERY_REQUEST = 2;
    public static String TAG = "MyFragmetn";

    @Bind(R.id.txt_refund_lock)
    TextView refundLockText;//退货售后

    @Bind(R.id.txt_myformulate)
    TextView myFormulateText;//自己订制

    @Bind(R.id.txt_balance)
    TextView balanceText;// 余额
    @Bind(R.id.txt_balance_num)
    TextView balanceNumText;

    @Bind(R.id.txt_cuopon)
    TextView couponText;//优惠券
    @Bind(R.id.txt_cuopon_num)
    TextView couponNumText;

    @Bind(R.id.txt_integral)
    TextView integralText;  //积分
    /**
     * Its current text is copied into the "pointNum" extra when the points screen is opened.
     */
    @Bind(R.id.txt_integral_num)
    TextView integralNumText;

    @Bind(R.id.txt_goods)
    TextView goodsText;//商品收藏
    @Bind(R.id.layout_goods)
    LinearLayout goodsLayout;
    @Bind(R.id.txt_store)
    TextView storeText;//店铺收藏
    @Bind(R.id.layout_store)
    LinearLayout storeLayout;
    @Bind(R.id.txt_foot)
    TextView footText;//我的足图
    @Bind(R.id.layout_footprint)
    LinearLayout footLayout;

    @Bind(R.id.layout_transparent)
    LinearLayout transparentLayout;
    @Bind(R.id.txt_myorder) //我的订单
            TextView myOrderText;
    @Bind(R.id.txt_back_order) //待发货
            TextView backOrderText;
    @Bind(R.id.txt_obligation) //待付款
            TextView obligationText;
    @Bind(R.id.txt_receipt)
    TextView receiptText;//待收货
    @Bind(R.id.txt_evaluate) //待评价
            TextView evaluateText;

    /**
     * 上传成功
     */
    public static final int UPLOAD_SUCCESS = 1;
    /**
     * 上传失败
     */
    public static final int UPLOAD_FAILURE = 2;




    /**
     * 从相机获取的照片的存放路径
     */
    private static final String PHOTO_DIR = "/sdcard/salamu/photo/";

    /**
     * Runs after onCreate (injection) and onCreateView (binding), so spUtils, the presenter and
     * the bound views are all ready here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userParams = new HashMap<>();
        // Holds the key as it is now; the photo listener writes it again just before each upload.
        userParams.put("key", spUtils.getKey());
        // pointParams and predepositParams carry a fixed "fields" entry; redpacParams and
        // signParams start empty and get their key just before their first request.
        pointParams = new HashMap<>();
        pointParams.put("fields", "point");
        redpacParams = new HashMap<>();
        predepositParams = new HashMap<>();
        predepositParams.put("fields", "predepoit");
        signParams = new HashMap<>();
        // Bus subscriptions are set up before initUserInfo, so events posted from here on refresh
        // this screen.
        subscribeMyUpdates();
        subscribeSignUpdates();
        subscribeRedpacUpdates();
        initUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_my,container,false);
        // Registers this fragment as the presenter's view, so request results come back through
        // the show* methods.
        presenter.attachView(this);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens only under MainActivity, and the injected fields are used without null
        // checks later, so this fragment expects MainActivity as its host.
        if(getActivity()instanceof MainActivity)
        {
            mainComponent=((MainActivity)getActivity()).getComponent();
            mainComponent.inject(MyFragment.this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view first, so presenter results that arrive later are no longer delivered
        // to this destroyed fragment.
        presenter.detachView();
        // Each subscription is created in onActivityCreated, so these calls expect that method to
        // have run; unsubscribing stops bus events from reaching this fragment.
        if (!mySubscription.isUnsubscribed()) {
            mySubscription.unsubscribe();
        }
        if (!signSubscription.isUnsubscribed()) {
            signSubscription.unsubscribe();
        }
        if (!redpacSubscription.isUnsubscribed()) {
            redpacSubscription.unsubscribe();
        }
        if(photoPopup!=null){
            photoPopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references made by ButterKnife.bind in onCreateView.
        ButterKnife.unbind(this);
    }





    @OnClick({R.id.txt_name,R.id.get_redpac,R.id.txt_evaluate,R.id.txt_store,R.id.txt_myorder,
    R.id.txt_obligation,R.id.txt_back_order,R.id.txt_receipt,R.id.txt_refund_lock,R.id.txt_request,
    R.id.txt_myaddress,R.id.txt_mysetup,R.id.txt_hellp,R.id.layout_phone,R.id.img_myhead,
    R.id.txt_goods, R.id.txt_foot,
            R.id.layout_sign, R.id.txt_cuopon, R.id.txt_integral})
    public void onViewClicked(View view) {
        // Each case that navigates only builds an Intent, and the single startActivity at the end
        // launches it; the phone, avatar and logged-in sign cases leave it null, so nothing is
        // launched for them.
        Intent intent=null;
        switch (view.getId()){
            // Every id except the phone layout checks the login flag first and sends a logged-out
            // user to LoginActivity.
            case R.id.txt_name: //登录或者进入商品收藏
                if (spUtils.isLogin()){
                    intent=new Intent(getContext(),CollectionActivity.class);
                }else{
                    intent=new Intent(getContext(),LoginActivity.class);
                }
                break;
            case R.id.get_redpac:
                if (spUtils.isLogin()){
                    intent=new Intent(getContext(),GetRedPacketActivity.class);
                }else{
                    intent=new Intent(getContext(),LoginActivity.class);
                }
                break;
            case R.id.txt_evaluate://待评价
                if (spUtils.isLogin()) {
                    intent = new Intent(getContext(), OrderActivity.class);
                    // The "position" extra given to OrderActivity is 1 for the obligation entry, 2
                    // for back order, 3 for receipt and 4 for evaluate; the all-orders entry sends
                    // none.
                    intent.putExtra("position",4);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_store: //店铺收藏
                if (spUtils.isLogin()) {
                     intent = new Intent(getContext(), StoreCollectionActivity.class);
                }else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_myorder: //我的订单
                if (spUtils.isLogin()) {
                    intent = new Intent(getContext(), OrderActivity.class);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_obligation: //待付款
                if (spUtils.isLogin()) {
                     intent = new Intent(getContext(), OrderActivity.class);
                    intent.putExtra("position",1);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_back_order: //代发货
                if (spUtils.isLogin()) {
                    intent = new Intent(getContext(), OrderActivity.class);
                    intent.putExtra("position",2);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_receipt: //代收货
                if (spUtils.isLogin()) {
                     intent = new Intent(getContext(), OrderActivity.class);
                    intent.putExtra("position",3);
                }else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_refund_lock: //退款售后
                if (spUtils.isLogin()) {
                      intent = new Intent(getContext(), RefundListActivity.class);
                }else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_request://定制申请
                if (spUtils.isLogin()) {
                     intent = new Intent(getContext(), RequestActivity.class);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_myaddress: //我的收货地址
                if (spUtils.isLogin()) {
                    intent = new Intent(getContext(), AddressManageActivity.class);
                }else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_mysetup:// 设置
                if (spUtils.isLogin()){
                     intent=new Intent(getContext(), UserSettingActivity.class);
                }else {
                    intent=new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_hellp:// 帮助
                if (spUtils.isLogin()){
                     intent=new Intent(getContext(),FeedBackActivity.class);
                }else {
                    intent=new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.layout_phone:
                // The phone dialog needs no login; its positive button uses ACTION_DIAL, which
                // only opens the dialer with the number filled in, so no call permission is
                // needed.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("");
                builder.setMessage("     400-000-0000");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:4000000000"));
                        startActivity(dialIntent);
                    }
                });
                builder.show();
                break;
            case R.id.img_myhead: //个人头像
                if (!spUtils.isLogin()) {
                    intent = new Intent(getContext(), LoginActivity.class);
                } else {
                    // The popup is built once with grayView and reused, but its listener and
                    // button handlers are set again on every click.
                    if (photoPopup == null) {
                        photoPopup = new PhotoPopupWindow(getContext(),grayView);
                    }
                    photoPopup.setListener(new PhotoPopupWindow.PhotoListener() {
                        @Override
                        public void onPhotoSaved(String imagePath) {
                            // The key is read again here because login state may have changed
                            // since onActivityCreated filled userParams.
                            userParams.put("key", spUtils.getKey());
                            presenter.uploadHead(imagePath, userParams);
                        }
                    });
                    // The popup is shown first and its two buttons are wired after; each button
                    // starts its picker and then dismisses the popup.
                    photoPopup.show4(view);
                    photoPopup.btnTakePhoto.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            openCamera();
                            photoPopup.dismiss();
                        }
                    });

                    photoPopup.btnPickPhoto.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            openGallery();
                            photoPopup.dismiss();
                        }
                    });
                }
                break;
            case R.id.txt_goods:
               if (spUtils.isLogin()) {
                     intent = new Intent(getContext(), CollectionActivity.class);
                }else  {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_foot:
                 if(spUtils.isLogin()){
                     intent=new Intent(getContext(),FootPrintActivity.class);
                 }else {
                     intent=new Intent(getContext(), LoginActivity.class);
                 }
                break;
            case R.id.layout_sign:
                if (spUtils.isLogin()) {
                    // Signing launches no screen; the request goes through the presenter and the
                    // outcome arrives in showSign.
                    signParams.put("key", spUtils.getKey());
                    signParams.put("type", "android");
                    presenter.loadSign(signParams);
                } else {
                     intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.txt_cuopon: {
                if (spUtils.isLogin()) {
                    intent = new Intent(getContext(), RedPacketActivity.class);
                } else {
                     intent = new Intent(getContext(), LoginActivity.class);
                }
            }
                break;
            case R.id.txt_integral:
                if (spUtils.isLogin()) {
                     intent = new Intent(getContext(), PointActivity.class);
                    // Passes the displayed points text (a CharSequence) to the points screen, so
                    // it receives "0" when showPoint got null.
                    intent.putExtra("pointNum", integralNumText.getText());
                } else {
                     intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }
    }

    private void initUserInfo() {
        // Loads a stored avatar only when its URL is non-empty; overriding setResource swaps the
        // loaded bitmap for a circular RoundedBitmapDrawable, which gives the round head image.
        if (!spUtils.getAvatar().isEmpty()) {
            Glide.with(getContext()).load(spUtils.getAvatar()).asBitmap().centerCrop().into(new BitmapImageViewTarget(headImage){
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    headImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        // Alpha runs from 0 to 255, so 50 leaves the background about 20% opaque (50/255 ≈ 0.196).
        transparentLayout.getBackground().setAlpha(50);
        if (!spUtils.isLogin()) {
            // A logged-out user sees a login prompt, and the wallet and red packet button stay
            // hidden until an RXMy event shows the wallet.
            nameText.setText("点击登录");
            walletLayout.setVisibility(View.GONE);
            getRedpacButton.setVisibility(View.GONE);
        } else {
            nameText.setText(spUtils.getUserName());

            predepositParams.put("key", spUtils.getKey());
            // A logged-in user gets balance, points, available coupons and sign state, each
            // answered through its own show* callback.
            presenter.loadPredeposit(predepositParams);
            pointParams.put("key", spUtils.getKey());
            presenter.loadPoint(pointParams);
            redpacParams.put("key", spUtils.getKey());
            presenter.loadAvailable(redpacParams);
            if (spUtils.isLogin()) {
                presenter.loadHasSign(spUtils.getKey());
            }

            // Created only on the logged-in path, so a user who logs in later gets the animation
            // loaded on demand in showSign.
            flakeView = new FlakeView(getContext());
            signAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sign);
        }
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        //创建用于保存照片的文件夹

        File photoDir = new File(PHOTO_DIR);
        // The directory has to exist before the camera app tries to write its output file into it.
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        // With EXTRA_OUTPUT set, the camera app writes the full image to that file instead of
        // returning a thumbnail in the result data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //暂时保存图片
        File file = new File(PHOTO_DIR+"athor"+".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult( intent, CAMERA_REQUEST);//跳到照相的activity( 带返回值)
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the popup, so a cancelled camera or gallery pick is
        // ignored; for the camera request, data may be null because the image went to the output
        // file.
        if (resultCode == Activity.RESULT_OK) {
            photoPopup.onActivityResult( requestCode,  data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST);

    }

    /**
     * Presenter callback after uploadHead; new Handler() binds to the calling thread's looper, so
     * it must be called on the main thread.
     */
    @Override
    public void showUploadResult(int resultCode, UploadHeadModel uploadHeadModel) {

        switch (resultCode) {
            case UPLOAD_SUCCESS:
                // On success, the URL the server returns is stored as the avatar, so later
                // initUserInfo and RXMy refreshes show it, and the header image is reloaded as a
                // circle.
                photoPopup.uploadProgress.setVisibility(View.GONE);
                photoPopup.uploadImg.setVisibility(View.VISIBLE);
                photoPopup.txtUpload.setText("上传成功");
                spUtils.setAvatar(uploadHeadModel.getResult());
                 //头像改变着显示
                Glide.with(getContext()).load(uploadHeadModel.getResult()).asBitmap().centerCrop().into(new BitmapImageViewTarget(headImage){
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        headImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
                // Keeps the result message on screen for 1000 ms before the upload dialog closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        photoPopup.uploadDialog.dismiss();
                    }
                }, 1000);
                break;
            case UPLOAD_FAILURE:
                // On failure, a cross icon replaces the progress spinner and the stored avatar is
                // left unchanged; any other result code does nothing.
                photoPopup.uploadProgress.setVisibility(View.GONE);
                photoPopup.uploadImg.setVisibility(View.VISIBLE);
                photoPopup.txtUpload.setText("上传失败");
                photoPopup.uploadImg.setImageResource(R.drawable.cha);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        photoPopup.uploadDialog.dismiss();
                    }
                }, 1000);
                break;
        }

    }

    @Override
    public void showPoint(String pointNum){
        // A null point value shows as "0".
        integralNumText.setText(pointNum == null ? "0" : pointNum);
    }

    @Override
    public void showRedpacket(int num) {
        // Adds the count suffix to the number, e.g. 3 becomes "3个".
        couponNumText.setText(num+"个");
    }

    @Override
    public void showPredeposit(String predeposit) {
        balanceNumText.setText(predeposit == null ? "0" : predeposit);
    }

    /**
     * Answer to loadHasSign; a matching state disables the sign entry, while any other state
     * leaves the entry as it already was and does not re-enable it.
     */
    @Override
    public void showSignState(String state, String hasredpacket) {
        Log.d("aaaaaaaaaaaaa",hasredpacket);
        if ("2002".equals(state)) {
            signText.setText("已签到");
            signLayout.setEnabled(false);

        }

        // Only the exact string "1" shows the get-red-packet button; any other value hides it.
        if ("1".equals(hasredpacket)){
            getRedpacButton.setVisibility(View.VISIBLE);
        }else {
            getRedpacButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSign(SignModel signModel) {
        // Only a matching state counts as a successful sign; on any other state nothing on screen
        // changes.
        if ("2002".equals(signModel.getState())) {
            // Posting RXsign also reaches this fragment's own subscribeSignUpdates, which marks
            // the entry signed and reloads points, so this method reloads only the balance.
            RxBus.getDefault().post(new RXsign());
            predepositParams.put("key", spUtils.getKey());
            presenter.loadPredeposit(predepositParams);
            flakeText.setVisibility(View.VISIBLE);
            flakeText.setText(signModel.getResult());
            if (signAnimation == null) {
                signAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sign);
            }
            flakeText.startAnimation(signAnimation);
            // The fragment's context is its host activity, which is needed here for runOnUiThread;
            // the view is captured as a final so the inner Runnable can use it.
            final Activity activity = (Activity) getContext();
            final TextView flake = flakeText;
            // The background thread waits 800 ms, then on the UI thread stops the animation and
            // hides the text again.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(800);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                flake.clearAnimation();
                                flake.setVisibility(View.GONE);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            signText.setText("已签到");
            signLayout.setEnabled(false);
        }
    }

    /**
     * Handles RXMy events from elsewhere in the app: it refreshes name, wallet, balance, points,
     * coupons and avatar, but unlike initUserInfo it does not query sign state.
     */
    public void subscribeMyUpdates(){
        mySubscription=RxBus.getDefault().toObservable(RXMy.class).subscribe(new Action1<RXMy>() {
            @Override
            public void call(RXMy rxMy) {
                nameText.setText(spUtils.getUserName());
                walletLayout.setVisibility(View.VISIBLE);
                predepositParams.put("key", spUtils.getKey());
                presenter.loadPredeposit(predepositParams);
                pointParams.put("key", spUtils.getKey());
                presenter.loadPoint(pointParams);
                redpacParams.put("key", spUtils.getKey());
                presenter.loadAvailable(redpacParams);

                if (!spUtils.getAvatar().isEmpty()) {

                    Glide.with(getContext()).load(spUtils.getAvatar()).asBitmap().centerCrop().into(new BitmapImageViewTarget(headImage){
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            headImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
            }
        });
    }

    /**
     * Each RXsign event, including the one showSign posts, marks today signed and reloads the
     * points with the current key.
     */
    public void subscribeSignUpdates(){
        signSubscription=RxBus.getDefault().toObservable(RXsign.class).subscribe(new Action1<RXsign>() {
            @Override
            public void call(RXsign rxsign) {
                signText.setText("已签到");
                signLayout.setEnabled(false);
                pointParams.put("key", spUtils.getKey());
                presenter.loadPoint(pointParams);
            }
        });
    }

    /**
     * Each RxRedpac event reloads the available coupon count, which comes back through
     * showRedpacket.
     */
    public void subscribeRedpacUpdates(){
        redpacSubscription=RxBus.getDefault().toObservable(RxRedpac.class).subscribe(new Action1<RxRedpac>() {
            @Override
            public void call(RxRedpac rxRedpac) {
                redpacParams.put("key", spUtils.getKey());
                presenter.loadAvailable(redpacParams);
            }
        });
    }
}
