/*
 * Sends goods parameter requests. loadParameters subscribes to GoodsApi.getEvaluate with the given
 * map, with network work on the io scheduler and delivery on the Android main thread. The
 * subscription is kept so that detachView can cancel it.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.EvaluateModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsParameterPresenter extends BasePresenter<GoodsParameterPresenter.ParameterMVpView> {
    private GoodsApi goodsApi;

    private Subscription subscription;

    @Inject
    public GoodsParameterPresenter(GoodsApi goodsApi) {
        this.goodsApi = goodsApi;
    }

    @Override
    public void attachView(ParameterMVpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null until loadParameters has run once.
        if (subscription != null) subscription.unsubscribe();
    }

    public void loadParameters(HashMap<String, String> params) {

        // The map goes to getEvaluate unchanged, each emission is cast to EvaluateModel on the
        // main thread, and each call replaces the stored subscription.
        subscription = goodsApi.getEvaluate(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                handleEvaluate((EvaluateModel) o);
            }

            public void handleEvaluate(EvaluateModel model) {
            }
        });
    }

    public interface ParameterMVpView extends MvpView {
    }
}
