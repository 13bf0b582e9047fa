/*
 * Recovers a login password in three server round trips. sendCode asks for an SMS code for the
 * phone, checkCode validates the phone and code, and savePassword posts the new password along
 * with that same phone and code. Each reply arrives in showPassword, showCheckResult or
 * showSaveResult, which toast the server's text or a fallback. The check must pass before the
 * password layout appears. A Handler chain of delayed messages runs the resend countdown on the
 * code button.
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
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.FindPasswordModel;
import com.i5d5.salamu.WD.Presenter.FindPassPresenter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 忘记密码：手机号收短信验证码（connect/get_captcha_pwd_app），
 * 校验验证码（validate_captcha_pwd），再设置新的登录密码（find_password_app）。
 * 接口返回 {state, result}：state 为 1 表示成功，result 是提示文字。
 */
public class FindPassWordActivity extends BaseActivity implements FindPassPresenter.FindMvpView {

    /**
     * Value of getState() that each reply handler treats as success; any other state takes the
     * failure branch.
     */
    private static final int STATE_SUCCESS = 1;

    @Inject
    FindPassPresenter presenter;
    @Inject
    ToastUtils toastUtils;

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button codeButton;
    private View codeLayout;
    private EditText passwordEdit;
    private EditText passwordTwoEdit;
    private View passLayout;

    /**
     * Set in checkCode before the reply arrives and reused by savePassword, so the password
     * request carries the phone and code from the latest check.
     */
    private String phone;
    private String captcha;

    //是否可以发送短信
    private boolean canSendCode = true;
    //验证码发送后的等待耗时
    private int countdown = 59;

    /**
     * Each message's what is the seconds left. A nonzero value relabels the button, decrements
     * countdown and posts the next value one second later. What 1 is followed by what 0, which
     * restores the button, allows sending again and resets countdown to 59.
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
        setContentView(R.layout.activity_findpassword);
        getActivityComponent().userSetComponent().inject(this);
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Dropping the pending messages stops the countdown chain, which would otherwise keep
        // re-posting itself and updating codeButton after the screen is gone.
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
        ((TextView) findViewById(R.id.txt_title)).setText("找回密码");
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        codeButton = (Button) findViewById(R.id.btn_code);
        codeLayout = findViewById(R.id.layout_code);
        passwordEdit = (EditText) findViewById(R.id.edit_pw);
        passwordTwoEdit = (EditText) findViewById(R.id.edit_pwtwo);
        passLayout = findViewById(R.id.layout_pass);

        // A single listener dispatches by id. btn_code, btn_next and btn_modify run the three
        // steps in order, each only on its own tap.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_back:
                        onBackPressed();
                        break;
                    case R.id.btn_code:
                        sendCode();
                        break;
                    case R.id.btn_next:
                        checkCode();
                        break;
                    case R.id.btn_modify:
                        savePassword();
                        break;
                }
            }
        };
        findViewById(R.id.btn_back).setOnClickListener(listener);
        codeButton.setOnClickListener(listener);
        findViewById(R.id.btn_next).setOnClickListener(listener);
        findViewById(R.id.btn_modify).setOnClickListener(listener);
    }

    private void sendCode() {
        String mobile = phoneEdit.getText().toString().trim();
        if (mobile.isEmpty()) {
            toastUtils.showToast("请填写手机号");
            return;
        }
        // canSendCode is cleared only by a successful send, and set again when the countdown
        // message with what 0 arrives.
        if (!canSendCode) {
            toastUtils.showToast("请稍等哦");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        presenter.loadPassword(params);
    }

    private void checkCode() {
        String mobile = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (mobile.isEmpty()) {
            toastUtils.showToast("请填写手机号");
            return;
        }
        if (code.isEmpty()) {
            toastUtils.showToast("请输入验证码");
            return;
        }
        phone = mobile;
        captcha = code;
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        presenter.checkCodeAndPhone(params);
    }

    private void savePassword() {
        // Unlike the phone and code, the passwords are read without trim, so spaces count. A
        // mismatch clears both fields before anything is sent.
        String pw1 = passwordEdit.getText().toString();
        String pw2 = passwordTwoEdit.getText().toString();
        if (pw1.isEmpty() || pw2.isEmpty()) {
            toastUtils.showToast("请输入新密码");
            return;
        }
        if (!pw1.equals(pw2)) {
            toastUtils.showToast("俩次密码输入不一致哦！");
            passwordEdit.setText("");
            passwordTwoEdit.setText("");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        params.put("password", pw1);
        params.put("client", Constant.platformAndroid);
        presenter.savePassword(params);
    }

    private void showResultText(FindPasswordModel model, String fallback) {
        // The server's result text wins; the fallback is used only when it is null or empty.
        String result = model.getResult();
        toastUtils.showToast(result == null || result.isEmpty() ? fallback : result);
    }

    /**
     * 发送验证码的结果
     */
    @Override
    public void showPassword(FindPasswordModel model) {
        if (model.getState() == STATE_SUCCESS) {
            canSendCode = false;
            showResultText(model, "短信发送成功");
            //开启倒计时
            codeButton.setText(countdown + "秒后重发");
            countdownHandler.sendEmptyMessageDelayed(countdown, 1000);
        } else {
            showResultText(model, "短信发送失败");
        }
    }

    /**
     * 校验验证码的结果：通过后输入新密码
     */
    @Override
    public void showCheckResult(FindPasswordModel model) {
        if (model.getState() == STATE_SUCCESS) {
            // The code layout is never shown again on this screen, so the code can't be changed
            // after a passed check.
            codeLayout.setVisibility(View.GONE);
            passLayout.setVisibility(View.VISIBLE);
        } else {
            showResultText(model, "验证码错误");
            // A failed check clears the code field and keeps the user on the code step.
            codeEdit.setText("");
        }
    }

    /**
     * 保存新密码的结果：成功后回到登录页
     */
    @Override
    public void showSaveResult(FindPasswordModel model) {
        if (model.getState() == STATE_SUCCESS) {
            showResultText(model, "密码修改成功，请重新登录");
            // The screen closes only on success; a failed save leaves the entered passwords for
            // another try.
            finish();
        } else {
            showResultText(model, "密码修改失败");
        }
    }

    @Override
    public void showError(String error) {
        toastUtils.showToast(error);
    }
}
