/*
 * Loads a shipping list and a shipping state through OrderApi for a RefundShipView. Each load runs
 * on the io scheduler, delivers on the main thread and keeps its own Subscription field. The two
 * requests can therefore be in flight together, and detachView cancels both. Errors from either
 * stream are swallowed, so the view only hears about successful results.
 */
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
  /**
   * Tracks the loadShipState request.
   */
  Subscription subscription;
  private Subscription shipListSubscription;
  
  @Inject
  public RefundShipPresenter(OrderApi paramOrderApi)
  {
    this.orderApi = paramOrderApi;
  }
  
  public void loadShipList(HashMap<String, String> params)
  {
    // Calling loadShipList again overwrites this field, so only the newest list request is
    // cancelled on detach.
    this.shipListSubscription = this.orderApi.getShipList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleShipList(RefundShipModel model)
      {
        RefundShipPresenter.this.getView().showShipList(model);
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable e) {}
      
      @Override
      public void onNext(Object o)
      {
        // The cast assumes the getShipList stream emits RefundShipModel items.
        handleShipList((RefundShipModel)o);
      }
    });
  }
  
  public void loadShipState(HashMap<String, String> params)
  {
    this.subscription = this.orderApi.getShipstate(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleShipState(FindPasswordModel model)
      {
        RefundShipPresenter.this.getView().showShipState(model);
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable e) {}
      
      @Override
      public void onNext(Object o)
      {
        // The shipping-state stream is read as FindPasswordModel, the type showShipState takes.
        handleShipState((FindPasswordModel)o);
      }
    });
  }
  
  @Override
  public void detachView()
  {
    super.detachView();
    // Each subscription stays null until its load method has run at least once.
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
