/*
 * Drives an order-detail screen through three OrderApi requests: load the detail, cancel the order
 * and confirm the order. Each request runs on the io scheduler and reports to the attached
 * OrDetailMvpView on the Android main thread. Only the detail load shows a loading state and
 * passes a failure message to the view. Cancel and confirm pass the server's datas string through
 * and only print their errors. All three requests share one subscription field, which detachView
 * unsubscribes.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.OrderDetailModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrDetailMvpView>{
    /**
     * Reassigned by each of the three request methods, so it always refers to whichever request
     * started last.
     */
    private Subscription subscription;

    private OrderApi orderApi;
    @Inject
    public OrderDetailPresenter(OrderApi orderApi){
        this.orderApi = orderApi;
    }

    @Override
    public void attachView(OrDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing a subscription that has already finished has no effect in RxJava, so only
        // null needs guarding.
        if (subscription != null) subscription.unsubscribe();
    }


    public void loadOrderDetail(HashMap<String, String> params) {
        // The io subscribeOn nearest the source runs the network call there. The later mainThread
        // subscribeOn only sets where doOnSubscribe runs, so showLoading is called on the UI
        // thread before the request starts.
        subscription = orderApi.getOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> getView().showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleOrderDetail((OrderDetailModel) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("luchengs","请求失败+"+e.toString());
                        // getMessage() can be null for some exceptions, so showError may receive
                        // null.
                        getView().showError(e.getMessage());
                    }


                    public void handleOrderDetail(OrderDetailModel m){
                        Log.d("luchengs","请求成功");
                        // The view receives only the order_info bean nested inside the response's
                        // datas, not the whole OrderDetailModel.
                        getView().showOrderDetail(m.getDatas().getOrder_info());
                    }
                });
    }

    /**
     * showLoading and showError are used only by loadOrderDetail. showCancelResult and
     * showConfirmResult each receive the raw datas string of the matching request.
     */
    public interface OrDetailMvpView extends MvpView {
        void showLoading();
        void showOrderDetail(OrderDetailModel.DatasBean.OrderInfoBean model);
        void showConfirmResult(String datas);
        void showCancelResult(String datas);
        void showError(String error);
    }

    public void cancelOrder(HashMap<String, String> params) {
        // Assigning here replaces any detail or confirm subscription still held, so detachView
        // will unsubscribe only this cancel request.
        subscription = orderApi.getOrderCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCancel((BaseModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cancel is only printed, so the view gets no callback and any
                        // state it changed before the request stays as it is.
                        e.printStackTrace();
                    }

                    public void handleCancel(BaseModel model) {
                        // The response is cast to BaseModel, and its datas string goes to the view
                        // unchanged.
                        getView().showCancelResult(model.getDatas());
                    }

                });
    }


    public void confirmOrder(HashMap<String, String> params) {
        // This also takes over the shared subscription field, in the same way cancelOrder does.
        subscription = orderApi.getOrderConfirm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleConfirm((BaseModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with cancel, a failed confirm produces no view callback.
                        e.printStackTrace();
                    }

                    public void handleConfirm(BaseModel model) {
                        getView().showConfirmResult(model.getDatas());
                    }

                });
    }
}
