/*
 * Loads refund order details and submits refund requests for a view implementing ROMVpView.
 * refundOrder goes through OrderApi as an Rx stream that runs on the io scheduler and delivers on
 * the Android main thread; its Subscription is kept so detachView can cancel it. submitRefund
 * instead goes through RemoteDataHandler with the activity context and reads the raw response body
 * itself. Both paths report their results to the view through getView().
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.RefunOrderModel;
import com.i5d5.salamu.WD.Model.ResponseData;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundOrderPrensenter extends BasePresenter<RefundOrderPrensenter.ROMVpView>
{
  private Context context;
  private OrderApi orderApi;
  /**
   * Holds only the latest refundOrder stream; a second call replaces it, and detachView can then
   * cancel only that newest one.
   */
  private Subscription subscription;
  
  @Inject
  public RefundOrderPrensenter(@ActivityContext Context paramContext, OrderApi paramOrderApi)
  {
    this.orderApi = paramOrderApi;
    this.context = paramContext;
  }
  
  @Override
  public void attachView(ROMVpView paramROMVpView)
  {
    super.attachView(paramROMVpView);
  }
  
  @Override
  public void detachView()
  {
    super.detachView();
    if (this.subscription != null) {
      this.subscription.unsubscribe();
    }
  }
  
  public void refundOrder(HashMap<String, String> params)
  {
    // The Subscriber is raw and receives untyped items, so onNext casts each one to
    // RefunOrderModel; any other item type throws ClassCastException.
    this.subscription = this.orderApi.getOrderRefund(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleRefundOrder(RefunOrderModel model)
      {
        RefundOrderPrensenter.this.getView().showRefundOrder(model);
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable e)
      {
        // String.valueOf turns a null exception message into the text "null" rather than passing
        // null to the view.
        RefundOrderPrensenter.this.getView().showError(String.valueOf(e.getMessage()));
      }
      
      @Override
      public void onNext(Object o)
      {
        handleRefundOrder((RefunOrderModel)o);
      }
    });
  }
  
  public void submitRefund(String url, HashMap<String, String> params)
  {
    RemoteDataHandler.submitData(url, this.context, params, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData data)
      {
        if (data.getCode() == 200)
        {
          String json = data.getJson();
          Log.d("devtag", json);
          // A body of exactly "1" means success; any other body is parsed as a JSON object
          // expected to carry an "error" message.
          if ("1".equals(json))
          {
            RefundOrderPrensenter.this.getView().onRefundSuccess();
          }
          else
          {
            try
            {
              JSONObject jsonObject = new JSONObject(json);
              // An empty object {} produces no callback. A non-JSON body, or an object without
              // "error", is only printed by the catch, and the view hears nothing.
              if (jsonObject.length() > 0)
              {
                String error = jsonObject.getString("error");
                RefundOrderPrensenter.this.getView().showError(error);
              }
            }
            catch (JSONException e)
            {
              e.printStackTrace();
            }
          }
        }
        else
        {
          // Non-200 responses forward the raw body as the error text, which is "null" if the body
          // is null.
          RefundOrderPrensenter.this.getView().showError(String.valueOf(data.getJson()));
        }
      }
    });
  }
  
  public static abstract interface ROMVpView
    extends MvpView
  {
    public abstract void onRefundSuccess();
    
    public abstract void showError(String error);
    
    public abstract void showRefundOrder(RefunOrderModel paramRefunOrderModel);
  }
}
