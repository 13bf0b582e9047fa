/*
 * Loads the newest stores into a view. loadNewStores calls StoreApi with the given map on the IO
 * scheduler and forwards the StoreNewModel to showNewStores on the main thread. The subscription
 * field keeps the handle of the latest request.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.StoreNewModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreNewPresenter extends BasePresenter<StoreNewPresenter.StoreNewView> {
    StoreApi storeApi;
    private static final String TAG = "StoreNewPresenter";
    Subscription subscription;

    @Inject
    public StoreNewPresenter(StoreApi storeApi) {
        this.storeApi = storeApi;
    }
    public  interface StoreNewView extends MvpView{
         void showNewStores(StoreNewModel storeNewModel);
    }

    @Override
    public void attachView(StoreNewView mvpView) {
        super.attachView(mvpView);
    }
    /**
     * The map goes to the endpoint unchanged as request parameters. Each call replaces the stored
     * subscription.
     */
    public void loadNewStores(HashMap<String,String> map){
        subscription = storeApi.getStoreNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the endpoint emits StoreNewModel.
                        handleNewStores((StoreNewModel) o);
                    }

                    // The first goods item is read only when the list is non-empty, because get(0)
                    // on an empty list would throw IndexOutOfBoundsException. The view is notified
                    // in both cases.
                    public void handleNewStores(StoreNewModel storeNewModel) {
                        if (!storeNewModel.getDatas().getGoods_list().isEmpty()) {
                            Log.d(TAG, "onNext: 878787878"+storeNewModel.getDatas().getGoods_list().get(0).getGoods_addtime_text());
                        }
                        getView().showNewStores(storeNewModel);
                    }
                });
    }
}
