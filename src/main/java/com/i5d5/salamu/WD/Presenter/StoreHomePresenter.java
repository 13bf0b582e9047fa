/*
 * Drives the store home screen, which shows home data together with a store ranking. loadStoreHome
 * fetches the home data first and caches it in storeHomeModel, then calls loadStoreRankWithHome
 * with the ranking parameters; that method shows a loading indicator, fetches the ranking and
 * passes both models to showStoreHome. loadStoreRank and loadMoreStoreRank fetch only the ranking,
 * either to replace the shown ranking or to append to it. All requests share one subscription
 * field, so each call replaces the one that detachView would cancel.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.StoreApi;
import com.i5d5.salamu.WD.Model.StoreHomeModel;
import com.i5d5.salamu.WD.Model.StoreRankModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/***
 * 店铺模块Mvp，P层
 */
public class StoreHomePresenter extends BasePresenter<StoreHomePresenter.StoreHomeMvpView> {

    private StoreApi storeApi;
   /**
    * Null until a home response arrives in loadStoreHome; showStoreHome receives whatever is
    * cached at that moment, which is still null if loadStoreRankWithHome runs before any home
    * load.
    */
   private StoreHomeModel storeHomeModel=null;

    private Subscription subscription;

    @Inject
    public StoreHomePresenter(StoreApi storeApi) {
        this.storeApi = storeApi;
    }

    @Override
    public void attachView(StoreHomeMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /***
     * 请求店铺首页数据，成功后再请求店铺排行
     * @param body1 店铺排行的请求参数
     * @param body 首页的请求参数
     */
    public void loadStoreHome(HashMap<String, String> body1,HashMap<String, String> body) {
        // body1 carries the ranking parameters and body the home parameters; body1 is used only
        // after the home response arrives.
        subscription = storeApi.getStoreHomeInfo(body)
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
                        onStoreHomeLoaded((StoreHomeModel) o);
                    }

                    public void onStoreHomeLoaded(StoreHomeModel model) {
                        // Caching must come before the ranking request, because that request's
                        // onNext reads storeHomeModel. Starting it also overwrites subscription,
                        // so detachView then cancels the ranking call, not the finished home call.
                        storeHomeModel=model;
                        loadStoreRankWithHome(body1);
                    }
                });
    }

    /***
     * 请求更多的店铺排行
     * @param body 请求参数
     */
    public void loadMoreStoreRank(HashMap<String, String> body) {
        // Uses the same endpoint as loadStoreRank; only the view callback differs,
        // appendStoreRank, so the view adds to its list instead of replacing it.
        subscription = storeApi.getStoreRank(body)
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
                        onMoreRankLoaded((StoreRankModel) o);
                    }

                    public void onMoreRankLoaded(StoreRankModel model) {
                        getView().appendStoreRank(model);
                    }
                });
    }

    /***
     * 请求店铺排行
     * @param body 请求参数
     */
    public void loadStoreRank(HashMap<String, String> body) {
        subscription = storeApi.getStoreRank(body)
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
                        onRankLoaded((StoreRankModel) o);
                    }

                    public void onRankLoaded(StoreRankModel model) {
                        // Replaces the shown ranking; home data is not involved.
                        getView().showStoreRank(model);
                    }
                });
    }

    /***
     * 请求店铺排行，并与已取得的首页数据一起显示
     * @param body 请求参数
     */
    public void loadStoreRankWithHome(HashMap<String, String> body) {
        // The first subscribeOn(io) is nearest the source, so the network call runs on io. The
        // later subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading(true)
        // happens on the UI thread just before the request starts.
        subscription = storeApi.getStoreRank(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden on failure as well, so it does not stay visible.
                        getView().showLoading(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        onRankWithHomeLoaded((StoreRankModel) o);
                        // The indicator is hidden after the view has the data; onCompleted does
                        // not touch it.
                        getView().showLoading(false);
                    }

                    public void onRankWithHomeLoaded(StoreRankModel model) {
                        getView().showStoreHome(model,storeHomeModel);
                    }
                });
    }

    /***
     * 合并请求店铺排行数据与首页数据
     */
    public void loadStoreRankAndHome(HashMap<String, String> body1, HashMap<String, String> body2) {
        // merge subscribes to both requests at once and emits each result as it arrives, in either
        // order; an error from either one ends the whole stream.
        subscription = Observable.merge(
                storeApi.getStoreRank(body1),
                storeApi.getStoreHomeInfo(body2)
        )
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
                        // Items of both types are only logged here; no view callback is made.
                        Log.d("zhangsan","合并666");
                    }

                });
    }

    /**
     * View接口
     */
    public interface StoreHomeMvpView extends MvpView {
        void showStoreRank(StoreRankModel storeRankModel);

        void showStoreHome(StoreRankModel storeRankModel,StoreHomeModel storeHomeModel);

        /**
         * true shows the loading indicator and false hides it; loadStoreRankWithHome calls it
         * around its request.
         */
        void showLoading(boolean visible);

        void appendStoreRank(StoreRankModel storeList);
    }

}
