/*
 * Presents the shopping cart. Each public method sends a parameter map through the injected
 * ShopApi, runs the request on the io scheduler and hands the decoded result to the attached
 * ShopMvpView on the Android main thread. Every request writes its Subscription into one shared
 * field, replacing the previous one, and detachView cancels whatever that field holds at that
 * moment. Both delete methods end in onDeleteSuccess, while the other methods pass cart-list,
 * quantity or message data to the view.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.ShopApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.ShopListModel;
import com.i5d5.salamu.WD.Model.ShopUpNumModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 购物车
 */
public class ShopPresenter extends BasePresenter<ShopPresenter.ShopMvpView> {

    private ShopApi shopApi;

    /**
     * Holds only the most recent request; each load or delete call overwrites it, so detachView
     * can cancel just that one.
     */
    private Subscription subscription;

    @Inject
    public ShopPresenter(ShopApi shopApi) {
        this.shopApi = shopApi;
    }

    @Override
    public void attachView(ShopMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers detaching before any request was made; unsubscribing stops a
        // pending result from reaching onNext after the view is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 获取购物车列表
     *
     * @param body 请求参数
     */
    public void loadCartList(HashMap<String, String> body) {
        // In RxJava 1, subscribeOn affects the source wherever it sits in the chain, so the
        // request runs on io even though observeOn comes first; observeOn moves onNext onto the
        // main thread before the view is touched.
        subscription = shopApi.getCartList(body)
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
                        // The cast relies on getCartList emitting a ShopListModel; any other type
                        // throws ClassCastException here.
                        onCartListLoaded((ShopListModel) o);
                    }

                    public void onCartListLoaded(ShopListModel model) {
                        getView().showCartList(model);
                    }
                });
    }

    /***
     * 删除购物车商品
     *
     * @param body 请求参数
     */
    public void deleteCartItem(HashMap<String, String> body) {
        // Single-item delete; the response content is not read, and its arrival alone triggers
        // onDeleteSuccess.
        subscription = shopApi.getDelCart(body)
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
                        onCartItemDeleted((BaseModel) o);
                    }

                    public void onCartItemDeleted(BaseModel model) {
                        getView().onDeleteSuccess();
                    }
                });
    }

    /***
     * 删除多条购物车商品
     * @param body 请求参数
     */
    public void deleteMoreCart(HashMap<String, String> body) {
        // Multi-item delete through getDelMoreCart; like the single delete, it signals success
        // without reading the returned BaseModel.
        subscription = shopApi.getDelMoreCart(body)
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
                        onMoreCartDeleted((BaseModel) o);
                    }

                    public void onMoreCartDeleted(BaseModel model) {
                        getView().onDeleteSuccess();
                    }
                });
    }


    /***
     * 删除购物车商品，并把返回的数据交给视图
     * @param body 请求参数
     */
    public void refreshCartAfterDelete(HashMap<String, String> body) {
        // Calls the same multi-delete endpoint as deleteMoreCart, but forwards the response's
        // datas text to showError instead of calling onDeleteSuccess.
        subscription = shopApi.getDelMoreCart(body)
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
                        onCartRefreshed((BaseModel) o);
                    }

                    public void onCartRefreshed(BaseModel model) {
                        getView().showError(model.getDatas());
                    }
                });
    }

    /***
     * 更新购物车商品数量
     * @param body 请求参数
     */
    public void loadUpNum(HashMap<String, String> body) {
        // Only the nested datas part of the ShopUpNumModel reaches the view, as a DatasBean.
        subscription = shopApi.getUpNum(body)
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
                        onUpNumLoaded((ShopUpNumModel) o);
                    }

                    public void onUpNumLoaded(ShopUpNumModel model) {
                        getView().showUpNumResult(model.getDatas());
                    }
                });
    }

    /**
     * Callbacks the attached view supplies; successful ShopApi results reach them on the main
     * thread.
     */
    public interface ShopMvpView extends MvpView {
        void showLoading();

        void showCartList(ShopListModel shopListModel);

        void showUpNumResult(ShopUpNumModel.DatasBean datasBean);

        void showError(String errorMsg);

        void onDeleteSuccess();


    }


}
