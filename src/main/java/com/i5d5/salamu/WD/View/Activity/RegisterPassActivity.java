/*
 * Last step of phone registration. It reads the phone number and verification code from the
 * intent, checks that the two password entries match, and hands code, phone and password to the
 * presenter's register call. The presenter replies through the PhoneMvpView callbacks. Of these,
 * only onRegisterSuccess and onRegisterFailure act here; success opens LoginActivity and closes
 * this screen. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Presenter.RegisterPhonePresenter;

import javax.inject.Inject;

public class RegisterPassActivity extends BaseActivity implements RegisterPhonePresenter.PhoneMvpView {

    @Bind(R.id.edit_pw)
    EditText pwEdit;
    @Bind(R.id.edit_pwtwo)
    EditText pwConfirmEdit;
    @Bind(R.id.btn_register)
    Button registerButton;
    @Bind(R.id.btn_back)
    ImageButton backButton;
    @Bind(R.id.txt_title)
    TextView titleText;
    @Inject
    RegisterPhonePresenter presenter;

    /**
     * Both fields are read from the intent extras "phone" and "code" in onCreate. Either is null
     * if the starting intent lacked it, and is then passed to register as null.
     */
    private String phone;
    private String verificationCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regipass);
        ButterKnife.bind(this);
        // Must come before attachView, since presenter is null until injected.
        getActivityComponent().registerLoginComponent().inject(this);
        presenter.attachView(this);
        titleText.setText("设置密码");
        verificationCode = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void netWorkOpen() {
    }

    @Override
    public void netWorkClose() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
        Log.d("devtag", "registerpaseActivity关闭");
    }

    // connect/sms_register 的结果: 成功后去登录
    @Override
    public void onRegisterSuccess() {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        // finish removes this screen, so pressing back from login does not return to the password
        // form.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRegisterFailure() {
        Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerifySuccess() {
    }

    @Override
    public void showCodeError(String error) {
    }

    @Override
    public void showVerifyError(String error) {
    }

    @OnClick({R.id.btn_back, R.id.btn_register})
    public void onClick(View view){
        // Both ids reach this method through the listeners set at bind time.
        switch(view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_register:

                // Plain string equality, so "abc" and "abc " differ and both boxes are cleared for
                // retyping. Two empty boxes count as equal and go on to register.
                if (!pwEdit.getText().toString().equals(pwConfirmEdit.getText().toString())) {
                    Toast.makeText(this, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    pwEdit.setText("");
                    pwConfirmEdit.setText("");
                } else {
                    // The fourth argument is always passed as null from this screen.
                    presenter.register(verificationCode, phone, pwEdit.getText().toString(), null);
                }
                break;
        }
    }
}
