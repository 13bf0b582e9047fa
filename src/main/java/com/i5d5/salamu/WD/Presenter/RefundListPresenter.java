/*
 * Loads the refund list for the given request parameters and passes it to a view. The order API
 * arrives through the injected constructor; loadRefundList calls it on the IO scheduler and
 * delivers results on the Android main thread. Success and failure both end in showRefundList, a
 * failure passing null, and detachView cancels the stored subscription if it is still active.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.RefundListGoodsModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundListPresenter extends BasePresenter<RefundListPresenter.RefundListView> {
    Subscription subscription;
    public static String TAG = "RefundListPresenter";
    OrderApi orderApi;

    @Inject
    public RefundListPresenter(OrderApi orderApi) {
        this.orderApi = orderApi;
    }

    @Override
    public void attachView(RefundListView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Skips unsubscribing when the request has already finished or was cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The map is final because the anonymous subscriber reads its key entry for logging.
     */
    public void loadRefundList(final HashMap<String,String> map) {
        subscription = orderApi.getRefundListDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundListGoodsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported as a null model, so implementations of
                        // showRefundList must handle null.
                        getView().showRefundList(null);
                    }

                    @Override
                    public void onNext(RefundListGoodsModel refundListGoodsModel) {
                        handleRefundList(refundListGoodsModel);

                    }

                    public void handleRefundList(RefundListGoodsModel refundListGoodsModel){
                        // Guards get(0), which would throw on an empty list; the log records the
                        // key parameter and the first entry's add time.
                        if (!refundListGoodsModel.getDatas().getRefund_list().isEmpty()) {
                            Log.d(TAG, "key " + map.get("key") + refundListGoodsModel.getDatas().getRefund_list().get(0).getAdd_time());
                        }
                        getView().showRefundList(refundListGoodsModel);
                    }

                });
    }

    public interface RefundListView extends MvpView{
        void showRefundList(RefundListGoodsModel refundListGoodsModel);
    }


}
