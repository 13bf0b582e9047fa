/*
 * Sets the payment password after the bound phone passes an SMS check. Each request carries the
 * stored login key: loadPayCode asks for a code, submitRemoteRequest posts the typed code to the
 * verify path, and savePayment sends the password twice. The presenter answers through
 * showSmsCountdown (start the resend countdown or show the error), showActionSuccess (swap the
 * code layout for the password layout), showMessage (toast and clear the code) and showCodeError
 * (finish with RESULT_OK on "1"). The countdown handler uses the same counting scheme as in
 * FindPassWordActivity.
 */
package com.i5d5.salamu.WD.View.Activity;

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
import com.i5d5.salamu.WD.Presenter.PaymentPwPresenter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 设置/修改支付密码：短信验证绑定的手机（modify_paypwd_step2 发码，step3 验证），再保存新密码（step5）。
 * extra "phone": 绑定的手机号。成功后 RESULT_OK。
 */
public class PaymentPWActivity extends BaseActivity implements PaymentPwPresenter.PaymentMvpView {

    /**
     * Appended to Constant.baseUrl to form the full verify URL passed to submitRemoteRequest.
     */
    private static final String VERIFY_PATH = "index.php?act=member_account&op=modify_paypwd_step3";

    @Inject
    PaymentPwPresenter presenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private EditText codeEdit;
    private Button codeButton;
    private View codeLayout;
    private EditText passwordEdit;
    private EditText passwordTwoEdit;
    private View passLayout;

    /**
     * Each map is created once in initView holding only key. auth_code and the password entries
     * are put in later and overwritten on each new request.
     */
    private HashMap<String, String> codeParams;
    private HashMap<String, String> verifyParams;
    private HashMap<String, String> saveParams;

    //是否可以发送短信
    private boolean canSendCode = true;
    //验证码发送后的等待耗时
    private int countdown = 59;

    /**
     * Displays each message's what value and posts the decremented countdown one second later. A
     * message with what 0 re-enables sending and resets countdown to 59.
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
        setContentView(R.layout.activity_paymentpw);
        getActivityComponent().userSetComponent().inject(this);
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Removes pending countdown messages, so the button is not updated after the activity is
        // destroyed.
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
        ((TextView) findViewById(R.id.txt_title)).setText("支付密码");
        ((TextView) findViewById(R.id.txt_phone)).setText(getIntent().getStringExtra("phone"));
        codeEdit = (EditText) findViewById(R.id.edit_code);
        codeButton = (Button) findViewById(R.id.btn_code);
        codeLayout = findViewById(R.id.layout_code);
        passwordEdit = (EditText) findViewById(R.id.edit_pw);
        passwordTwoEdit = (EditText) findViewById(R.id.edit_pwtwo);
        passLayout = findViewById(R.id.layout_pass);

        String key = spUtils.getKey();
        codeParams = new HashMap<>();
        codeParams.put("key", key);
        verifyParams = new HashMap<>();
        verifyParams.put("key", key);
        saveParams = new HashMap<>();
        saveParams.put("key", key);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_back:
                        onBackPressed();
                        break;
                    case R.id.btn_code:
                        //获取验证码
                        if (canSendCode) {
                            // Only the cooldown flag is checked; no input is needed to request a
                            // code.
                            presenter.loadPayCode(codeParams);
                        } else {
                            toastUtils.showToast("请稍等哦");
                        }
                        break;
                    case R.id.btn_verify:
                        //验证验证码
                        String code = codeEdit.getText().toString().trim();
                        if (code.isEmpty()) {
                            toastUtils.showToast("请填写手机验证码");
                        } else {
                            // The latest typed code overwrites auth_code, so a retry after a
                            // failure sends the new code.
                            verifyParams.put("auth_code", code);
                            presenter.submitRemoteRequest(Constant.baseUrl + VERIFY_PATH, verifyParams);
                        }
                        break;
                    case R.id.btn_modify:
                        savePassword();
                        break;
                }
            }
        };
        findViewById(R.id.btn_back).setOnClickListener(listener);
        codeButton.setOnClickListener(listener);
        findViewById(R.id.btn_verify).setOnClickListener(listener);
        findViewById(R.id.btn_modify).setOnClickListener(listener);
    }

    private void savePassword() {
        String pw1 = passwordEdit.getText().toString();
        String pw2 = passwordTwoEdit.getText().toString();
        if (pw1.isEmpty() || pw2.isEmpty()) {
            toastUtils.showToast("请输入支付密码");
            return;
        }
        //判断两次密码是否一致
        if (!pw1.equals(pw2)) {
            toastUtils.showToast("俩次密码输入不一致哦！");
            passwordEdit.setText("");
            passwordTwoEdit.setText("");
            return;
        }
        // Both entries are sent only after the equality check, so password and password1 always
        // match.
        saveParams.put("password", pw1);
        saveParams.put("password1", pw2);
        presenter.savePayment(saveParams);
    }

    @Override
    public void showSmsCountdown(int sms_time, String error) {
        // Any positive sms_time counts as sent. The countdown still starts from the countdown
        // field, not from sms_time.
        if (sms_time > 0) {
            canSendCode = false;
            toastUtils.showToast("短信发送成功");
            //开启倒计时
            codeButton.setText(countdown + "秒后重发");
            countdownHandler.sendEmptyMessageDelayed(countdown, 1000);
        } else {
            toastUtils.showToast(error);
        }
    }

    /**
     * 验证码验证通过，输入新的支付密码
     */
    @Override
    public void showActionSuccess() {
        codeLayout.setVisibility(View.GONE);
        passLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        toastUtils.showToast(message);
        // Clears the typed code after showing the message, so the next verify needs a new code.
        codeEdit.setText("");
    }

    /**
     * 保存支付密码的结果："1" 为成功，否则是错误信息
     */
    @Override
    public void showCodeError(String error) {
        if ("1".equals(error)) {
            toastUtils.showToast("支付密码设置成功");
            // RESULT_OK is set with no data Intent, so the caller can learn only that setting the
            // password succeeded.
            setResult(RESULT_OK);
            finish();
        } else {
            toastUtils.showToast(error);
        }
    }
}
