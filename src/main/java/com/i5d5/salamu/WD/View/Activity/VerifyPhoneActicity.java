/*
 * Binds a mobile number to the account in two steps: request an SMS code, then submit it. Both
 * button handlers use the parameter maps built in initView, which carry the key, and phone
 * remembers the last number a code was asked for. A successful send clears canSendCode and starts
 * a Handler-driven countdown that blocks new code requests until it reaches 0. showSuccess
 * forwards to the login-password or payment-password page as the extras ask and returns RESULT_OK,
 * and onDestroy clears pending countdown messages.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.VerifyPhonePresenter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 绑定手机：bind_mobile_step1 发短信验证码，bind_mobile_step2 提交验证码完成绑定。
 * extra "password" / "payment" (boolean): 绑定后接着去修改登录密码 / 设置支付密码。
 * 绑定成功后 RESULT_OK。
 */
public class VerifyPhoneActicity extends BaseActivity implements VerifyPhonePresenter.VerifyMvpView {

    private static final String BIND_PATH = "index.php?act=member_account&op=bind_mobile_step2";

    @Inject
    VerifyPhonePresenter presenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button codeButton;

    private HashMap<String, String> codeParams;
    private HashMap<String, String> bindParams;
    /**
     * Set when a code is requested; the verify button refuses to submit while it is null.
     */
    private String phone;

    //是否可以发送短信
    private boolean canSendCode = true;
    //验证码发送后的等待耗时
    private int countdown = 59;

    /**
     * Each message's what is the second count to show, and handling it posts countdown minus one
     * after 1000 ms, so a send runs 59, 58 ... 1 and then 0 restores the button. Example: the
     * message with what 1 shows "1秒后重发", drops countdown to 0 and posts 0; that message resets the
     * text, sets canSendCode again and puts countdown back to 59, about 60 seconds after the send.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //恢复原状
                codeButton.setText("重新获取");
                canSendCode = true;
                countdown = 59;
            } else {
                codeButton.setText(msg.what + "秒后重发");
                countdown--;
                countdownHandler.sendEmptyMessageDelayed(countdown, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyphone);
        getActivityComponent().userSetComponent().inject(this);
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Drops pending countdown messages so the handler does not touch codeButton after the
        // activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void netWorkOpen() {
        toastUtils.showToast("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.showToast("您的网络状态不太好哦");
    }

    private void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("绑定手机");
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        codeButton = (Button) findViewById(R.id.btn_code);

        codeParams = new HashMap<>();
        // The key is read once here, so both maps keep the value from when the page opened.
        codeParams.put("key", spUtils.getKey());
        bindParams = new HashMap<>();
        bindParams.put("key", spUtils.getKey());

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_back:
                        onBackPressed();
                        break;
                    case R.id.btn_code:
                        //获取验证码
                        String mobile = phoneEdit.getText().toString().trim();
                        if (mobile.isEmpty()) {
                            toastUtils.showToast("请填写手机号");
                        } else if (canSendCode) {
                            // phone is set before the reply arrives, so it holds the number even
                            // if the send then fails.
                            phone = mobile;
                            codeParams.put("mobile", mobile);
                            presenter.requestCode(codeParams);
                        } else {
                            toastUtils.showToast("请稍等哦");
                        }
                        break;
                    case R.id.btn_verify:
                        //提交验证码绑定
                        String code = codeEdit.getText().toString().trim();
                        if (phone == null) {
                            toastUtils.showToast("请先获取验证码");
                        } else if (code.isEmpty()) {
                            toastUtils.showToast("请填写手机验证码");
                        } else {
                            // Only key and auth_code are sent, and each later attempt overwrites
                            // auth_code in the same map.
                            bindParams.put("auth_code", code);
                            presenter.requestRemoteData(Constant.baseUrl + BIND_PATH, bindParams);
                        }
                        break;
                }
            }
        };
        findViewById(R.id.btn_back).setOnClickListener(listener);
        codeButton.setOnClickListener(listener);
        findViewById(R.id.btn_verify).setOnClickListener(listener);
    }

    @Override
    public void showCodeInfo(int sms_time, String error) {
        // Any sms_time above 0 counts as sent, and its value does not set the countdown length;
        // otherwise the server's error text is shown.
        if (sms_time > 0) {
            canSendCode = false;
            toastUtils.showToast("短信发送成功");
            //开启倒计时
            codeButton.setText(countdown + "秒后重发");
            // Posts the first tick with the current countdown value; countdownHandler handles the
            // rest.
            countdownHandler.sendEmptyMessageDelayed(countdown, 1000);
        } else {
            toastUtils.showToast(error);
        }
    }

    /**
     * 绑定成功：按来意继续去修改登录密码或设置支付密码
     */
    @Override
    public void showSuccess() {
        toastUtils.showToast("手机绑定成功");
        Intent intent = getIntent();
        // password wins when both extras are true, and in every case the page finishes with
        // RESULT_OK.
        if (intent.getBooleanExtra("password", false)) {
            Intent next = new Intent(this, ModifyPassActivity.class);
            next.putExtra("phone", phone);
            startActivity(next);
        } else if (intent.getBooleanExtra("payment", false)) {
            Intent next = new Intent(this, PaymentPWActivity.class);
            next.putExtra("phone", phone);
            startActivity(next);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String s) {
        toastUtils.showToast(s);
        // Clears the code field so the next attempt starts empty.
        codeEdit.setText("");
    }
}
