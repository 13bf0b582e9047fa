/*
 * Manages the stores the user has collected. One method fetches that list and another removes a
 * store; each sends its parameter map through MySalamApi on the io scheduler and gives the decoded
 * model to the view on the main thread. Both calls write the same subscription field. The class
 * does not override attachView or detachView, so it relies on BasePresenter's handling and does
 * not unsubscribe itself.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.StoreCollListModel;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已收藏的店铺
 */
public class StoreCollectionPresenter extends BasePresenter<StoreCollectionPresenter.StoreCollectionView> {

    /**
     * Holds the simple class name, StoreCollectionPresenter.
     */
    public static String TAG = StoreCollectionPresenter.class.getSimpleName();

    MySalamApi mySalamApi;
    /**
     * Package-visible and overwritten by each request, so it refers to whichever call started
     * last.
     */
    Subscription subscription;

    @Inject
    public StoreCollectionPresenter(MySalamApi mySalamApi) {
        this.mySalamApi = mySalamApi;
    }

    /***
     * 获取已收藏的店铺
     * @param body 请求参数
     */
    public void loadStoreCollectionList(HashMap<String, String> body) {
        // subscribeOn(io) puts the network call on a background thread; observeOn(mainThread)
        // moves onNext back to the UI thread before the view is touched.
        subscription = mySalamApi.getStoreCollectionList(body)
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
                        // The cast assumes getStoreCollectionList emits a StoreCollListModel.
                        onCollectionListLoaded((StoreCollListModel) o);
                    }

                    public void onCollectionListLoaded(StoreCollListModel model) {
                        getView().showStoreCollectionList(model);
                    }
                });

    }


    /**
     * 删除指定的店铺
     */
    public void removeStoreFromCollection(HashMap<String, String> body) {
        // The whole StoreDeleteModel goes to the view, so the view decides how to read the result
        // of the removal.
        subscription = mySalamApi.deleteStoreFromCollection(body)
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
                        onStoreRemoved((StoreDeleteModel) o);
                    }

                    public void onStoreRemoved(StoreDeleteModel model) {
                        getView().showDeleteResult(model);
                    }
                });
    }


    /**
     * View callbacks for the collected-store screen, one for the list and one for the removal
     * result.
     */
    public interface StoreCollectionView extends MvpView {
        void showStoreCollectionList(StoreCollListModel storeCollListModel);

        void showDeleteResult(StoreDeleteModel storeDeleteModel);
    }
}
