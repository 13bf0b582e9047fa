/*
 * Backs the address list screen: it loads addresses, deletes one and submits edits, each through
 * AddressApi on the io scheduler, with results delivered on the main thread to the attached
 * AddressMvpView. Errors reach showError as e.getMessage(), which is null for exceptions created
 * without a message. Three methods send the same getAdEdit request and differ only in where the
 * reply goes: editAddressWithDatas sends it to showMessage, while saveAddressEdit and
 * saveAddressUpdate send it to showError and add debug logging. Every call overwrites the one
 * subscription field, so detachView cancels only the latest request.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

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

public class AddressPresenter extends BasePresenter<AddressPresenter.AddressMvpView> {

    /**
     * showLoading takes a boxed Boolean rather than a primitive, so callers pass autoboxed values.
     */
    public interface AddressMvpView extends MvpView {
        void showAddressList(AddressModel addressList);

        void showLoading(Boolean load);

        void showResult(BaseModel result);

        void showMessage(String message);

        void showError(String result);
    }

    private Subscription subscription;
    private AddressApi addressApi;

    @Inject
    public AddressPresenter(AddressApi addressApi) {
        this.addressApi = addressApi;
    }

    @Override
    public void attachView(AddressMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing here keeps a pending callback from reaching getView(), which returns null
        // once super.detachView has run.
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Shows the indicator on subscribe and passes the AddressModel to showAddressList. Nothing in
     * this presenter calls showLoading(false); ending the indicator is left to the view's
     * showAddressList and showError.
     */
    public void loadAddressList(HashMap<String, String> para) {
        subscription = addressApi.getAdList(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread: RxJava applies the subscribeOn(mainThread)
                        // below this action to it, while the io subscribeOn nearer the source
                        // still carries the request.
                        getView().showLoading(true);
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
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(AddressModel addressList) {
                        handleAddressList(addressList);
                    }

                    public void handleAddressList(AddressModel addressList) {

                        getView().showAddressList(addressList);
                    }
                });
    }

    /**
     * Posts the delete parameters and passes the whole BaseModel to showResult, so the view
     * inspects the fields itself. The doOnSubscribe step is empty, so no loading indicator
     * appears.
     */
    public void deleteAddress(HashMap<String, String> para) {
        subscription = addressApi.getAdDelete(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        handleResult(result);
                    }

                    public void handleResult(BaseModel result) {

                        getView().showResult(result);
                    }
                });
    }

    /**
     * Submits an edit through getAdEdit and shows only the reply's datas string through
     * showMessage.
     */
    public void editAddressWithDatas(HashMap<String, String> para) {
        subscription = addressApi.getAdEdit(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        handleResult(result);
                    }

                    public void handleResult(BaseModel result) {

                        getView().showMessage(result.getDatas());
                    }
                });
    }

    /**
     * Identical to saveAddressUpdate: both post through getAdEdit, log each stage under the
     * debugtag tag, and pass the reply's datas string to showError. Without doOnSubscribe they
     * need only one subscribeOn.
     */
    public void saveAddressEdit(HashMap<String, String> para) {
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
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleResult(baseModel);
                    }

                    public void handleResult(BaseModel result) {
                        Log.d("debugtag", "hehhe");
                        getView().showError(result.getDatas());
                    }
                });
    }

    /**
     * Same request and routing as saveAddressEdit. onCompleted logs only after onNext has
     * delivered the reply, and an error skips both of them.
     */
    public void saveAddressUpdate(HashMap<String, String> para) {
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
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleResult(baseModel);
                    }

                    public void handleResult(BaseModel result) {
                        Log.d("debugtag", "hehhe");
                        getView().showError(result.getDatas());
                    }
                });
    }
}
