/*
 * Loads the goods list of a store. loadStoreGoods sends the parameter map to StoreApi on the io
 * scheduler, then on the main thread logs the GoodListModel at debug level and hands it to the
 * view. The request's subscription is kept so detachView can cancel it.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.GoodListModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 店铺全部商品
 */
public class StoreAllPresenter extends BasePresenter<StoreAllPresenter.StoreAllMvpView> {

    private StoreApi storeApi;

    /**
     * Replaced on each loadStoreGoods call; detachView cancels only the one stored last.
     */
    private Subscription subscription;

    @Inject
    public StoreAllPresenter(StoreApi storeApi) {
        this.storeApi = storeApi;
    }

    @Override
    public void attachView(StoreAllMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void loadStoreGoods(HashMap<String, String> body) {
        subscription = storeApi.getStoreGooods(body)
                .subscribeOn(Schedulers.io())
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
                        // The cast assumes getStoreGooods emits a GoodListModel.
                        onGoodListLoaded((GoodListModel) o);
                    }

                    public void onGoodListLoaded(GoodListModel model) {
                        // The log line uses the model's toString, so its output depends on how
                        // GoodListModel formats itself.
                        Log.d("id地址：", "MODEL:" + model);
                        getView().showGoodList(model);
                    }
                });
    }

    public interface StoreAllMvpView extends MvpView {
        void showGoodList(GoodListModel goodListModel);
    }

}
