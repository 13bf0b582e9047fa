/*
 * Fetches the lock-list goods data through OrderApi and hands it to the attached LockListView.
 * loadLockList makes the request on the io scheduler and delivers the result on the Android main
 * thread. A failure reaches the view as null. The view must be attached before loadLockList runs,
 * because every callback calls getView(). detachView unsubscribes the pending request.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.LockListGoodsModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LockListPresenter extends BasePresenter<LockListPresenter.LockListView> {
    public static String logTag = "LockListPresenter";
    /**
     * Holds only the most recent loadLockList request; it stays null until the first call.
     */
    Subscription subscription;
    OrderApi orderApi;

    @Inject
    public LockListPresenter(OrderApi orderApi) {
        this.orderApi = orderApi;
    }

    @Override
    public void attachView(LockListView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach with no load ever started. The isUnsubscribed check skips
        // a subscription that has already been released.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void loadLockList(HashMap<String,String> params) {
        subscription = orderApi.getLockListDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showLockList((LockListGoodsModel) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(logTag,"onError:aaa "+e.toString()+e.getMessage());
                        // Errors are only logged and then reported as showLockList(null), so the
                        // view's implementation must handle a null model.
                        getView().showLockList(null);
                    }
                    public void showLockList(LockListGoodsModel m) {
                        getView().showLockList(m);
                        Log.d(logTag, "onNext: 888888888888888888"+m);
                    }
                });
    }
    public interface LockListView extends MvpView {
        void showLockList(LockListGoodsModel m);
    }
}
