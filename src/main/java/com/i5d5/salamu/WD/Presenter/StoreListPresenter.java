/*
 * Runs store searches for a list screen. searchStores sends the query map through StoreApi on the
 * IO scheduler. On the main thread it passes the StoreListModel to showStores, or calls showError
 * when the request fails. One subscription field tracks the latest search, and attaching a view
 * cancels any search still pending.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.StoreListModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreListPresenter extends BasePresenter<StoreListPresenter.StoerListView> {
    private StoreApi storeApi;
    private Subscription subscription;

    @Inject
    public StoreListPresenter(StoreApi storeApi) {
        this.storeApi = storeApi;
    }

    public interface StoerListView extends MvpView{
        void showStores(StoreListModel data);
        void showError();
    }
    @Override
    public void attachView(StoerListView mvpView) {
        super.attachView(mvpView);
//        在 attachView（）时取消之前的订阅
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }

    /**
     * Nothing is cancelled on detach here. A pending search is cleaned up only at the next
     * attachView.
     */
    @Override
    public void detachView() {
        super.detachView();

    }

    /**
     * A new call replaces the stored subscription without unsubscribing the earlier one. Both
     * searches then deliver to the view, in the order their responses arrive.
     */
    public void  searchStores(HashMap<String,String> map){
        subscription = storeApi.getStoreSearch(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleStores((StoreListModel) o);
                    }

                    public void handleStores(StoreListModel storeModel) {
                        getView().showStores(storeModel);
                    }
                });
    }
}
