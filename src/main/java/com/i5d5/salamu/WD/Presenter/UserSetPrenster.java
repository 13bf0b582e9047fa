/*
 * Handles account settings requests through UserSetApi. It checks whether a phone number is bound,
 * reads a payment state flag, and requests account cancellation. Each request is subscribed on the
 * IO scheduler with results observed on the main thread. The latest request is kept in one
 * subscription field that detachView cancels. The phone and payment checks both decode a
 * VerifyPhModel, and only its state flag, plus the mobile number for the phone check, reach the
 * view.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.VerifyPhModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSetPrenster extends BasePresenter<UserSetPrenster.UserMvpView> {
    private UserSetApi userSetApi;
    private Subscription subscription;

    @Inject
    public UserSetPrenster(UserSetApi userSetApi) {
        this.userSetApi = userSetApi;
    }

    /**
     * showCancelError is the only failure callback. The phone and payment checks give the view no
     * call when their request fails.
     */
    public interface UserMvpView extends MvpView {
        void showPhoneState(boolean state, String mobile);

        void showPaymentState(boolean state);

        void showCancelError();

        void showMessage(String message);
    }

    @Override
    public void attachView(UserMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * Passes the map as request parameters. The reply's state flag and mobile number go straight
     * to showPhoneState.
     */
    public void checkPhoneBound(HashMap<String, String> map) {
        subscription = userSetApi.getHasPhone(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handlePhone((VerifyPhModel) o);
                    }

                    public void handlePhone(VerifyPhModel o) {
                        getView().showPhoneState(o.getDatas().isState(), o.getDatas().getMobile());
                    }
                });

    }

    /**
     * Reuses VerifyPhModel for the payment reply, but only its state flag is read. The flag goes
     * to showPaymentState.
     */
    public void checkPayment(HashMap<String, String> map) {
        subscription = userSetApi.getHasPayment(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handlePayment((VerifyPhModel) o);
                    }

                    public void handlePayment(VerifyPhModel o) {
                        getView().showPaymentState(o.getDatas().isState());
                    }
                });
    }

    /**
     * A failed request calls showCancelError. A successful reply shows the fixed message only when
     * getDatas() equals the string "1". For any other value, such as "0", no view method is
     * called.
     */
    public void cancelAccount(HashMap<String, String> map) {
        subscription = userSetApi.getCancel(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showCancelError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCancel((BaseModel) o);
                    }

                    public void handleCancel(BaseModel o) {
                        if (o.getDatas().equals("1")) {
                            getView().showMessage("注销成功");
                        }

                    }
                });

    }
}
