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
    this.subscription = this.registerNameApi.getyanzhengcode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>()
    {
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable paramAnonymousThrowable) {}
      
      @Override
      public void onNext(Object paramAnonymousObject)
      {
        Log.d("codeing....", "onNext: " + paramAnonymousObject.toString());
      }
    });
  }
  
  public void sendCode(HashMap<String, String> paramHashMap)
  {
    this.subscription = this.registerNameApi.getCode(paramHashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleCodeResult(CodeModel paramAnonymousCodeModel)
      {
        RegisterPhonePresenter.this.getView().showCodeError(paramAnonymousCodeModel.getDatas().getError());
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable paramAnonymousThrowable) {}
      
      @Override
      public void onNext(Object paramAnonymousObject)
      {
        handleCodeResult((CodeModel)paramAnonymousObject);
      }
    });
  }
  
  public void verifyCaptcha(String paramString1, String paramString2)
  {
    RemoteDataHandler.loadData(Constant.baseUrl + Constant.checkSmsCaptchaPath + "&type=1" + "&captcha=" + paramString1 + "&phone=" + paramString2, this.context, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData paramAnonymousResponseData)
      {
        if (paramAnonymousResponseData.getCode() == 200)
        {
          String json = paramAnonymousResponseData.getJson();
          Log.d("devtag", json);
          if ("true".equals(json))
          {
            RegisterPhonePresenter.this.getView().onVerifySuccess();
          }
          else
          {
            try
            {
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
  
  public void register(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    HashMap<String, String> params = new HashMap<>();
    params.put("captcha", paramString1);
    params.put("phone", paramString2);
    params.put("password", paramString3);
    params.put("client", "android");
    params.put("invite_code", paramString4);
    RemoteDataHandler.submitData(Constant.baseUrl + Constant.registerPath, this.context, params, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData paramAnonymousResponseData)
      {
        if (paramAnonymousResponseData.getCode() == 200)
        {
          String json = paramAnonymousResponseData.getJson();
          Log.d("devtag", json);
          try
          {
            // a null "error" value marks a successful registration
            if (new JSONObject(json).optString("error").equals("null")) {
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
    
    public abstract void showCodeError(String paramString);
    
    public abstract void showVerifyError(String paramString);
  }
}
