/*
 * Runs a three-step password change for the phone number passed in the launching intent. First it
 * asks for an SMS code, then it verifies the code, and once the presenter reports permission it
 * swaps the code layout for the password layout and submits two matching passwords. Each request
 * map starts with the key read from SPUtils, and the presenter answers through the ModifyMvpView
 * callbacks. A Handler runs the resend countdown, using each message's what value as the number of
 * seconds to display. Views must be bound and dependencies injected before the presenter is
 * attached and initView runs.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.UserSetComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.ModifyPassPresenter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 修改登录密码的Activity
 *
 */
public  class ModifyPassActivity extends BaseActivity implements ModifyPassPresenter.ModifyMvpView {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.btn_verify)
    Button btnVerify;
    @Bind(R.id.layout_code)
    LinearLayout layoutCode;
    @Bind(R.id.edit_pw)
    EditText editPw;
    @Bind(R.id.edit_pwtwo)
    EditText editPwtwo;
    @Bind(R.id.btn_modify)
    Button btnModify;
    @Bind(R.id.layout_pass)
    LinearLayout layoutPass;

    @Inject
    SPUtils spUtils;
    //提示框工具
    @Inject
    ToastUtils toastUtils;


    @Inject
    ModifyPassPresenter presenter;

    //注入成员变量
    private UserSetComponent userSetComponent;

    /**
     * Each map holds "key". verifyParams later gains "auth_code" and modifyParams gains "password"
     * and "password1". Entries persist across clicks, so a second verify overwrites the previous
     * auth_code.
     */
    private HashMap<String,String> codeParams;
    private HashMap<String,String> verifyParams;
    private HashMap<String,String> modifyParams;

    //请求参数中的key
    private String token;
    private String  phone;

    //是否可以发送短信
    public boolean canSendCode = true;


    //验证码发送后的等待耗时
    private int countdown = 59;

    /**
     * Trace from showPwCode: the button shows 59 and a what=59 message is posted. That message
     * shows 59 again, lowers countdown to 58 and posts 58, and so on. A what=1 message leaves
     * countdown at 0 and posts what=0, which ends the cycle.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Clears any other pending what=0 message so the reset runs only once.
                countdownHandler.removeMessages(msg.what);
                //恢复原状
                btnCode.setText("重新获取");
                btnCode.setBackgroundResource(R.color.colorPrimary);
                canSendCode = true;
                // Resetting to 59 makes the next successful send start a full countdown again.
                countdown = 59;
            } else {
                btnCode.setText(msg.what + "秒后重发");
                countdown--;
                countdownHandler.sendEmptyMessageDelayed(countdown, 1000);
            }
        }
    };

    /**
     * Order matters here. The layout must exist before bind, and injection must come before
     * attachView because the presenter is an injected field. initView needs both the views and
     * spUtils.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypass);
        //注入View
        ButterKnife.bind(this);
        //注入组件
        injectDependencies();
        presenter.attachView(this);
        //初始化用户数据
        initView();
    }

        @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }





    /**
     * Detaching stops presenter callbacks from touching the destroyed views. The only pending tick
     * always has what equal to the current countdown, so removing that value cancels the running
     * countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        countdownHandler.removeMessages(countdown);
    }

    //初始化Views
    private void initView() {
        txtTitle.setText("修改登录密码");

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");

        txtPhone.setText(phone);

        // The key is read once, and all three maps capture this value when the screen opens.
        token = spUtils.getKey();

        codeParams = new HashMap<>();
        codeParams.put("key",token);

        verifyParams = new HashMap<>();
        verifyParams.put("key",token);

        modifyParams = new HashMap<>();
        modifyParams.put("key",token);

        //修改按钮的点击事件
        btnModify.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The comparison is exact text equality. Two empty fields count as matching and
                // are submitted.
                String pw1 = editPw.getText().toString();
                String pw2 = editPwtwo.getText().toString();
                //判断两次密码是否一致
                if (pw1.equals(pw2)){
                    //请求修改密码
                    modifyParams.put("password",pw1);
                    modifyParams.put("password1",pw2);
                    presenter.modify(modifyParams);
                }else{
                    // On a mismatch both fields are cleared, so both passwords have to be typed
                    // again.
                    toastUtils.showToast("俩次密码输入不一致哦！");
                    editPw.setText("");
                    editPwtwo.setText("");
                }

            }
        });


    }

    /**
     * The back, code and verify buttons all share this handler and are told apart by view id. The
     * field texts are read before the switch, whichever button was pressed.
     */
    @OnClick({R.id.btn_back, R.id.btn_code, R.id.btn_verify})
    public void onClick(View view) {
        String code =  editCode.getText().toString();
        String pw1 =  editPw.getText().toString();
        String pw2 =  editPwtwo.getText().toString();

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_code:
                //获取验证码
                if (canSendCode){
                    // codeParams carries only the key. The presenter reports the outcome through
                    // showPwCode.
                    presenter.loadPwCode(codeParams);
                }else {
                    toastUtils.showToast("请稍等哦");
                }
                break;
            case R.id.btn_verify:
                //验证验证码
                if (!code.isEmpty()) {
                    //添加验证码的参数
                    verifyParams.put("auth_code",code);
                    // The code is sent to baseUrl plus modifyPasswordPath together with the key.
                    // Success arrives as onPasswordChanged, and failure arrives as showError.
                    presenter.request(Constant.baseUrl+ Constant.modifyPasswordPath,verifyParams);
                } else {
                    toastUtils.showToast("请填写手机验证码");
                }
                break;
        }
    }

    @Override
    public void showPwCode(int statusCode, String msg) {
        // A positive status means the SMS was sent. Zero or a negative status shows the message
        // from the response instead.
        if (statusCode>0){
            canSendCode =false;
            btnCode.setBackgroundResource(R.color.gray2);
            toastUtils.showToast("短信发送成功");
            //开启倒计时
            btnCode.setText(countdown + "秒后重发");
            // Starts the countdown with what equal to the current countdown, normally 59.
            countdownHandler.sendEmptyMessageDelayed(countdown, 1000);
        }else {
            toastUtils.showToast(msg);
        }
    }


    /**
     * Runs after code verification succeeds. The permission check reuses codeParams, so only the
     * key is sent.
     */
    @Override
    public void onPasswordChanged() {
        //验证码验证成功,判断手机是否有修改登录密码的权限
        presenter.loadPwPower(codeParams);
    }

    /**
     * Clearing the code field makes the user enter a code again before the next verify.
     */
    @Override
    public void showError(String msg) {
        toastUtils.showToast(msg);
        editCode.setText("");
    }

    @Override
    public void showPwPower(String power) {
        // Only the exact string "1" grants access. Putting the literal first means a null power
        // falls to the refusal branch.
        if ("1".equals(power)){
            //有权限修改密码就跳到修改密码界面
            layoutCode.setVisibility(View.GONE);
            layoutPass.setVisibility(View.VISIBLE);
        }else {
            toastUtils.showToast("您的手机号没有权限修改密码！");
        }
    }

    /**
     * The screen closes on both success and failure, so a failed change means starting the flow
     * over.
     */
    @Override
    public void showModifyResult(String result) {
        if ("1".equals(result)){
            toastUtils.showToast("修改密码成功");
            finish();
        }else {
            toastUtils.showToast("修改密码失败");
            finish();
        }
    }


    //注入依赖
    private void injectDependencies() {
        userSetComponent =getActivityComponent().userSetComponent();
        userSetComponent.inject(this);
    }
}
