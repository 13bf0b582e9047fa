/*
 * Fetches the red packet list for the given request parameters and hands it to the attached view.
 * loadRedPacketList runs the injected API call on the IO scheduler and delivers the result on the
 * Android main thread, where a success goes to showRedPacketList and a failure to showEmpty. The
 * subscription from the latest load is kept so detachView can cancel it.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.RedPacketModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPacPresenter extends BasePresenter<RedPacPresenter.RedPacView> {
    @Inject
    MySalamApi mySalamApi;

    /**
     * Holds the subscription of the most recent load; detachView reads it to cancel the request.
     */
    Subscription subscription;

    @Inject
    public RedPacPresenter() {
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the pending request so no result reaches a view that has already been detached.
        if (subscription != null) subscription.unsubscribe();
    }


    public void loadRedPacketList(HashMap<String,String> map) {
        subscription = mySalamApi.getRedPacketList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RedPacketModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("红包数据1",e.toString());
                        // Every failure is shown to the user as the empty state; the exception
                        // text only goes to the debug log.
                        getView().showEmpty();

                    }

                    @Override
                    public void onNext(RedPacketModel redPacketModel) {
                        handleRedPacketList(redPacketModel);
                    }
                    public void handleRedPacketList(RedPacketModel redPacketModel) {
                        getView().showRedPacketList(redPacketModel);
                    }
                });
    }










    public interface RedPacView extends MvpView{
        void showRedPacketList(RedPacketModel redPacketModel);
        void showEmpty();
    }
}
