/*
 * Issues two MySalamApi requests, redpacforgetlist and getRedPac. Each request runs on the io
 * scheduler and its parsed result is delivered to GetRedpacView on the main thread, while errors
 * from either one are ignored.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.GetRedPacModel;
import com.i5d5.salamu.WD.Model.UploadHeadModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetRedPacPresenter extends BasePresenter<GetRedPacPresenter.GetRedpacView> {
    MySalamApi api;
    Subscription subscription;

    /**
     * The view needs one callback for the list result and one for the getRedPac response, which
     * arrives as an UploadHeadModel.
     */
    public interface GetRedpacView extends MvpView {
        void showredpaclist(GetRedPacModel redPacModel);

        void showRedpacmoneygetsuess(UploadHeadModel heroModel);
    }

    @Inject
    public GetRedPacPresenter(MySalamApi api) {
        this.api = api;
    }

    /**
     * params is a raw HashMap passed to redpacforgetlist as it is. The parsed model is logged and
     * then shown through showredpaclist.
     */
    public void loadRedPacList(HashMap params) {
        api.redpacforgetlist(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRedPacModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetRedPacModel getRedPacModel) {
                        handleRedPacList(getRedPacModel);
                    }

                    private void handleRedPacList(GetRedPacModel getRedPacModel) {
                        Log.d("红包领取11", getRedPacModel + "");
                        getView().showredpaclist(getRedPacModel);
                    }
                });
    }

    public void getRedPac(HashMap params) {
        Log.d("红包离景区", params.toString());
        // observeOn comes before subscribeOn here, but the request still runs on io and onNext is
        // still delivered on the main thread. The UploadHeadModel response goes to
        // showRedpacmoneygetsuess.
        api.getRedPac(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<UploadHeadModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UploadHeadModel uploadHeroModel) {
                        handleRedPac(uploadHeroModel);
                    }

                    private void handleRedPac(UploadHeadModel uploadHeroModel) {


                        getView().showRedpacmoneygetsuess(uploadHeroModel);
                    }
                });
    }
}
