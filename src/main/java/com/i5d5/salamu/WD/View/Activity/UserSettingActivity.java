/*
 * Shows the user settings screen and reacts to its rows. On creation it shows the stored username,
 * asks the presenter whether a phone is bound and whether a payment password exists, and fills in
 * the cache size. The presenter answers through showPhoneState and showPaymentState. Those set
 * phoneBound, which decides whether the password rows go straight to their edit screens or to
 * phone verification first. Returning from phone verification with RESULT_OK repeats the phone
 * check using the same params map. Cancelling the account sends its own request, and showMessage
 * then clears the stored user data and goes back to MainActivity.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.UserSetComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.DataCleanManager;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.UserSetPrenster;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

public class UserSettingActivity extends BaseActivity implements UserSetPrenster.UserMvpView {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_username)
    TextView txtUsername;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.layout_loginpw)
    RelativeLayout layoutLoginpw;
    @Bind(R.id.layout_ph)
    RelativeLayout layoutPh;
    @Bind(R.id.layout_zpw)
    RelativeLayout layoutZpw;
    @Bind(R.id.layout_cache)
    RelativeLayout layoutCache;
    @Bind(R.id.txt_cache)
    TextView txtCache;
    @Bind(R.id.txt_payment)
    TextView txtPayment;
    @Bind(R.id.txt_cancel)
    TextView txtCancel;
    @Bind(R.id.layout_bbh)
    RelativeLayout layoutAb;

    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    @Inject
    UserSetPrenster presenter;

    private UserSetComponent component;
    private String cacheSize;
    /**
     * Holds only "key", set once in initView. It is reused by both presenter checks and by the
     * recheck in onActivityResult.
     */
    private HashMap<String, String> params;
    private String phone;
    private boolean phoneBound = false;
    private boolean paymentSet = false;
    /**
     * Request code for the phone verification screen. onActivityResult compares against it through
     * this.requestCode because the method parameter has the same name.
     */
    private final int requestCode = 111;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userset);
        ButterKnife.bind(this);
        // Injection comes after bind but before attachView and initView, both of which need
        // presenter and spUtils.
        injectComponent();
        presenter.attachView(this);

        initView();
    }

    private void initView() {
        params = new HashMap<>();
        params.put("key", spUtils.getKey());
        txtTitle.setText("用户设置");
        txtUsername.setText(spUtils.getUsername());
        presenter.checkPhoneBound(params);
        presenter.checkPayment(params);
        // The size is computed in a task posted to the UI thread, so it runs after onCreate
        // returns. If it throws, the cache text is left as set in the layout.
        txtCache.post(new Runnable() {
            @Override
            public void run() {
                try {
                    cacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
                    txtCache.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txtCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A separate local map with username, key and client is built for account
                // cancellation, leaving the shared params untouched.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("username", spUtils.getUsername());
                params.put("key", spUtils.getKey());
                params.put("client", Constant.platformAndroid);
                presenter.cancelAccount(params);
            }
        });
    }

    @Override
    public void netWorkOpen() {
        toastUtils.showToast("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.showToast("您的网络状态不太好哦");
    }

    @OnClick({R.id.btn_back, R.id.layout_loginpw, R.id.layout_ph,
            R.id.layout_zpw, R.id.layout_cache, R.id.layout_bbh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.layout_loginpw:
                // With a bound phone, the user goes straight to changing the password with that
                // number. Otherwise they verify a phone first, with the "password" extra set.
                if (phoneBound) {
                    Intent intent1 = new Intent(this, ModifyPassActivity.class);
                    intent1.putExtra("phone", phone);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(this, VerifyPhoneActicity.class);
                    intent2.putExtra("password", true);
                    startActivity(intent2);
                }
                break;
            case R.id.layout_ph:
                // Started for a result so onActivityResult can refresh the bound-phone state
                // afterwards.
                startActivityForResult(new Intent(this, VerifyPhoneActicity.class), requestCode);
                break;
            case R.id.layout_zpw:
                if (phoneBound) {
                    Intent intent = new Intent(this, PaymentPWActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, VerifyPhoneActicity.class);
                    intent.putExtra("payment", true);
                    startActivity(intent);
                }
                break;
            case R.id.layout_cache:
                toastUtils.showToast("正在清理缓存");
                // Clearing runs 2000 ms later on the UI thread. If recomputing the size throws,
                // cacheSize keeps its earlier value and that value is shown again.
                txtCache.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DataCleanManager.clearCacheFolders(getApplicationContext());
                        try {
                            cacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        toastUtils.showToast("清理缓存成功");
                        txtCache.setText(cacheSize);
                    }
                },2000);
                break;
            case R.id.layout_bbh:
                startActivity(new Intent(this, AbstractActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. A cancelled verification triggers no
        // recheck.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            presenter.checkPhoneBound(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this destroyed activity.
        presenter.detachView();
    }

    @Override
    public void showCancelError() {

    }

    @Override
    public void showMessage(String message) {
        toastUtils.showToast(message);
        // The stored user data is wiped before leaving. FLAG_ACTIVITY_CLEAR_TOP removes any
        // activities that sit above an existing MainActivity in the task.
        spUtils.clear();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showPhoneState(boolean state, String phone) {
        // phoneBound always follows the latest answer. The phone text and field change only when
        // state is true, so a false answer leaves any earlier number in place.
        phoneBound = state;
        if (state) {
            txtPhone.setText(phone);
            this.phone = phone;
        }
    }

    @Override
    public void showPaymentState(boolean state) {
        paymentSet = state;
        // The payment hint is only ever hidden here. A later false answer does not show it again.
        if (state) {
            txtPayment.setVisibility(View.GONE);
        }
    }

    private void injectComponent() {
        component = getActivityComponent().userSetComponent();
        component.inject(this);
    }
}
