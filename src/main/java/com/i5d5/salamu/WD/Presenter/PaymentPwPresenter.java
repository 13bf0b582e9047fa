/*
 * Drives a payment password screen through an attached PaymentMvpView. loadPayCode requests an SMS
 * code and feeds its countdown to the view, savePayment submits the new setting, and
 * submitRemoteRequest posts to an arbitrary url. Rx requests run on the io scheduler and deliver
 * on the main thread. They share one subscription field that detachView cancels, so only the
 * newest request is cancelled.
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

public class PaymentPwPresenter extends BasePresenter<PaymentPwPresenter.PaymentMvpView> {

    private UserSetApi userSetApi;
    /**
     * Overwritten by both loadPayCode and savePayment, so it always refers to whichever of those
     * two started last.
     */
    private Subscription subscription;
    private Context context;

    @Inject
    public PaymentPwPresenter(@ActivityContext Context context,UserSetApi userSetApi) {
        this.userSetApi = userSetApi;
        this.context = context;
    }

    @Override
    public void attachView(PaymentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after the base detach; cancelling keeps the pending onNext or onError from calling
        // getView().
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Requests an SMS code with the fields in map; on success the view gets the wait time and
     * error text from the reply's datas.
     */
    public void loadPayCode(HashMap<String,String> map){
        subscription = userSetApi.getPayCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null, for example for an exception created
                        // without a message, so showMessage must accept null.
                        getView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(CodeModel codeModel) {
                        handleCodeModel(codeModel);

                    }

                    public void handleCodeModel(CodeModel codeModel){
                        // Reads sms_time and error from the same datas object.
                        getView().showSmsCountdown(codeModel.getDatas().getSms_time(),codeModel.getDatas().getError());
                    }
                });
    }




    /**
     * Follows the same reply rules as the order screen: a 200 reply whose body is exactly "1"
     * means success, and a JSON object's error field goes to showMessage. Non-200 replies and
     * unparsable bodies reach no view callback.
     */
    public void submitRemoteRequest(String url, HashMap<String,String> data) {
        RemoteDataHandler.asyncPost(url, context, data, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData data) {
                if (data.getCode() == 200) {
                    String json = data.getJson();
                    if ("1".equals(json)) {
                        getView().showActionSuccess();
                    } else {
                        try {
                            JSONObject obj = new JSONObject(json);
                            if (obj.length() > 0) {
                                String errMsg = obj.getString("error");
                                getView().showMessage(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Submits the payment setting in map; the reply's datas string goes to showCodeError whether
     * the server accepted it or not, so the view has to interpret the text.
     */
    public void savePayment(HashMap<String,String> map){
        subscription = userSetApi.getSavePayment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure is reported through the same showMessage
                        // channel as server errors.
                        getView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleSaveResult(baseModel);
                    }

                    public void handleSaveResult(BaseModel baseModel){
                        getView().showCodeError(baseModel.getDatas());
                    }
                });
    }

    public interface PaymentMvpView extends MvpView {
        void showSmsCountdown(int sms_time, String error);

        void showCodeError(String error);

        void showActionSuccess();

        void showMessage(String message);
    }
}
