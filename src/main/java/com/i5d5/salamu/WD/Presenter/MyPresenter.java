/*
 * Backs a user profile screen through MySalamApi. It uploads a head picture as multipart form
 * data, loads point, red-packet and predeposit figures, checks sign-in state and signs in. Every
 * request runs on the io scheduler and reports to the MyMvpView on the main thread. The load and
 * sign methods store their Subscription in one shared field, so each call replaces the handle that
 * detachView cancels. uploadHead does not store its Subscription, so detaching does not cancel an
 * upload. Only uploadHead reports errors to the view; the others drop them.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.AssetsModel;
import com.i5d5.salamu.WD.Model.SignModel;
import com.i5d5.salamu.WD.Model.UploadHeadModel;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPresenter extends BasePresenter<MyPresenter.MyMvpView> {
    /**
     * Result codes passed to showUploadResult: UPLOAD_SUCCESS comes with the response model,
     * UPLOAD_FAILURE with null.
     */
    public final static int UPLOAD_SUCCESS = 1;
    public final static int UPLOAD_FAILURE = 2;
    /**
     * Handle of the most recent load or sign request, cancelled in detachView.
     */
    private Subscription subscription;

    private MySalamApi mySalamApi;

    @Inject
    public MyPresenter(MySalamApi mySalamApi) {
        this.mySalamApi = mySalamApi;
    }

    @Override
    public void attachView(MyMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Callbacks the presenter invokes on the main thread, one per request type; showUploadResult
     * serves both outcomes of an upload.
     */
    public interface MyMvpView extends MvpView {
        void showUploadResult(int result, UploadHeadModel model);

        void showSign(SignModel model);

        void showPoint(String point);

        void showSignState(String state, String result);

        void showRedpacket(int count);

        void showPredeposit(String predeposit);
    }

    public void uploadHead(String headPic, HashMap<String, String> params){
        // headPic is treated as a local file path whose contents become the upload body.
        File file = new File(headPic);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", "temp.jpg", RequestBody.create(MediaType.parse("image/*"), file));

        mySalamApi.upload(params, builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleUpload((UploadHeadModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload reports UPLOAD_FAILURE with a null model, so the view
                        // must not read the model in that case.
                        getView().showUploadResult(UPLOAD_FAILURE,null);
                    }

                    public void handleUpload(UploadHeadModel model) {
                        getView().showUploadResult(UPLOAD_SUCCESS,model);
                        Log.d("上传成功", "onNext: "+model.toString());
                    }
                });
    }


    public void loadPoint(HashMap<String, String> params) {//积分
        subscription = mySalamApi.getPoint(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handlePoint((AssetsModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors from point loading are swallowed; the view keeps whatever it showed
                    // before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handlePoint(AssetsModel model) {
                        // Only the point field of datas is forwarded, as a String.
                        String point = model.getDatas().getPoint();
                        getView().showPoint(point);
                    }
                });
    }

    public void loadAvailable(HashMap<String, String> params) {//红包个数
        subscription = mySalamApi.getAvailable(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleAvailable((AssetsModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleAvailable(AssetsModel model) {
                        // The view receives the redpacket count read from datas; the log line
                        // prints the predeposit field of the same response.
                        int count = model.getDatas().getRedpacket();
                        Log.d("红包个数", "onNext: "+model.getDatas().getPredepoit());
                        getView().showRedpacket(model.getDatas().getRedpacket());
                    }
                });
    }

    public void loadPredeposit(HashMap<String, String> params) {
        // Each call overwrites subscription. For example, calling loadPoint, loadAvailable and
        // loadPredeposit in a row leaves only the predeposit request cancellable by detachView.
        subscription = mySalamApi.getPredepoit(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handlePredeposit((AssetsModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handlePredeposit(AssetsModel model) {
                        // Reads predeposit via getPredepoit, from the same AssetsModel shape used
                        // by loadPoint and loadAvailable.
                        String predeposit = model.getDatas().getPredepoit();
                        getView().showPredeposit(predeposit);
                    }
                });
    }

    public void loadHasSign(String memberId) {//查看是否签到
        // Unlike the other loaders, this takes a member id string instead of a parameter map.
        subscription = mySalamApi.getHasSign(memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleHasSign((SignModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleHasSign(SignModel model) {
                        // Passes state and result as separate strings rather than the whole model.
                        getView().showSignState(model.getState(), model.getResult());
                    }
                });
    }

    public void loadSign(HashMap<String, String> params) {//签到
        subscription = mySalamApi.getSign(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleSign((SignModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleSign(SignModel model) {
                        // The full SignModel goes to showSign, while loadHasSign passes only its
                        // state and result.
                        getView().showSign(model);
                    }

                });
    }
}
