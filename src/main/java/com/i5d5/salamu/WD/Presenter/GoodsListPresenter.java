/*
 * Loads a goods list. loadGoodsList passes the parameter map to GoodsApi.getGoodsList on the io
 * scheduler, casts the emitted object to GoodListModel on the Android main thread, and gives it to
 * showGoodsList on the attached view. The subscription of the latest request is kept so that
 * detachView can cancel it.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.GoodListModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListPresenter extends BasePresenter<GoodsListPresenter.GlistMvpView> {
    private GoodsApi goodsApi;
    private Subscription subscription;

    @Inject
    public GoodsListPresenter(GoodsApi goodsApi) {
        this.goodsApi = goodsApi;
    }

    @Override
    public void attachView(GlistMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null until loadGoodsList has run once; unsubscribing stops delivery to a detached view.
        if (subscription != null) subscription.unsubscribe();
    }

    public void loadGoodsList(HashMap<String, String> params) {
        // The map is forwarded unchanged, and each call replaces the stored subscription.
        subscription = goodsApi.getGoodsList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Each emitted object is expected to be a GoodListModel.
                handleGoodsList((GoodListModel) o);
            }

            public void handleGoodsList(GoodListModel model) {
                getView().showGoodsList(model);
            }
        });
    }

    public interface GlistMvpView extends MvpView {
        void showGoodsList(GoodListModel model);
    }
}
