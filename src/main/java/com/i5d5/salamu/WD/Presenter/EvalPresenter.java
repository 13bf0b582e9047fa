/*
 * Loads the order goods to be evaluated, submits the evaluation and uploads images for it.
 * loadEvalGoods and uploadImage go through the injected OrderApi as Rx calls. Each runs on the io
 * scheduler, delivers on the main thread and keeps its own subscription, so detachView can cancel
 * both. submitEval instead posts to a URL through RemoteDataHandler, and all outcomes reach the
 * attached EvalMvpView through getView().
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.EvalModel;
import com.i5d5.salamu.WD.Model.ResponseData;
import com.i5d5.salamu.WD.Model.UploadModel;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EvalPresenter extends BasePresenter<EvalPresenter.EvalMvpView> {
    private Context context;

    /**
     * Status codes passed as the first argument of onUploadResult; RESULT_FAILURE always comes
     * with a null model.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;

    public interface EvalMvpView extends MvpView {
        void showEval(EvalModel evalModel);

        void onEvalSuccess();

        void onUploadResult(int resultSuccess, UploadModel uploadModel);

        void onEvalFailed();

        void showError(String error);
    }

    private OrderApi orderApi;
    private Subscription subscription;
    /**
     * Kept separate from subscription, so starting an upload does not replace the handle of a
     * goods load, and vice versa.
     */
    private Subscription uploadSubscription;

    @Override
    public void attachView(EvalMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
        if (uploadSubscription != null) uploadSubscription.unsubscribe();
    }

    @Inject
    public EvalPresenter(@ActivityContext Context context, OrderApi orderApi) {
        this.orderApi = orderApi;
        this.context = context;
    }

    /**
     * Each call replaces subscription, so detachView cancels only the latest goods load. The raw
     * Subscriber casts each item to EvalModel.
     */
    public void loadEvalGoods(HashMap<String, String> params) {

        subscription = orderApi.getEvalGood(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEval((EvalModel) o);
                    }

                    private void handleEval(EvalModel evalModel) {
                        getView().showEval(evalModel);
                    }
                });
    }

    /**
     * Success here is code 1001, unlike the 200 checked by CreateOrderPresenter. Every other code,
     * including 200, calls onEvalFailed, and the body is logged before the check.
     */
    public void submitEval(String url, HashMap<String, String> params) {

        RemoteDataHandler.asyncSubmit(url, context, params, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData responseData) {
                Log.d("devtag", responseData.getJson());
                if (responseData.getCode() == 1001) {

                    getView().onEvalSuccess();
                } else {
                    getView().onEvalFailed();
                }
            }
        });

    }

    public void uploadImage(String path, HashMap<String, String> params) {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody myimgbody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", "temp.jpg", myimgbody);
        // Placing observeOn before subscribeOn still runs the request on io and delivers the
        // callbacks on the main thread.
        uploadSubscription = orderApi.upload(params, builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<UploadModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The throwable is dropped; the view only learns that the upload failed.
                        getView().onUploadResult(RESULT_FAILURE, null);
                    }

                    @Override
                    public void onNext(UploadModel uploadModel) {
                        handleUpload(uploadModel);
                    }

                    private void handleUpload(UploadModel uploadModel) {
                        getView().onUploadResult(RESULT_SUCCESS, uploadModel);
                        Log.d("上传成功", "onNext: " + uploadModel.toString());
                    }
                });
    }

}
