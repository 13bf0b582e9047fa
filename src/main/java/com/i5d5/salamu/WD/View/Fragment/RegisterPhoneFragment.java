/*
 * Handles the phone step of registration: the user enters a phone number, asks the presenter to
 * send an SMS code, then has that code checked remotely before moving on to RegisterPassActivity
 * with the phone and code as extras. The presenter reports the send result through showCodeError,
 * which starts a one-second Handler countdown. The click handler, that callback and the Handler
 * share canRequestCode and countdownSeconds, which block new code requests until the countdown
 * reaches zero. The presenter is attached in onViewCreated and detached in onDestroyView, so
 * presenter calls rely on the view being alive.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.ResponseData;
import com.i5d5.salamu.WD.Presenter.RegisterPhonePresenter;
import com.i5d5.salamu.WD.View.Activity.RegisterPassActivity;
import com.i5d5.salamu.WD.View.Activity.RegisterPhoneActivity;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneFragment extends BaseFragment implements RegisterPhonePresenter.PhoneMvpView {

    @Bind(R.id.edit_phone)
    EditText phoneInput;

    @Bind(R.id.edit_code)
    EditText codeInput;

    @Bind(R.id.btn_code)
    Button codeButton;

    @Bind(R.id.btn_next)
    Button nextButton;

    @Inject
    RegisterPhonePresenter presenter;

    @Inject
    ToastUtils toastUtils;

    /**
     * Reused across clicks; each send overwrites the same type and phone keys before being handed
     * to the presenter.
     */
    private HashMap<String, String> codeParams;
    private HashMap<String, String> registerParams;
    /**
     * Cleared when a send succeeds, and set back to true only when the Handler receives the
     * message with what equal to 0.
     */
    public boolean canRequestCode = true;
    /**
     * Holds the seconds left in the resend countdown and doubles as the Handler message code, so
     * the pending message's what always equals this value.
     */
    private int countdownSeconds = 60;


    private RegisterLoginComponent component;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens only when the host is RegisterPhoneActivity, whose component supplies
        // presenter and toastUtils.
        if (getActivity() instanceof RegisterPhoneActivity) {
            component = ((RegisterPhoneActivity) getActivity()).getLoginComponent();
            component.inject(this);
        }
        codeParams = new HashMap<>();
        registerParams = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflate.inflate(R.layout.fragment_registphone, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        ButterKnife.unbind(this);
        // The pending tick was posted with what equal to countdownSeconds, so this removes it and
        // keeps the Handler from touching the unbound button.
        countdownHandler.removeMessages(countdownSeconds);
    }

    @OnClick({R.id.btn_code, R.id.btn_next})
    public void onClick(View view) {
        // Both fields are read once per click; the Next branch checks only the code, and the phone
        // is passed on as typed.
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        switch (view.getId()) {
            case R.id.btn_code:
                if (phone.isEmpty()) {
                    toastUtils.show("\u8bf7\u586b\u5199\u624b\u673a\u53f7");
                    return;
                }
                // While a countdown runs, another request only shows a toast and nothing is sent.
                if(canRequestCode) {
                    codeParams.put("type", "1");
                    codeParams.put("phone", phone);
                    presenter.sendCode(codeParams);
                } else {
                    toastUtils.show("\u8bf7\u7a0d\u7b49\u54e6");
                }
                break;
            case R.id.btn_next:
                if (code.isEmpty()) {
                    toastUtils.show("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                    return;
                }
                verifyCode(code, phone);
                break;
            default:
                break;
        }
    }

    private void verifyCode(final String captcha, final String phone) {
        // The captcha and phone go into the query string of a GET built here, with type=1 matching
        // the type sent when the code was requested.
        RemoteDataHandler.request(Constant.baseUrl + Constant.checkSmsCaptchaPath + "&type=1&captcha=" + captcha + "&phone=" + phone, getContext(), new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData response) {
                // ButterKnife.unbind nulls the bound views, so a response that arrives after
                // onDestroyView is dropped here.
                if (codeInput == null) return;
                if (response.getCode() == 200) {
                    String json = response.getJson();
                    Log.d("registerphone",json);
                    // A body of exactly "true" means the code matched; any other body is parsed as
                    // a JSON object and its error field is shown, while non-200 responses are
                    // ignored.
                    if("true".equals(json)){
                        // Values are re-read from the fields rather than taken from captcha and
                        // phone, so edits made while the request was pending are what get passed
                        // on.
                        String code = codeInput.getText().toString();
                        String phone = phoneInput.getText().toString();
                        Intent intent = new Intent(getContext(),RegisterPassActivity.class);
                        intent.putExtra("code",code);
                        intent.putExtra("phone",phone);
                        startActivity(intent);
                    }else {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String error = jsonObject.optString("error");
                            toastUtils.show(error);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    // get_sms_captcha's answer: no error means the code was sent, so the resend countdown starts
    @Override
    public void showCodeError(String error) {
        if (error == null) {
            canRequestCode = false;
            // The button first shows 60, and a message with what 60 is posted to arrive one second
            // later.
            codeButton.setText(countdownSeconds + "\u79d2\u540e\u91cd\u53d1");
            countdownHandler.sendEmptyMessageDelayed(countdownSeconds, 1000L);
        } else {
            toastUtils.show(error);
        }
    }

    @Override
    public void onVerifySuccess() {
    }

    @Override
    public void showVerifyError(String error) {
    }

    @Override
    public void onRegisterSuccess() {
    }

    @Override
    public void onRegisterFailure() {
    }

    // Resend countdown: msg.what carries the seconds left, 0 re-enables the button.
    public Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example starting from 60: message 60 shows 60 and posts 59, message 59 shows 59 and
            // posts 58, and so on until message 1 shows 1 and posts 0. Message 0 then restores the
            // button and resets countdownSeconds to 60 for the next send.
            if(msg.what == 0){
                countdownHandler.removeMessages(msg.what);
                codeButton.setText("\u91cd\u65b0\u83b7\u53d6");
                codeButton.setBackgroundResource(R.color.colorPrimary);
                canRequestCode = true;
                countdownSeconds = 60;

            } else {
                codeButton.setText(msg.what + "\u79d2\u540e\u91cd\u53d1");
                // Decrementing before posting keeps the next message's what equal to
                // countdownSeconds, which onDestroyView relies on to cancel it.
                countdownSeconds--;
                countdownHandler.sendEmptyMessageDelayed(countdownSeconds,1000L);
            }
        }
    };


}
