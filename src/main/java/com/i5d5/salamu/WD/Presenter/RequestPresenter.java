/*
 * Fetches an invite code for a given key through MySalamApi and hands the SignModel's result
 * string to showRequst. The request runs on the io scheduler and delivers on the main thread, and
 * detachView cancels its Subscription. Errors are dropped, so the view gets no call when the
 * request fails.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.SignModel;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestPresenter extends BasePresenter<RequestPresenter.RequstMvpView>
{
  private MySalamApi mySalamApi;
  private Subscription subscription;
  
  @Inject
  public RequestPresenter(MySalamApi paramMySalamApi)
  {
    this.mySalamApi = paramMySalamApi;
  }
  
  @Override
  public void attachView(RequstMvpView paramRequstMvpView)
  {
    super.attachView(paramRequstMvpView);
  }
  
  @Override
  public void detachView()
  {
    super.detachView();
    if (this.subscription != null) {
      this.subscription.unsubscribe();
    }
  }
  
  /**
   * Each call replaces the stored subscription, leaving any earlier request outside detachView's
   * reach.
   */
  public void loadRequest(String key)
  {
    this.subscription = this.mySalamApi.getRequest(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleSign(SignModel model)
      {
        // Only getResult() is passed on; the rest of SignModel is discarded.
        RequestPresenter.this.getView().showRequst(model.getResult());
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable e) {}
      
      @Override
      public void onNext(Object o)
      {
        handleSign((SignModel)o);
      }
    });
  }
  
  public static abstract interface RequstMvpView
    extends MvpView
  {
    public abstract void showRequst(String inviteCode);
  }
}
