/*
 * Loads area lists for address entry and hands each AreaModel to the attached AdAreaMvpView. Both
 * public methods show the loading indicator when the request is subscribed, run the call on the io
 * scheduler, deliver on the main thread, and clear the indicator on both success and failure.
 * Errors are not otherwise reported to the view. The methods share one subscription field, so
 * detachView cancels only the request started last.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.AddressApi;
import com.i5d5.salamu.WD.Model.AreaModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddressAreaPrsenter extends BasePresenter<AddressAreaPrsenter.AdAreaMvpView> {

    public interface AdAreaMvpView extends MvpView {
        void showAreas(AreaModel areaList);

        void showLoading(boolean load);
    }

    private Subscription subscription;
    private AddressApi addressApi;

    @Inject
    public AddressAreaPrsenter(AddressApi addressApi) {
        this.addressApi = addressApi;
    }

    @Override
    public void attachView(AdAreaMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Sends the HashMap to getAdArea. The doOnSubscribe action runs on the main thread because the
     * later subscribeOn(mainThread) governs it. The network call stays on io, set by the
     * subscribeOn nearest the source.
     */
    public void loadAreas(HashMap<String, String> para) {
        subscription = addressApi.getAdArea(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreaModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only ends the loading state; the Throwable is neither logged
                        // nor passed on.
                        getView().showLoading(false);
                    }

                    @Override
                    public void onNext(AreaModel areaModel) {
                        handleAreas(areaModel);
                    }

                    public void handleAreas(AreaModel result) {
                        getView().showLoading(false);
                        getView().showAreas(result);
                    }
                });
    }

    /**
     * Follows the same flow as loadAreas, except that getNokeyArea takes a single string instead
     * of a parameter map. The result goes to the same showAreas callback, so the view cannot tell
     * which method produced it.
     */
    public void loadNokeyAreas(String i) {
        subscription = addressApi.getNokeyArea(i)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreaModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showLoading(false);
                    }

                    @Override
                    public void onNext(AreaModel areaNokeyLiat) {
                        handleAreas(areaNokeyLiat);
                    }

                    public void handleAreas(AreaModel result) {
                        getView().showLoading(false);
                        getView().showAreas(result);
                    }
                });
    }

}
