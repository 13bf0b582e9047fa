/*
 * Fetches a FootModel list and calls the getFootEmpty endpoint through MySalamApi. Both requests
 * run on the io scheduler and report to FootMvpView on the main thread. The two calls share one
 * Subscription field, so starting one replaces the reference to the other, and detachView
 * unsubscribes only the latest.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.FootModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FootPresenter extends BasePresenter<FootPresenter.FootMvpView> {
    public interface FootMvpView extends MvpView {

        void showFootList(FootModel footModel);
        void showError(String error);
    }

    private MySalamApi api;
    private Subscription subscription;

    @Override
    public void attachView(FootMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    @Inject
    public FootPresenter(MySalamApi api) {
        this.api = api;
    }


    /**
     * Errors are ignored, so a failed request leaves the list as it was; each successful emission
     * is passed straight to showFootList.
     */
    public void loadFootList(HashMap<String, String> params) {
        subscription = api.getFootList(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FootModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FootModel footModel) {
                        handleFootList(footModel);

                    }

                    private void handleFootList(FootModel footModel) {

                        getView().showFootList(footModel);
                    }
                });
    }

    /**
     * The datas value of the response is shown through showError rather than a success callback,
     * so the view decides how to present it.
     */
    public void loadFootEmpty(HashMap<String, String> params) {
        subscription = api.getFootEmpty(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModel footModel) {
                        handleFootEmpty(footModel);

                    }

                    private void handleFootEmpty(BaseModel footModel) {

                        // Whatever string the server returns in datas is passed through unchanged.
                        getView().showError(footModel.getDatas());
                    }
                });

    }
}
