/*
 * Requests points data for the splash screen through MySalamApi. If the AssetsModel reply carries
 * a non-null login value, that string is passed to the view's showError on the main thread. The
 * single request is kept so that detachView can cancel it.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.AssetsModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashPresenter.SPlashMvpView> {

    private MySalamApi mySalamApi;
    /**
     * Null until loadPoint runs, which is why detachView checks it before unsubscribing.
     */
    private Subscription subscription;

    @Inject
    public SplashPresenter(MySalamApi mySalamApi) {
        this.mySalamApi = mySalamApi;
    }

    @Override
    public void attachView(SPlashMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void loadPoint(HashMap<String, String> body) {
        subscription = mySalamApi.getPoint(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getPoint emits an AssetsModel.
                        onPointLoaded((AssetsModel) o);
                    }

                    public void onPointLoaded(AssetsModel model) {
                        // When login is null nothing is shown; the view is called only when the
                        // field is present.
                        if(model.getLogin()!=null){
                            getView().showError(model.getLogin());
                        }
                    }
                });

    }

    public interface SPlashMvpView extends MvpView {
        void showError(String error);
    }
}
