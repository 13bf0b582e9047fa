/*
 * Drives the password-change screen: requesting an SMS code, loading a PwPower value, submitting
 * the change, and a direct request path. Three methods go through UserSetApi as RxJava streams
 * that run on io and are observed on the main thread. request instead uses RemoteDataHandler with
 * the injected activity Context and a callback. The Rx methods share one subscription field, so
 * each call replaces the handle that detachView cancels; the RemoteDataHandler call is not tracked
 * by that field. Errors in the Rx methods are ignored, leaving the view without a callback.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.UserSetApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.CodeModel;
import com.i5d5.salamu.WD.Model.ResponseData;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPassPresenter extends BasePresenter<ModifyPassPresenter.ModifyMvpView> {
    private Subscription subscription;

    /**
     * Activity-scoped context, used only by request when calling RemoteDataHandler.
     */
    private Context context;
    private UserSetApi userSetApi;

    @Inject
    public ModifyPassPresenter(@ActivityContext Context context, UserSetApi userSetApi) {
        this.userSetApi = userSetApi;
        this.context = context;
    }

    @Override
    public void attachView(ModifyMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    public void loadPwCode(HashMap<String, String> params) {
        subscription = userSetApi.getPWCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handlePwCode((CodeModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handlePwCode(CodeModel model) {
                        // Passes the sms_time and error values taken from the model's datas to the
                        // view as two separate arguments.
                        getView().showPwCode(model.getDatas().getSms_time(), model.getDatas().getError());
                    }

                });
    }

    public void request(String url, HashMap<String, String> params) {
        RemoteDataHandler.requestData(url, context, params, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData responseData) {
               // The callback does nothing unless the response code is exactly 200.
               if (responseData.getCode() == 200){
                   String json = responseData.getJson();
                   // A body of exactly "1" means success; anything else is parsed as a JSON object
                   // carrying an error message. For example, {"error":"x"} leads to
                   // showError("x"), while {} has length 0 and shows nothing.
                   if ("1".equals(json))
                       getView().onPasswordChanged();
                   else {
                       try {
                           JSONObject jsonObject = new JSONObject(json);
                           if (jsonObject.length() > 0){
                               // getString throws JSONException if the key is absent. That
                               // exception is caught below, just like a body that is not JSON, and
                               // in both cases the view receives no callback.
                               String json1 = jsonObject.getString("error");
                               getView().showError(json1);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }
               }
            }
        });
    }

    public void loadPwPower(HashMap<String, String> params) {
        subscription = userSetApi.getPwPower(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handlePwPower((BaseModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handlePwPower(BaseModel model) {
                        // datas is passed straight through to showPwPower as a String.
                        getView().showPwPower(model.getDatas());
                    }

                });
    }

    public void modify(HashMap<String, String> params) {
        subscription = userSetApi.getModify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleModify((BaseModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleModify(BaseModel model) {
                        // The raw datas string is handed to showModifyResult; interpreting it is
                        // left to the view.
                        getView().showModifyResult(model.getDatas());
                    }
                });
    }

    public interface ModifyMvpView extends MvpView {
        void onPasswordChanged();

        void showPwCode(int sms_time, String error);

        void showPwPower(String sms_time);

        void showModifyResult(String s);

        /**
         * Receives the error text that request extracts from the response body.
         */
        void showError(String json1);
    }
}
