/*
 * Collects a username, password, password confirmation and email, sends them to the presenter as a
 * registration request, and handles the reply. onCreate creates the parameter map and injects from
 * a RegisterPhoneActivity host; onCreateView attaches the presenter and binds views;
 * onRegisterClick fills the map and calls registerName. showRegisterResult either toasts the
 * server's error or stores the returned username, user id and key and opens the login screen.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.RegisterLoginComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RegisterNameModel;
import com.i5d5.salamu.WD.Presenter.RegisterNamePresenter;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.RegisterPhoneActivity;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterNameFragment extends BaseFragment implements RegisterNamePresenter.NameMvpView{

    private RegisterLoginComponent component;
    /**
     * One map is kept for the fragment's life; each click overwrites the same five keys, so
     * nothing from an earlier attempt lingers.
     */
    private HashMap<String,String> params;

    @Bind(R.id.edit_name) EditText edtName;
    @Bind(R.id.edit_pw) EditText edtPassword;
    @Bind(R.id.edit_pwtwo) EditText edtPasswordConfirm;
    @Bind(R.id.edit_email) EditText edtEmail;
    @Bind(R.id.btn_register) Button btnRegister;

    @Inject
    SPUtils spUtils;
    @Inject
    RegisterNamePresenter presenter;
    @Inject
    ToastUtils toastUtils;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new HashMap<>();
        // Only a RegisterPhoneActivity host supplies the component; under any other host the
        // injected fields stay null and onCreateView's attachView call throws.
        if (getActivity() instanceof RegisterPhoneActivity){
            component =((RegisterPhoneActivity)getActivity()).getLoginComponent();
            component.inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registname,container,false);
        presenter.attachView(this);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.btn_register)
    public void onRegisterClick(){
        // Texts are sent exactly as typed, including empty strings; no check on them is made here.
        String name = edtName.getText().toString();
        String password = edtPassword.getText().toString();
        String passwordConfirm = edtPasswordConfirm.getText().toString();
        String email = edtEmail.getText().toString();

        params.put("username",name);
        params.put("password",password);
        params.put("password_confirm",passwordConfirm);
        params.put("email",email);
        // The client field tags the request with the Android platform constant.
        params.put("client", Constant.platformAndroid);

        presenter.registerName(params);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showRegisterResult(RegisterNameModel registerNameModel) {
        String error = registerNameModel.getDatas().getError();
        String username = registerNameModel.getDatas().getUsername();
        String userid = registerNameModel.getDatas().getUserid();
        String key = registerNameModel.getDatas().getKey();
        // A non-null error string marks failure, and only the message is shown; the returned name,
        // id and key are ignored in that case.
        if (error != null){
            toastUtils.show(error);
        }else {
            // The key is saved alongside the username and id; other fragments read it back through
            // spUtils.getKey() for their requests.
            spUtils.setUsername(username);
            spUtils.setUserId(userid);
            spUtils.setKey(key);
            toastUtils.show("注册成功");
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onRegisterFailure() {


    }
}
