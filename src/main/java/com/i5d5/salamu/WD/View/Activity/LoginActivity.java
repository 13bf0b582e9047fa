/*
 * Login screen that signs a user in either with a typed username and password or through QQ,
 * WeChat or Weibo authorization, then stores the session. onCreate binds views, injects
 * dependencies, attaches the activity to LoginPresenter and reads the caller's extras. The
 * presenter answers through showLogin. Third-party login takes two SDK steps, doOauthVerify and
 * then getPlatformInfo, whose profile data is put into treeMap and passed to treeLogin or
 * sinaLogin. After success, the goodId, quantity, ifCart, favId and storeId extras decide which
 * result code is set, or whether MainActivity is opened instead, and a registration started from
 * here can refill them through onActivityResult.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.RegisterLoginComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RXMy;
import com.i5d5.salamu.WD.Model.RXShopCart;
import com.i5d5.salamu.WD.Model.RegisterNameModel;
import com.i5d5.salamu.WD.Presenter.LoginPresenter;
import com.i5d5.salamu.WD.View.Constant;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.LoginMvpView {
    @Bind(R.id.edit_lusername)
    EditText editLusername;
    @Bind(R.id.edit_lpassword)
    EditText editLpassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Inject
    SPUtils spUtils;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    ToastUtils toastUtils;
    @Inject
    ClientUtils clientUtils;
    @Bind(R.id.txt_register)
    TextView txtRegister;
    @Bind(R.id.txt_forgetpw)
    TextView txtForgetpw;
    @Bind(R.id.img_qq)
    ImageView imgQq;
    @Bind(R.id.img_wx)
    ImageView imgWx;
    @Bind(R.id.img_wb)
    ImageView imgWb;

    /**
     * username and password are read from the inputs on click; nickName, openId and avater come
     * from the third-party profile in umInfoListener.
     */
    private String username, password, nickName, openId, avater;
    private String goodId;
    private String quantity;
    private LoadDialog loadDialog;
    /**
     * Compared with "1" in showLogin: "1" yields result code 1, and any other non-null value
     * yields RESULT_OK.
     */
    private String ifCart;
    /**
     * Request parameters for third-party login, filled in umInfoListener and passed to treeLogin
     * or sinaLogin; the map is created once in initView and reused across attempts.
     */
    private HashMap<String, String> treeMap;
    /**
     * Parameters for password login (username, password, client), overwritten on every click
     * before loginPresenter.login.
     */
    private HashMap<String, String> loginMap;
    private static final int REQUEST_PERM = 999;
    private String favId;
    private String storeId;
    private int mPosition;
    /**
     * Set in onClick; the check after the switch starts authorization only when this is non-null.
     */
    public SHARE_MEDIA platform = null;//授权登录媒体
    private UMShareAPI myShareAPI;
    private RegisterLoginComponent registerLoginComponent;

    /**
     * Request code for a registration started with a pending cart item (the literal 444 in onClick
     * has the same value). A result code of REGISTER_REQUEST_CODE copies the cart extras back.
     */
    private final int LOGIN_REQUEST_CODE = 444;
    private final int REGISTER_REQUEST_CODE = 555;

    /**
     * Request and result pair for a registration started from the favorites flow; a match sets
     * favId to "1".
     */
    private final int LOGIN_REQUEST_COLL = 666;
    private final int REGISTER_REQUEST_COLL = 777;

    /**
     * Request code for a registration started with a storeId.
     */
    private final int REGISTER_REQUEST_COLE = 888;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before initView attaches listeners to editLpassword and btnLogin.
        ButterKnife.bind(this);
        // Injection has to happen before attachView, because loginPresenter stays null until
        // inject runs.
        initCompont();
        loginPresenter.attachView(this);
        // Restores the cart extras after recreation. initView runs next and assigns the same three
        // fields from the launching intent, so the intent values are the ones kept.
        if (savedInstanceState != null) {
            goodId = savedInstanceState.getString("goodId");
            quantity = savedInstanceState.getString("quantity");
            ifCart = savedInstanceState.getString("ifCart");

        }
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Defaults to 0 when absent; it is handed on to MainActivity after a plain login.
        mPosition = getIntent().getIntExtra("mPosition", 0);
        goodId = getIntent().getStringExtra("goodId");
        quantity = getIntent().getStringExtra("quantity");
        ifCart = getIntent().getStringExtra("ifCart");
        favId = getIntent().getStringExtra("favId");

        storeId = getIntent().getStringExtra("storeId");
        spUtils.setAutoLogin(true);
        //第三方登录的集合
        treeMap = new HashMap<>();
        loginMap = new HashMap<>();
        //第三方登录相关配置
        if (ContextUtil.getContext() == null){
            ContextUtil.setContext(this);
        }
        com.umeng.socialize.Config.dialogSwitch = true;
        myShareAPI = UMShareAPI.get(this);
        //监听输入框的输入内容
        editLpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables login only while the password field has at least one character. The
                // username is not watched, and a password of only spaces enables the button but is
                // trimmed to empty at click time and rejected.
                if (s.length() > 0) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //登录
        btnLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                username = editLusername.getText().toString().trim();
                password = editLpassword.getText().toString().trim();
                // After trimming, "  " becomes "", so a blank field shows the toast and the
                // presenter is not called.
                if (username.isEmpty() || password.isEmpty()) {
                    toastUtils.show("用户名密码不能为空");
                } else {
                    loginMap.put("username", username);
                    loginMap.put("password", password);
                    // client identifies the calling platform using Constant.platformAndroid.
                    loginMap.put("client", Constant.platformAndroid);
                    loginPresenter.login(loginMap);
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        loginPresenter.detachView();
        // Config.dialog is static. It is cleared only when its context is this activity, so a
        // dialog belonging to another screen is left in place.
        if (com.umeng.socialize.Config.dialog != null && com.umeng.socialize.Config.dialog.getContext().equals(this)) {
            com.umeng.socialize.Config.dialog = null;
        }
        if (ContextUtil.getContext() != null && ContextUtil.getContext().equals(this))
            ContextUtil.setContext(null);
        if (loadDialog != null) {
            loadDialog = null;
        }
    }

    @Override
    public void netWorkOpen() {
        toastUtils.show("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.show("您的网络状态不太好哦");
    }

    @Override
    public void showLogin(RegisterNameModel model) {
        // All values are read before branching; a non-null error means the login failed, and the
        // server message is shown unchanged.
        String error = model.getDatas().getError();
        String username = model.getDatas().getUsername();
        String userid = model.getDatas().getUserid();
        String key = model.getDatas().getKey();
        String member_avatar = model.getDatas().getMember_avatar();
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        } else {
            Log.d("LoginLog", "username" + username);
            // The session is stored through SPUtils before any navigation, in every success
            // branch.
            spUtils.setUsername(username);
            spUtils.setUserId(userid);
            spUtils.setKey(key);
            spUtils.setLoggedIn(true);
            spUtils.setAvatar(member_avatar);
            // Example: opened from a product with goodId "12", quantity "2" and ifCart "1" gives
            // result code 1 carrying goodId and quantity, while ifCart "0" gives RESULT_OK. If any
            // of the three is null, the favorites, store and default branches are tried in that
            // order.
            if (goodId != null && quantity != null && ifCart != null) {
                Intent intent = new Intent();
                intent.putExtra("goodId", goodId);
                intent.putExtra("quantity", quantity);
                if ("1".equals(ifCart)) {
                    setResult(1, intent);
                } else {
                    setResult(RESULT_OK, intent);
                }
                // Each branch that returns to a caller posts RXShopCart and RXMy on the default
                // RxBus before finishing.
                RxBus.getDefault().post(new RXShopCart());
                RxBus.getDefault().post(new RXMy());
                finish();
            } else if ("1".equals(favId)) {
                // Result code 0 is the value of RESULT_CANCELED.
                setResult(0);
                RxBus.getDefault().post(new RXShopCart());
                RxBus.getDefault().post(new RXMy());
                finish();
            } else if (storeId != null) {
                Intent intent1 = new Intent();
                RxBus.getDefault().post(new RXShopCart());
                RxBus.getDefault().post(new RXMy());
                // Result code 2 marks a login reached from the store flow.
                setResult(2, intent1);
                finish();
            } else {
                // Default branch, used when no caller extras apply. It starts MainActivity with
                // mPosition, and CLEAR_TOP removes activities above an existing MainActivity in
                // the task; this branch does not call finish itself.
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("mPosition", mPosition);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the cart extras are saved; favId, storeId and mPosition are read from the intent
        // again on recreation.
        outState.putString("goodId", goodId);
        outState.putString("quantity", quantity);
        outState.putString("ifCart", ifCart);
    }

    @OnClick({R.id.btn_back, R.id.txt_register, R.id.txt_forgetpw, R.id.img_qq, R.id.img_wx, R.id.img_wb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.txt_register:
                //注册
                platform = null;
                // With a pending cart item, registration receives goodId, quantity and ifCart and
                // is started for a result with request code 444.
                if (quantity != null && goodId != null) {
                    Intent intent1 = new Intent(this, RegisterPhoneActivity.class);
                    intent1.putExtra("goodId", goodId);
                    intent1.putExtra("quantity", quantity);
                    intent1.putExtra("ifCart", ifCart);
                    startActivityForResult(intent1, 444);
                } else {
                    // Order of checks: cart item, then favId "1", then storeId, then a plain
                    // registration that expects no result.
                    if ("1".equals(favId)) {
                        Intent intent1 = new Intent(this, RegisterPhoneActivity.class);
                        intent1.putExtra("favId", favId);
                        startActivityForResult(intent1, LOGIN_REQUEST_COLL);
                    } else if (storeId != null) {
                        //注册
                        Intent intent1 = new Intent(this, RegisterPhoneActivity.class);
                        intent1.putExtra("storeId", storeId);
                        startActivityForResult(intent1, REGISTER_REQUEST_COLE);
                    } else {
                        startActivity(new Intent(this, RegisterPhoneActivity.class));
                    }

                }
                break;
            case R.id.txt_forgetpw:
                platform = null;
                //找回密码
                startActivity(new Intent(this, FindPassWordActivity.class));
                break;
            case R.id.img_qq:
                //QQ登录
                platform = SHARE_MEDIA.QQ;
                if (clientUtils.isQQInstalled()) {
                }
                break;
            case R.id.img_wx:
                //微信登录
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.img_wb:
                //微博登录
                if (clientUtils.isWeiboInstalled()) {
                    platform = SHARE_MEDIA.SINA;
                    // The redirect URL and descriptor are written to the SDK's static Config just
                    // before doOauthVerify uses them.
                    com.umeng.socialize.Config.REDIRECT_URL = Constant.baseUrl;
                    com.umeng.socialize.Config.Descriptor = "com.i5d5.salamu";
                } else {
                    platform = null;
                    toastUtils.show("请安装新浪微博");
                }
                break;
            default:
                break;
        }
        if (platform != null) {
            // The outcome of this authorization arrives in umAuthListener.
            myShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
        }

    }



    /**
     * 删除授权的回调
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "delete Authorize 成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "delete Authorize 失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "delete Authorize 取消",
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 授权回调，成功后获取用户信息
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("LoginLog", "授权");
            myShareAPI.getPlatformInfo(LoginActivity.this, platform, umInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            toastUtils.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            toastUtils.show("授权取消");
        }
    };


    /**
     * 获取用户信息的回调，用于第三方登录
     */
    private UMAuthListener umInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Each platform's profile map uses different keys: QQ and WeChat supply openid, Weibo
            // supplies uid. A null data map matches no branch and sends no request.
            if (platform == SHARE_MEDIA.QQ && data != null) {
                Log.d("LoginLog", "QQ" + data.toString());
                openId = data.get("openid");
                nickName = data.get("screen_name");
                avater = data.get("profile_image_url");
                treeMap.put("openid", openId);
                treeMap.put("client", "android");
                treeMap.put("nickname", nickName);
                treeMap.put("avater", avater);
                Log.d("LoginLog", openId + "---" + nickName + "---" + avater);
                loginPresenter.treeLogin(treeMap);
            } else if (platform == SHARE_MEDIA.WEIXIN && data != null) {
                Log.d("LoginLog", "微信" + data.toString());


                openId = data.get("openid");
                nickName = data.get("screen_name");
                avater = data.get("profile_image_url");
                // The WeChat avatar is added only when non-empty, whereas the QQ branch puts the
                // value even if it is null.
                if(avater != null && !avater.isEmpty()){
                    treeMap.put("avater", avater);}


                treeMap.put("openid", openId);
                treeMap.put("client", "android");
                treeMap.put("nickname", nickName);

                loginPresenter.treeLogin(treeMap);
            } else if (platform == SHARE_MEDIA.SINA && data != null) {
                Log.d("LoginLog", "新浪" + data.toString());
                openId = data.get("uid");
                nickName = data.get("screen_name");
                avater = data.get("profile_image_url");
                Log.d("LoginLog", openId + "-----" + nickName + "----" + avater);
                // Weibo uses the parameter names userName and usid and goes to sinaLogin instead
                // of treeLogin.
                treeMap.put("userName", nickName);
                treeMap.put("usid", openId);
                treeMap.put("avater", avater);
                treeMap.put("client", "android");
                loginPresenter.sinaLogin(treeMap);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            toastUtils.show("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            toastUtils.show("取消登录");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, including request codes this activity
        // does not use, so the SDK's pending authorization callbacks can fire.
        myShareAPI.onActivityResult(requestCode, resultCode, data);
        // Example: a registration started with 444 that finishes with result code 555 copies back
        // goodId, quantity and ifCart. The next successful login then takes the cart branch of
        // showLogin.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == REGISTER_REQUEST_CODE) {
            if (data != null) {
                goodId = data.getStringExtra("goodId");
                quantity = data.getStringExtra("quantity");
                ifCart = data.getStringExtra("ifCart");
            }
        } else if (requestCode == LOGIN_REQUEST_COLL && resultCode == REGISTER_REQUEST_COLL) {
            if (data != null) {
                // Setting favId to "1" makes the next successful login take the favorites branch
                // in showLogin.
                favId = "1";
            }
        }
    }

    private void initCompont() {
        // The subcomponent comes from BaseActivity's activity component, and inject fills the four
        // @Inject fields.
        registerLoginComponent = getActivityComponent().registerLoginComponent();
        registerLoginComponent.inject(this);
    }

}
