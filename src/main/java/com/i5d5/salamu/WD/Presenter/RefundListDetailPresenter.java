/*
 * Loads refund detail data for the given request parameters and forwards it to a view.
 * loadRefundDetail subscribes to the injected order API on the IO scheduler and observes on the
 * Android main thread, so both view callbacks run on the UI thread. A success reaches
 * showRefundDetail and a failure reaches showError with the exception message.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.RefundListDetailModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundListDetailPresenter extends BasePresenter<RefundListDetailPresenter.RefundListDetailView> {
    @Inject
    OrderApi orderApi;
    /**
     * Stores the subscription returned by the last call to loadRefundDetail.
     */
    Subscription subscription;


    @Inject
    public RefundListDetailPresenter() {
    }

    public void loadRefundDetail(HashMap<String,String> map) {
        subscription = orderApi.getRefundListDetailInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundListDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is passed on unchanged and may be null when the
                        // throwable carries no message.
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(RefundListDetailModel refundListDetailModel) {
                        handleRefundDetail(refundListDetailModel);
                    }


                    // Runs on the main thread because of observeOn, so it can update the view
                    // directly.
                    public void handleRefundDetail(RefundListDetailModel refundListDetailModel){
                        getView().showRefundDetail(refundListDetailModel);
                    }
                });


    }





    public interface RefundListDetailView extends MvpView{

        void showRefundDetail(RefundListDetailModel refundListDetailModel);

        void showError(String error);
    }
}
