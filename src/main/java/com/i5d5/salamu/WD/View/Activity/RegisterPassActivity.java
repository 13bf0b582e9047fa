package com.i5d5.salamu.WD.View.Activity;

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

public class RegisterPassActivity extends BaseActivity {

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

    private String phone;
    private String verificationCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regipass);
        ButterKnife.bind(this);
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
        Log.d("devtag", "registerpaseActivity关闭");
    }

    @OnClick({R.id.btn_back, R.id.btn_register})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_register:

                if (!pwEdit.getText().toString().equals(pwConfirmEdit.getText().toString())) {
                    Toast.makeText(this, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    pwEdit.setText("");
                    pwConfirmEdit.setText("");
                }
                break;
        }
    }
}
