/*
 * Backs a store page header. It loads the header data, and adds the store to or removes it from
 * the user's collection, through StoreApi. Each typed result goes to the matching StoreMvpView
 * callback. All three requests run their network work on the IO scheduler and report on the main
 * thread. They share one subscription field, which detachView cancels.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;
import com.i5d5.salamu.WD.Model.StoreHeadModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StorePresenter extends BasePresenter<StorePresenter.StoreMvpView>{
   private StoreApi storeApi;
   /**
    * Only the latest of the three requests is held here, so detachView cancels that one alone.
    */
   private Subscription subscription;
    @Inject
    public StorePresenter(StoreApi storeApi) {
        this.storeApi = storeApi;
    }
    /**
     * Callbacks the store page implements. Adding and removing a collection entry both report a
     * StoreDeleteModel.
     */
    public interface StoreMvpView extends  MvpView{
        void showStoreHead(StoreHeadModel storeHeadModel);
        void showAddCollectionResult(StoreDeleteModel deleteModel);
        void showRemoveCollectionResult(StoreDeleteModel deleteModel);
    }

    @Override
    public void attachView(StoreMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if(subscription!= null){
            subscription.unsubscribe();
        }
    }

    public void loadStoreHead(HashMap<String,String> map){
        // observeOn is listed before subscribeOn here. In RxJava, subscribeOn governs the source
        // wherever it sits in the chain, so the request still runs on IO and results still arrive
        // on the main thread.
        subscription = storeApi.getStoreHead(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the header endpoint emits StoreHeadModel.
                        handleStoreHead((StoreHeadModel) o);
                    }

                    public void handleStoreHead(StoreHeadModel headModel) {
                        getView().showStoreHead(headModel);
                    }
                });
    }
    /**
     * Uses the same chain order as loadStoreHead, with the same threading. The StoreDeleteModel
     * reply goes to showAddCollectionResult.
     */
    public void addToCollection(HashMap<String , String > map){
        subscription =storeApi.addStoreToCollectionList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                            handleAddResult((StoreDeleteModel) o);
                    }

                    public void handleAddResult(StoreDeleteModel deleteModel) {
                        getView().showAddCollectionResult(deleteModel);
                    }
                });
    }
    /**
     * Uses subscribeOn before observeOn, which has the same threading effect as the two methods
     * above. The reply goes to showRemoveCollectionResult.
     */
    public void removeFromCollection(HashMap<String ,String> map){
        subscription = storeApi.deleteCollecedStore(map).subscribeOn(Schedulers.io())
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
                        handleRemoveResult((StoreDeleteModel) o);
                    }

                    public void handleRemoveResult(StoreDeleteModel deleteModel) {
                        getView().showRemoveCollectionResult(deleteModel);
                    }
                });
    }
}
