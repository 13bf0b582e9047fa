/*
 * Submits a name-based registration through RegisterNameApi and reports to a NameMvpView.
 * registerName runs the request on the io scheduler and delivers on the main thread. The result
 * goes to showRegisterResult, and any error goes to onRegisterFailure without its details. The
 * Subscription is kept so detachView can cancel an unfinished request.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;
import com.i5d5.salamu.WD.Model.RegisterNameModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterNamePresenter extends BasePresenter<RegisterNamePresenter.NameMvpView>
{
  private RegisterNameApi registerNameApi;
  /**
   * Holds only the most recent registerName call; earlier calls can no longer be cancelled through
   * it.
   */
  private Subscription subscription;
  
  @Inject
  public RegisterNamePresenter(RegisterNameApi paramRegisterNameApi)
  {
    this.registerNameApi = paramRegisterNameApi;
  }
  
  @Override
  public void attachView(NameMvpView paramNameMvpView)
  {
    super.attachView(paramNameMvpView);
  }
  
  @Override
  public void detachView()
  {
    super.detachView();
    if (this.subscription != null) {
      this.subscription.unsubscribe();
    }
  }
  
  public void registerName(HashMap<String, String> params)
  {
    this.subscription = this.registerNameApi.getRegisterName(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleRegisterResult(RegisterNameModel model)
      {
        RegisterNamePresenter.this.getView().showRegisterResult(model);
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable e)
      {
        // The Throwable is discarded; the view only learns that registration failed.
        RegisterNamePresenter.this.getView().onRegisterFailure();
      }
      
      @Override
      public void onNext(Object o)
      {
        // The cast assumes getRegisterName emits RegisterNameModel items.
        handleRegisterResult((RegisterNameModel)o);
      }
    });
  }
  
  public static abstract interface NameMvpView
    extends MvpView
  {
    public abstract void onRegisterFailure();
    
    public abstract void showRegisterResult(RegisterNameModel paramRegisterNameModel);
  }
}
