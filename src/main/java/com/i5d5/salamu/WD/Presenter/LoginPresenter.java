/*
 * Sends login requests through RegisterNameApi and reports the resulting RegisterNameModel to a
 * LoginMvpView. There are three entry points: login, treeLogin and sinaLogin. Each calls a
 * different API method with the caller's parameter map, runs it on the io scheduler and delivers
 * on the main thread. All three write the same subscription field, so starting one login replaces
 * the handle of any earlier one, and detachView cancels only the latest. Success always goes to
 * showLogin; errors are handled differently by each method, as noted below.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;
import com.i5d5.salamu.WD.Model.RegisterNameModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginMvpView> {
    private Subscription subscription;

    private RegisterNameApi registerNameApi;

    @Inject
    public LoginPresenter(RegisterNameApi registerNameApi) {
        this.registerNameApi = registerNameApi;
    }

    @Override
    public void attachView(LoginMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing an already finished subscription has no effect in RxJava, so no
        // isUnsubscribed check is needed here.
        if (subscription != null) subscription.unsubscribe();
    }

    public void login(HashMap<String, String> para) {
        subscription = registerNameApi.getLogin(para)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showLogin2((RegisterNameModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the plain login are only logged; the view is not notified.
                        Log.d("luchengs",e.getMessage()+"---"+e.toString());
                    }



                    public void showLogin2(RegisterNameModel model) {
                        getView().showLogin(model);
                    }
                });
    }

    public void treeLogin(HashMap<String, String> params) {
        subscription = registerNameApi.getTreeLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showLogin3((RegisterNameModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike login, a failed treeLogin tells the view through showError before
                        // logging.
                        getView().showError();
                        Log.d("luchengs",e.getMessage()+"---"+e.toString());
                    }

                    public void showLogin3(RegisterNameModel model) {
                        getView().showLogin(model);
                    }

                });
    }

    public void sinaLogin(HashMap<String, String> params) {
        subscription = registerNameApi.getSinaLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showLogin((RegisterNameModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // sinaLogin ignores errors completely: nothing is logged and the view gets no
                    // callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    public void showLogin(RegisterNameModel model) {
                        getView().showLogin(model);
                    }
                });
    }
    public interface LoginMvpView extends MvpView {

        void showLogin(RegisterNameModel model);
        void showError();
    }

}
