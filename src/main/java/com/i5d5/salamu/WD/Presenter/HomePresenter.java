/*
 * Loads the home-screen goods list and the user's sign state, and submits a sign request, all
 * through GoodsApi, passing each result to the attached HomeMvpView. Each request runs on the io
 * scheduler and reports back on the Android main thread. Each kind of request keeps its
 * Subscription in its own field, so detachView can cancel all three. attachView must run before
 * any load call, because every callback reaches the view through getView().
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.GoodListModel;
import com.i5d5.salamu.WD.Model.SignModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomePresenter.HomeMvpView> {
    private GoodsApi goodsApi;
    /**
     * Holds only the latest goods-list request, because a second loadHomeGoods call replaces the
     * reference.
     */
    private Subscription subscription;
    private Subscription signStateSubscription;
    private Subscription signSubscription;

    @Inject
    public HomePresenter(GoodsApi goodsApi) {
        this.goodsApi = goodsApi;
    }

    @Override
    public void attachView(HomeMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing after detach keeps pending callbacks from reaching a view that has gone.
        // Each field is null-checked because a request kind may never have been started.
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (signStateSubscription != null) {
            signStateSubscription.unsubscribe();
        }
        if (signSubscription != null) {
            signSubscription.unsubscribe();
        }
    }

    public void loadHomeGoods(HashMap<String, String> params) {
        // The raw Subscriber gives onNext a plain Object, so it is cast to GoodListModel. Any
        // other emitted type would throw ClassCastException there.
        subscription = goodsApi.getGoodsList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the goods-list request reports failure to the view; both sign requests have
                // an empty onError and leave the view unchanged.
                getView().showError();
            }

            @Override
            public void onNext(Object o) {
                handleGoodsList((GoodListModel) o);
            }

            public void handleGoodsList(GoodListModel model) {
                getView().showGoodsList(model);
            }
        });
    }
    
    public void loadSignState(String username) {
        // Here observeOn comes before subscribeOn, but subscribeOn still moves the network call to
        // io and results are still delivered on the main thread.
        signStateSubscription = goodsApi.getHasSign(username).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleSign((SignModel) o);
            }

            public void handleSign(SignModel model) {
                // The view gets the state and result strings unpacked, whereas sign passes the
                // whole SignModel.
                getView().showSignState(model.getState(),model.getResult());
            }
        });
    }



    public void sign(HashMap<String,String> params){
        signSubscription = goodsApi.getSign(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleSign((SignModel) o);
            }

            public void handleSign(SignModel model) {
                getView().showSign(model);
            }
        });
    }

    public interface HomeMvpView extends MvpView {
        void showGoodsList(GoodListModel model);

        void showSignState(String state, String result);
        void showSign(SignModel model);

        void showError();
    }

}
