/*
 * Drives phone-number registration for a PhoneMvpView. Code requests go through the Rx-based
 * RegisterNameApi and share one Subscription field, which detachView cancels. Code verification
 * and the final registration go through RemoteDataHandler with the activity context. Those two
 * calls are not tracked and are not cancelled on detach. Each server reply is mapped to a specific
 * view callback, and some failures produce no callback.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;
import com.i5d5.salamu.WD.Model.CodeModel;
import com.i5d5.salamu.WD.Model.ResponseData;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPhonePresenter extends BasePresenter<RegisterPhonePresenter.PhoneMvpView>
{
  private Context context;
  private RegisterNameApi registerNameApi;
  /**
   * Shared by requestCaptcha and sendCode; whichever ran last is the one detachView can cancel.
   */
  private Subscription subscription;
  
  @Inject
  public RegisterPhonePresenter(@ActivityContext Context paramContext, RegisterNameApi paramRegisterNameApi)
  {
    this.registerNameApi = paramRegisterNameApi;
    this.context = paramContext;
  }
  
  @Override
  public void attachView(PhoneMvpView paramPhoneMvpView)
  {
    super.attachView(paramPhoneMvpView);
  }
  
  @Override
  public void detachView()
  {
    super.detachView();
    if (this.subscription != null) {
      this.subscription.unsubscribe();
    }
  }
  
  public void requestCaptcha()
  {
    // The result is only logged; nothing reaches the view, and errors are ignored.
    this.subscription = this.registerNameApi.getyanzhengcode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>()
    {
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable e) {}
      
      @Override
      public void onNext(Object o)
      {
        Log.d("codeing....", "onNext: " + o.toString());
      }
    });
  }
  
  public void sendCode(HashMap<String, String> params)
  {
    this.subscription = this.registerNameApi.getCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleCodeResult(CodeModel model)
      {
        // Every CodeModel that arrives is passed on through showCodeError with the server's error
        // text, so the view decides what that text means.
        RegisterPhonePresenter.this.getView().showCodeError(model.getDatas().getError());
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable e) {}
      
      @Override
      public void onNext(Object o)
      {
        handleCodeResult((CodeModel)o);
      }
    });
  }
  
  public void verifyCaptcha(String captcha, String phone)
  {
    // The query is built by concatenation. type=1 is fixed, and captcha and phone are appended as
    // given.
    RemoteDataHandler.loadData(Constant.baseUrl + Constant.checkSmsCaptchaPath + "&type=1" + "&captcha=" + captcha + "&phone=" + phone, this.context, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData data)
      {
        if (data.getCode() == 200)
        {
          String json = data.getJson();
          Log.d("devtag", json);
          // The body is the plain text "true" when the code checks out; anything else is read as a
          // JSON object whose "error" is shown.
          if ("true".equals(json))
          {
            RegisterPhonePresenter.this.getView().onVerifySuccess();
          }
          else
          {
            try
            {
              // optString yields "" when "error" is absent, so the view can receive an empty
              // message. A non-JSON body is only printed by the catch.
              String error = new JSONObject(json).optString("error");
              RegisterPhonePresenter.this.getView().showVerifyError(error);
            }
            catch (JSONException e)
            {
              e.printStackTrace();
            }
          }
        }
      }
    });
  }
  
  public void register(String captcha, String phone, String password, String inviteCode)
  {
    // client is fixed to "android", and a null inviteCode is stored as a null map value.
    HashMap<String, String> params = new HashMap<>();
    params.put("captcha", captcha);
    params.put("phone", phone);
    params.put("password", password);
    params.put("client", "android");
    params.put("invite_code", inviteCode);
    RemoteDataHandler.submitData(Constant.baseUrl + Constant.registerPath, this.context, params, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData data)
      {
        if (data.getCode() == 200)
        {
          String json = data.getJson();
          Log.d("devtag", json);
          try
          {
            // a null "error" value marks a successful registration
            if (new JSONObject(json).optString("error").equals("null")) {
              // {"error":null} reads back as the string "null" and counts as success. A missing
              // "error" key gives "" and goes to onRegisterFailure.
              RegisterPhonePresenter.this.getView().onRegisterSuccess();
            } else {
              RegisterPhonePresenter.this.getView().onRegisterFailure();
            }
          }
          catch (JSONException e) {}
        }
      }
    });
  }
  
  public static abstract interface PhoneMvpView
    extends MvpView
  {
    public abstract void onRegisterFailure();
    
    public abstract void onRegisterSuccess();
    
    public abstract void onVerifySuccess();
    
    public abstract void showCodeError(String error);
    
    public abstract void showVerifyError(String error);
  }
}
