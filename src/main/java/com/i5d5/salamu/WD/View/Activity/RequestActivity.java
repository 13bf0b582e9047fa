/*
 * Shows the member's invite code: onCreate injects the presenter, attaches itself and asks for the
 * code with the stored key, and the presenter answers through showRequst.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.RequestPresenter;

import javax.inject.Inject;

/**
 * 邀请好友: 显示我的邀请码(member_index/my_invite_code)
 */
public class RequestActivity extends BaseActivity implements RequestPresenter.RequstMvpView {

    @Inject
    RequestPresenter presenter;
    @Inject
    SPUtils spUtils;

    private TextView inviteCodeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        // Injection must come before attachView and the loadRequest call, because both use
        // presenter and spUtils.
        getActivityComponent().mainComponent().inject(this);
        presenter.attachView(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        inviteCodeText = (TextView) findViewById(R.id.txt_invite_code);
        presenter.loadRequest(spUtils.getKey());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    @Override
    public void showRequst(String inviteCode) {
        // The code is shown exactly as received.
        inviteCodeText.setText(inviteCode);
    }
}
