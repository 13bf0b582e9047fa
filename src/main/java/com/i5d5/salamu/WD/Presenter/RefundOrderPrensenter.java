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
  
  public void refundOrder(HashMap<String, String> paramHashMap)
  {
    this.subscription = this.orderApi.getOrderRefund(paramHashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      public void handleRefundOrder(RefunOrderModel paramAnonymousRefunOrderModel)
      {
        RefundOrderPrensenter.this.getView().showRefundOrder(paramAnonymousRefunOrderModel);
      }
      
      @Override
      public void onCompleted() {}
      
      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        RefundOrderPrensenter.this.getView().showError(String.valueOf(paramAnonymousThrowable.getMessage()));
      }
      
      @Override
      public void onNext(Object paramAnonymousObject)
      {
        handleRefundOrder((RefunOrderModel)paramAnonymousObject);
      }
    });
  }
  
  public void submitRefund(String paramString, HashMap<String, String> paramHashMap)
  {
    RemoteDataHandler.submitData(paramString, this.context, paramHashMap, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData paramAnonymousResponseData)
      {
        if (paramAnonymousResponseData.getCode() == 200)
        {
          String json = paramAnonymousResponseData.getJson();
          Log.d("devtag", json);
          if ("1".equals(json))
          {
            RefundOrderPrensenter.this.getView().onRefundSuccess();
          }
          else
          {
            try
            {
              JSONObject localJSONObject = new JSONObject(json);
              if (localJSONObject.length() > 0)
              {
                String error = localJSONObject.getString("error");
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
          RefundOrderPrensenter.this.getView().showError(String.valueOf(paramAnonymousResponseData.getJson()));
        }
      }
    });
  }
  
  public static abstract interface ROMVpView
    extends MvpView
  {
    public abstract void onRefundSuccess();
    
    public abstract void showError(String paramString);
    
    public abstract void showRefundOrder(RefunOrderModel paramRefunOrderModel);
  }
}
