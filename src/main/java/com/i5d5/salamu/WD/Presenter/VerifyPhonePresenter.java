/*
 * Drives phone verification. requestCode asks UserSetApi for a code and reports its timer and
 * error values to the view. requestRemoteData posts to a given path through RemoteDataHandler and
 * turns the reply into showSuccess or showError. The two Rx requests share one subscription field
 * cancelled in detachView, but the RemoteDataHandler call is not held in that field. The injected
 * activity context is used only to hand to RemoteDataHandler.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.UserSetApi;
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

public class VerifyPhonePresenter extends BasePresenter<VerifyPhonePresenter.VerifyMvpView> {
    private UserSetApi userSetApi;
    private Subscription subscription;
    private Context context;

    @Inject
    public VerifyPhonePresenter(@ActivityContext Context context, UserSetApi userSetApi) {
        this.userSetApi = userSetApi;
        this.context = context;
    }

    public interface VerifyMvpView extends MvpView {
        void showSuccess();

        void showCodeInfo(int sms_time, String error);

        void showError(String s);
    }

    @Override
    public void attachView(VerifyMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Requests a code without parameters and only logs the reply. The view is not called.
     */
    public void requestVerifyCode() {
        subscription = userSetApi.getyanzhengcode().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Log.d("codeing....", "onNext: " + o.toString());
                    }
                });
    }

    public void requestCode(HashMap<String, String> map) {
        subscription = userSetApi.getCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleCode((CodeModel) o);
                    }

                    // Forwards sms_time and error from the reply's datas unchanged. Interpreting
                    // them is left to the view.
                    public void handleCode(CodeModel codeModel) {
                        getView().showCodeInfo(codeModel.getDatas().getSms_time(), codeModel.getDatas().getError());
                    }
                });
    }

    public void requestRemoteData(String path, HashMap<String, String> map) {
        RemoteDataHandler.requestData(path, context, map, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData data) {
                // Any code other than 200 falls through with no view call.
                if (data.getCode() == 200) {
                    String json = data.getJson();
                    // A body of exactly "1" means success. Any other body is parsed as a JSON
                    // object and read for its error key.
                    if ("1".equals(json)) {
                        getView().showSuccess();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // An empty object such as {} shows nothing. For {"error":"bad code"},
                            // showError receives "bad code". A non-empty object without an error
                            // key makes getString throw, and the catch below absorbs that, as it
                            // does for a body that is not a JSON object.
                            if (jsonObject.length()>0){
                                String error = jsonObject.getString("error");
                                getView().showError(error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }
}
