package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.FindPasswordModel;
import com.i5d5.salamu.WD.Model.RefundShipModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundShipPresenter extends BasePresenter<RefundShipPresenter.RefundShipView>
{
  public static String TAG = "RefundShipPresenter";
  OrderApi orderApi;
  Subscription subscription;
  private Subscription shipListSubscription;
  
  @Inject
  public RefundShipPresenter(OrderApi paramOrderApi)
  {
    this.orderApi = paramOrderApi;
  }
  
  public void loadShipList(HashMap<String, String> paramHashMap)
  {
    this.subscription = this.shipListSubscription = this.orderApi.getShipList(paramHashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleShipList(RefundShipModel paramAnonymousRefundShipModel)
      {
        RefundShipPresenter.this.getView().showShipList(paramAnonymousRefundShipModel);
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable paramAnonymousThrowable) {}
      
      @Override
      public void onNext(Object paramAnonymousObject)
      {
        handleShipList((RefundShipModel)paramAnonymousObject);
      }
    });
  }
  
  public void loadShipState(HashMap<String, String> paramHashMap)
  {
    this.subscription = this.orderApi.getShipstate(paramHashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleShipState(FindPasswordModel paramAnonymousFindPasswordModel)
      {
        RefundShipPresenter.this.getView().showShipState(paramAnonymousFindPasswordModel);
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable paramAnonymousThrowable) {}
      
      @Override
      public void onNext(Object paramAnonymousObject)
      {
        handleShipState((FindPasswordModel)paramAnonymousObject);
      }
    });
  }
  
  @Override
  public void detachView()
  {
    super.detachView();
    if (this.shipListSubscription != null) {
      this.shipListSubscription.unsubscribe();
    }
    if (this.subscription != null) {
      this.subscription.unsubscribe();
    }
  }
  
  public static abstract interface RefundShipView
    extends MvpView
  {
    public abstract void showShipList(RefundShipModel paramRefundShipModel);
    
    public abstract void showShipState(FindPasswordModel paramFindPasswordModel);
  }
}
