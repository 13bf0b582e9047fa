/*
 * Runs password-recovery requests against the injected UserSetApi: fetching password data,
 * checking a phone and code pair, and saving a new password. Each method subscribes on the io
 * scheduler, observes on the main thread and forwards its FindPasswordModel to a different view
 * method, while every error goes to showError. All three share one subscription field, which
 * detachView unsubscribes.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;
import com.i5d5.salamu.WD.Model.FindPasswordModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FindPassPresenter extends BasePresenter<FindPassPresenter.FindMvpView> {

    /**
     * Log tag used by loadPassword and savePassword.
     */
    public static String TAG = "FindPassPresenter";


    public interface FindMvpView extends MvpView {
        void showPassword(FindPasswordModel addresslist);

        void showCheckResult(FindPasswordModel findPasswordModel);

        void showSaveResult(FindPasswordModel findPasswordModel);

        void showError(String error);
    }

    private UserSetApi userSetApi;

    /**
     * Holds only the latest request. Starting any method replaces the handle of an earlier one, so
     * detachView cancels only the most recent.
     */
    private Subscription subscription;

    @Override
    public void attachView(FindMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Unlike the other presenters this one takes no Context, because every call goes through
     * UserSetApi.
     */
    @Inject
    public FindPassPresenter(UserSetApi userSetApi) {
        this.userSetApi = userSetApi;
    }


    /**
     * Passes the result to showPassword. On error the full throwable is logged before its message
     * goes to showError.
     */
    public void loadPassword(HashMap<String, String> params) {

        subscription = userSetApi.getPassWord(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FindPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "findpasswordonError: " + e);
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(FindPasswordModel findPasswordModel) {
                        handlePassword(findPasswordModel);
                    }

                    private void handlePassword(FindPasswordModel findPasswordModel) {
                        getView().showPassword(findPasswordModel);
                    }
                });
    }

    /**
     * Sends params to checkoutCodeAndPhone and passes the returned model to showCheckResult
     * without inspecting it.
     */
    public void checkCodeAndPhone(HashMap<String, String> params) {
        subscription = userSetApi.checkoutCodeAndPhone(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FindPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(FindPasswordModel checkPhoneResultModel) {
                        handleCheckResult(checkPhoneResultModel);
                    }

                    private void handleCheckResult(FindPasswordModel checkPhoneResultModel) {
                        getView().showCheckResult(checkPhoneResultModel);
                    }
                });
    }

    /**
     * Saves the password with params and passes the result model to showSaveResult.
     */
    public void savePassword(HashMap<String, String> params) {
        subscription = userSetApi.savePassWord(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FindPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(FindPasswordModel savePasswordResultModel) {
                        handleSaveResult(savePasswordResultModel);
                    }

                    private void handleSaveResult(FindPasswordModel savePasswordResultModel) {

                        // The anonymous subscriber captures the caller's params map. It therefore
                        // logs the phone entry as it stands when the result arrives, or null if
                        // the map has no such entry.
                        Log.d(TAG, "phone" + params.get("phone"));
                        getView().showSaveResult(savePasswordResultModel);
                    }
                });
    }


}
