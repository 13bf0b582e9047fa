/*
 * Drives the add and edit address screen. Each public method sends one AddressApi request on the
 * RxJava io scheduler, switches back to the Android main thread, and hands the parsed reply or the
 * error text to the attached AdaeMvpView. The view must be attached through attachView before any
 * call, because every callback reaches it through getView. All requests share one subscription
 * field, so detachView cancels only the request started last. Failures go to showError except in
 * editAddressWithDatas and loadAddressList, which only log an error or drop it.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.AddressDetailModel;
import com.i5d5.salamu.WD.Model.AddressIdModel;
import com.i5d5.salamu.WD.Model.AddressModel;
import com.i5d5.salamu.WD.Model.Api.AddressApi;
import com.i5d5.salamu.WD.Model.BaseModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddressAddEditPrenter extends BasePresenter<AddressAddEditPrenter.AdaeMvpView> {

    public interface AdaeMvpView extends MvpView {
        void showAddressList(AddressModel addressList);

        void showAddressInfo(AddressDetailModel.DatasBean.AddressInfoBean addressInfo);

        void showAddressId(AddressIdModel result);

        void showMessage(String message);

        void showError(String result);

        void showLoading(boolean load);
    }

    private Subscription subscription;
    private AddressApi addressApi;

    @Inject
    public AddressAddEditPrenter(AddressApi addressApi) {
        this.addressApi = addressApi;
    }

    @Override
    public void attachView(AdaeMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // This runs after super.detachView has set the view to null, and it stops the latest
        // request from delivering a callback that would then get null from getView().
        if (subscription != null) subscription.unsubscribe();
    }


    /**
     * Posts the new address through getAdAdd and forwards the whole AddressIdModel reply to
     * showAddressId. onCompleted does nothing, so no loading state changes here.
     */
    public void addAddress(HashMap<String, String> para) {
        subscription = addressApi.getAdAdd(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressIdModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("debugtag", e.toString());
                        // e.toString() gives the exception class name together with its message,
                        // unlike the e.getMessage() text that AddressPresenter passes on.
                        getView().showError(e.toString());
                    }

                    @Override
                    public void onNext(AddressIdModel addressIdModel) {
                        handleAddressId(addressIdModel);
                    }

                    public void handleAddressId(AddressIdModel result) {
                        Log.d("debugtag", "hehhe");
                        getView().showAddressId(result);
                    }
                });
    }

    /**
     * Sends the edited fields through getAdEdit and passes the datas string of the BaseModel reply
     * to showMessage. A transport or parse failure goes to showError instead.
     */
    public void editAddress(HashMap<String, String> para) {
        subscription = addressApi.getAdEdit(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.d("debugtag", "completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("debugtag", e.toString());
                        getView().showError(e.toString());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleResult(baseModel);
                    }

                    public void handleResult(BaseModel result) {
                        Log.d("debugtag", "hehhe");
                        getView().showMessage(result.getDatas());
                    }
                });
    }

    /**
     * Sends the same getAdEdit request as editAddress, but routes the reply's datas string to
     * showError. On failure it only logs, so the view receives nothing.
     */
    public void editAddressWithDatas(HashMap<String, String> para) {
        subscription = addressApi.getAdEdit(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.d("debugtag", "completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("debugtag", e.toString());
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        handleResult(result);
                    }

                    public void handleResult(BaseModel result) {
                        Log.d("debugtag", "hehhe");
                        getView().showError(result.getDatas());
                    }
                });
    }

    /**
     * Passes the AddressModel unchanged to showAddressList. The doOnSubscribe action and the
     * onStart override add no behaviour, and onError is empty, so a failed load leaves the view as
     * it was.
     */
    public void loadAddressList(HashMap<String, String> para) {
        subscription = addressApi.getAdList(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddressModel addressModel) {
                        handleAddressList(addressModel);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    public void handleAddressList(AddressModel result) {
                        getView().showAddressList(result);
                    }
                });
    }

    /**
     * Shows the indicator, fetches one address's details and passes only datas.address_info to
     * showAddressInfo. The subscribeOn(mainThread) below doOnSubscribe makes RxJava run
     * showLoading(true) on the main thread. The io subscribeOn nearest the source still carries
     * the network call.
     */
    public void loadAddressDetail(HashMap<String, String> para) {
        subscription = addressApi.getAdinformation(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showLoading(false);
                        getView().showError(e.toString());
                    }

                    @Override
                    public void onNext(AddressDetailModel addressDetailModel) {
                        handleAddressDetail(addressDetailModel);
                    }

                    public void handleAddressDetail(AddressDetailModel result) {
                        // Only onError calls showLoading(false); a successful reply leaves the
                        // indicator state to the view.
                        getView().showAddressInfo(result.getDatas().getAddress_info());
                    }
                });
    }

}
