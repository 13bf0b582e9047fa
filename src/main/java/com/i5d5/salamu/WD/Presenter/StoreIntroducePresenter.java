/*
 * Drives a store introduction screen: it requests store details, and adds the store to or removes
 * it from the user's collection, through StoreApi, then hands each typed result to the attached
 * view. Every request runs on the IO scheduler and delivers on the Android main thread. The raw
 * emitted item is cast to the model each callback expects. All three requests share one
 * subscription field, which detachView cancels.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;
import com.i5d5.salamu.WD.Model.StoreInfoModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreIntroducePresenter extends BasePresenter<StoreIntroducePresenter.StroreIntroduceView> {
    private StoreApi storeApi;
    /**
     * Holds only the most recently started request. Each of the three request methods overwrites
     * it, so detachView cancels just the latest one.
     */
    private Subscription subscription;
    public static String TAG = "StoreIntroducePresenter";

    @Inject
    public StoreIntroducePresenter(StoreApi storeApi) {
        this.storeApi = storeApi;
    }
    /**
     * Callbacks the screen implements. Each receives the parsed response model on the main thread
     * because of observeOn.
     */
    public interface StroreIntroduceView extends MvpView{
        void showStoreInfo(StoreInfoModel storeInfoModel);
        void showAddCollectionResult(StoreDeleteModel deleteModel);
        void showRemoveCollectionResult(StoreDeleteModel deleteModel);
    }

    /**
     * The map is sent unchanged as request parameters. Its store_id entry is read only for the
     * debug log, so a missing key logs null rather than failing.
     */
    public void loadStoreInfo(HashMap<String, String> map){
        String store_id = map.get("store_id");
        Log.d(TAG, "addStore: "+store_id);
         subscription =storeApi.getStoreInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "addStore: "+e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                       // The raw Subscriber yields Object, so the cast assumes the info endpoint
                       // emits StoreInfoModel.
                       handleStoreInfo((StoreInfoModel)o);
                    }

                    public void handleStoreInfo(StoreInfoModel storeInfoModel) {
                        getView().showStoreInfo(storeInfoModel);
                    }
                });

    }
    /**
     * Sends the map as collection parameters and passes the returned StoreDeleteModel to
     * showAddCollectionResult. The log after that call is written for every emitted result,
     * whatever its contents say.
     */
    public void  addStoreToCollection(HashMap<String, String> map){
        subscription = storeApi.addStoreToCollectionList(map)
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
                        handleAddResult((StoreDeleteModel) o);
                    }

                    public void handleAddResult(StoreDeleteModel deleteModel) {
                        getView().showAddCollectionResult(deleteModel);
                        Log.d(TAG, "onNext: 收藏店铺成功");
                    }
                });
    }
    /**
     * Same pattern as addStoreToCollection, but against the delete endpoint. The reply goes to
     * showRemoveCollectionResult.
     */
    public void  removeStoreFromCollection(HashMap<String, String> map){
        subscription = storeApi.deleteCollecedStore(map)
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
                        handleRemoveResult((StoreDeleteModel) o);
                    }

                    public void handleRemoveResult(StoreDeleteModel storeDeleteModel) {
                        getView().showRemoveCollectionResult(storeDeleteModel);
                        Log.d(TAG, "onNext: 取消收藏店铺成功");
                    }
                });

    }

    /**
     * Releases the view first, then unsubscribes the latest request so that its callbacks are no
     * longer delivered.
     */
    @Override
    public void detachView() {
        super.detachView();
        if(subscription!=null) {
            subscription.unsubscribe();
        }
    }
}
