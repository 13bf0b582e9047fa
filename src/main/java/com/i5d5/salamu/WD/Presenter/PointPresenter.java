/*
 * Fetches a points list through MySalamApi and passes it to the attached pointView. The request
 * runs on the io scheduler, the result is delivered on the main thread, and detachView cancels the
 * stored subscription.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.PointModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PointPresenter extends BasePresenter<PointPresenter.pointView> {
    MySalamApi mySalamApi;
   /**
    * Handle of the most recent loadPointList call; a new call replaces it, so only that one is
    * cancelled on detach.
    */
   Subscription subscription;
    @Inject
    public PointPresenter(MySalamApi mySalamApi) {
        this.mySalamApi = mySalamApi;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription!=null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Sends map as the query to getPointList and shows the returned PointModel.
     */
    public void loadPointList(HashMap<String,String> map) {
        subscription = mySalamApi.getPointList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PointModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no callback, so it keeps
                        // whatever it showed before.
                        Log.d("bbb", "onNext: " + e.toString());
                    }

                    @Override
                    public void onNext(PointModel pointModel) {
                        handlePointList(pointModel);
                    }
                    public void handlePointList(PointModel pointModel) {
                        getView().showPointList(pointModel);
                        // Logging happens after the view update, so a slow toString() does not
                        // delay the display.
                        Log.d("aaa", "onNext: " + pointModel.toString());
                    }
                });
    }






    public interface pointView extends MvpView{
        void showPointList(PointModel pointModel);
    }
}
