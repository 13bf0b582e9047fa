/*
 * Fetches order logistics through OrderApi and hands the LogisticModel to a LogisMvpView. It shows
 * a loading state first and calls showError on failure. The latest Subscription is kept so
 * detachView can cancel it.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.LogisticModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogisticPresenter extends BasePresenter<LogisticPresenter.LogisMvpView> {
    private Subscription subscription;

    private OrderApi orderApi;

    @Inject
    public LogisticPresenter(OrderApi orderApi) {
        this.orderApi = orderApi;
    }

    @Override
    public void attachView(LogisMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    public void loadLogistics(HashMap<String, String> params) {
        subscription = orderApi.getOrderLogistics(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> getView().setLoading(true))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showLogistic((LogisticModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No call in this presenter sets loading back to false, whether the
                        // request succeeds or fails.
                        getView().showError();
                    }

                    public void showLogistic(LogisticModel model) {
                        getView().showLogistic(model);
                    }

                });
    }

    public interface LogisMvpView extends MvpView {

        void showLogistic(LogisticModel model);

        void showError();
        void setLoading(boolean loading);
    }
}
