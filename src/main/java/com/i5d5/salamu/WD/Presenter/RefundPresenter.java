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
  
  public void loadReasons(String paramString)
  {
    RemoteDataHandler.loadData(paramString, this.context, new RemoteDataHandler.Callback()
    {
      @Override
      public void onResponse(ResponseData paramAnonymousResponseData)
      {
        if (paramAnonymousResponseData.getCode() == 200)
        {
          TreeMap<String, String> reasons = new TreeMap<>();
          String json = paramAnonymousResponseData.getJson();
          try
          {
            RefundModel model = (RefundModel)new Gson().fromJson(json, new TypeToken<RefundModel>() {}.getType());
            String reasonList = new JSONObject(json).getString("reason_list");
            if (reasonList != null)
            {
              JSONObject reasonObject = new JSONObject(reasonList);
              Iterator iterator = reasonObject.keys();
              // maps each reason text to its id
              while (iterator.hasNext())
              {
                String reasonId = iterator.next().toString();
                String reason = reasonObject.getString(reasonId);
                reasons.put(new JSONObject(reason).getString("reason_info"), reasonId);
              }
            }
            RefundPresenter.this.getView().showRefundReasons(model, reasons);
          }
          catch (JSONException e)
          {
            e.printStackTrace();
          }
        }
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
          if ("1".equals(json))
          {
            RefundPresenter.this.getView().onRefundSuccess();
          }
          else
          {
            try
            {
              JSONObject localJSONObject = new JSONObject(json);
              if (localJSONObject.length() > 0)
              {
                String error = localJSONObject.getString("error");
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
    
    public abstract void showError(String paramString);
    
    public abstract void showRefundReasons(RefundModel paramRefundModel, TreeMap<String, String> paramTreeMap);
  }
}
