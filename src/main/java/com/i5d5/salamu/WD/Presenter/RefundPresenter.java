/*
 * Fetches refund reasons and submits refund requests through RemoteDataHandler with the activity
 * context, reporting back to a RefundMvpView. loadReasons reads the same JSON body twice: Gson
 * maps it to a RefundModel, while org.json pulls out the nested "reason_list" to build a sorted
 * map from reason text to id. submitRefund treats a body of "1" as success and otherwise looks for
 * an "error" field. No subscription is held, so detachView has nothing extra to cancel.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.RefundModel;
import com.i5d5.salamu.WD.Model.ResponseData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundPresenter extends BasePresenter<RefundPresenter.RefundMvpView>
{
  private Context context;
  
  @Inject
  public RefundPresenter(@ActivityContext Context paramContext)
  {
    this.context = paramContext;
  }
  
  @Override
  public void attachView(RefundMvpView paramRefundMvpView)
  {
    super.attachView(paramRefundMvpView);
  }
  
  @Override
  public void detachView()
  {
    super.detachView();
  }
  
  public void loadReasons(String url)
  {
    RemoteDataHandler.loadData(url, this.context, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData data)
      {
        // Non-200 responses are dropped; the view gets no callback.
        if (data.getCode() == 200)
        {
          // TreeMap keeps reasons in natural string order of their text, not server order. Two
          // reasons with the same text keep only the id written last.
          TreeMap<String, String> reasons = new TreeMap<>();
          String json = data.getJson();
          try
          {
            RefundModel model = (RefundModel)new Gson().fromJson(json, new TypeToken<RefundModel>() {}.getType());
            // getString returns the value as text even when it is a nested object. A missing key
            // throws, which skips showRefundReasons entirely.
            String reasonList = new JSONObject(json).getString("reason_list");
            if (reasonList != null)
            {
              JSONObject reasonObject = new JSONObject(reasonList);
              Iterator iterator = reasonObject.keys();
              // maps each reason text to its id
              while (iterator.hasNext())
              {
                // For example, reason_list {"5":{"reason_info":"Damaged"}} yields the entry
                // "Damaged" -> "5". Each value must itself be an object with reason_info, or the
                // whole load ends in the catch.
                String reasonId = iterator.next().toString();
                String reason = reasonObject.getString(reasonId);
                reasons.put(new JSONObject(reason).getString("reason_info"), reasonId);
              }
            }
            RefundPresenter.this.getView().showRefundReasons(model, reasons);
          }
          catch (JSONException e)
          {
            // Any parse failure is only printed; the view is not told.
            e.printStackTrace();
          }
        }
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
        // Here a non-200 response produces no view callback at all.
        if (data.getCode() == 200)
        {
          String json = data.getJson();
          // Exactly "1" is success; anything else is parsed as JSON carrying "error".
          if ("1".equals(json))
          {
            RefundPresenter.this.getView().onRefundSuccess();
          }
          else
          {
            try
            {
              JSONObject jsonObject = new JSONObject(json);
              // An empty object yields no callback, and a missing "error" key throws into the
              // catch below.
              if (jsonObject.length() > 0)
              {
                String error = jsonObject.getString("error");
                RefundPresenter.this.getView().showError(error);
              }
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
  
  public static abstract interface RefundMvpView
    extends MvpView
  {
    public abstract void onRefundSuccess();
    
    public abstract void showError(String error);
    
    public abstract void showRefundReasons(RefundModel paramRefundModel, TreeMap<String, String> paramTreeMap);
  }
}
