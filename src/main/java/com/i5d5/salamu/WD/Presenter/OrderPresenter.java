/*
 * Loads, changes and pays orders for an attached OrderMvpView. Each public method sends one
 * request, either through OrderApi as an Rx Observable or through RemoteDataHandler.asyncPost, and
 * passes the outcome to one view callback. For the Rx calls, the network work runs on the io
 * scheduler and observeOn moves each result and error to the Android main thread before getView()
 * is used. Every Rx call stores its handle in the one shared subscription field, so a later call
 * replaces the earlier handle and detachView cancels only the newest request.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.Api.OrderApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.OrderModel;
import com.i5d5.salamu.WD.Model.PayCodeInfo;
import com.i5d5.salamu.WD.Model.PayConfirmModel;
import com.i5d5.salamu.WD.Model.ResponseData;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderPresenter.OrderMvpView> {

    private OrderApi orderApi;
    /**
     * Holds the handle of the most recently started Rx request only, and is overwritten by every
     * load, cancel, delete, confirm and pay-code call.
     */
    private Subscription subscription;
    /**
     * Context bound under the ActivityContext qualifier, used only as the context argument of
     * RemoteDataHandler.asyncPost in submitRemoteRequest.
     */
    private Context context;

    @Inject
    public OrderPresenter(@ActivityContext Context context,OrderApi orderApi) {
        this.orderApi = orderApi;
        this.context = context;
    }

    @Override
    public void attachView(OrderMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // The base class detaches first, then the latest request is unsubscribed so that its
        // onNext and onError no longer reach this presenter; earlier requests whose handles were
        // overwritten keep running.
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Fetches the order list for the given state, with the query fields in map, and shows a
     * loading indicator for the duration; loading is cleared only in onNext or onError, not in
     * onCompleted.
     */
    public void loadOrderList(HashMap<String, String> map, String state) {
        subscription = orderApi.getOrderList(state, map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) decides where this action runs, so
                        // setLoading(true) touches the view on the main thread, while the earlier
                        // subscribeOn(io) still moves the getOrderList source onto an io thread.
                        getView().setLoading(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("mingdas",e.toString());
                        getView().setLoading(false);
                        // The view receives e.toString(), which is the exception class name
                        // followed by its message, not a server-supplied text.
                        getView().showError(e.toString());
                    }

                    @Override
                    public void onNext(OrderModel o) {
                        handleOrderList(o);
                    }

                    public void handleOrderList(OrderModel o){
                        Log.d("mingdas","可以到这里orderfragment");
                        getView().setLoading(false);
                        getView().showOrderList(o);
                    }
                });
    }

    /**
     * Same getOrderList request as loadOrderList, but no loading indicator is shown, errors are
     * only logged, and the result goes to showSilentOrderList instead of showOrderList.
     */
    public void loadOrderListSilently(HashMap<String, String> map,String state) {
        subscription = orderApi.getOrderList(state,map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderModel>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.d("mingdas",e.toString());
                    }
                    @Override
                    public void onNext(OrderModel o) {
                        handleSilentOrderList(o);
                    }
                    public void handleSilentOrderList(OrderModel o){
                        getView().showSilentOrderList(o);
                    }
                });
    }

    /**
     * Sends the cancel request; the datas string of the BaseModel reply is shown through
     * showMessage, and a failed call reaches showError.
     */
    public void cancelOrder(final HashMap<String,String> map) {
        subscription = orderApi.getOrderCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.toString());
                    }
                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleCancelResult(baseModel);
                    }
                    public void handleCancelResult(BaseModel baseModel){
                        getView().showMessage(baseModel.getDatas());
                    }
                });
    }

    /**
     * Sends the delete request; the reply's datas string is passed to showCancelResult, so the
     * view reports deletes through that callback rather than through showMessage as cancelOrder
     * does.
     */
    public void deleteOrder(HashMap<String,String> map){
        subscription = orderApi.getOrderDelete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.toString());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleDeleteResult(baseModel);
                    }

                    public void handleDeleteResult(BaseModel baseModel){
                        getView().showCancelResult(baseModel.getDatas());
                    }
                });
    }

    /**
     * Sends the confirm request and passes the reply's datas string to showConfirmResult; a
     * failure goes to showError.
     */
    public void confirmOrder(HashMap<String,String> map){
        subscription = orderApi.getOrderConfirm(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.toString());
            }

            @Override
            public void onNext(BaseModel baseModel) {
                handleConfirmResult(baseModel);
            }

            public void handleConfirmResult(BaseModel baseModel){
                getView().showConfirmResult(baseModel.getDatas());
            }
        });
    }

    /**
     * Requests a payment code through getPayMentCode and hands the PayCodeInfo to showPayCode.
     */
    public void loadPayCode(HashMap<String,String> map){
        subscription = orderApi.getPayMentCode(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayCodeInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.toString());
                    }

                    @Override
                    public void onNext(PayCodeInfo payCodeInfo) {
                        handlePayCode(payCodeInfo);
                    }

                    public void handlePayCode(PayCodeInfo payCodeInfo){
                        getView().showPayCode(payCodeInfo);
                    }
                });
    }

    /**
     * Issues the same getPayMentCode request as loadPayCode; only the view callback differs, so
     * the caller chooses showQrPayCode by calling this method.
     */
    public void loadPayQrCode(HashMap<String,String> map){
        subscription = orderApi.getPayMentCode(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayCodeInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.toString());
                    }

                    @Override
                    public void onNext(PayCodeInfo payCodeInfo) {
                        handleQrPayCode(payCodeInfo);
                    }

                    public void handleQrPayCode(PayCodeInfo payCodeInfo){
                        getView().showQrPayCode(payCodeInfo);
                    }
                });
    }
    /**
     * Posts data to url and reads the reply body: a 200 reply whose body is exactly "1" calls
     * showActionSuccess, and a 200 reply holding a JSON object with an error field shows that
     * field. For example, a body of {"error":"bad"} leads to showError("bad").
     */
    public void submitRemoteRequest(String url, HashMap<String,String> data) {
        RemoteDataHandler.asyncPost(url, context, data, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData data) {
                // Replies with any code other than 200 are dropped without a view callback.
                if (data.getCode() == 200) {
                    String json = data.getJson();
                    // The comparison is on the raw body text, so "1" surrounded by whitespace or
                    // wrapped in quotes takes the else branch.
                    if ("1".equals(json)) {
                        getView().showActionSuccess();
                    } else {
                        try {
                            JSONObject obj = new JSONObject(json);
                            // An empty object {} passes parsing but shows nothing.
                            if (obj.length() > 0) {
                                // getString throws JSONException when the error key is absent,
                                // which sends a non-empty object without that key to the catch
                                // below.
                                String errMsg = obj.getString("error");
                                getView().showError(errMsg);
                            }
                        } catch (JSONException e) {
                            // Bodies that are not a JSON object, such as "0", also end up here;
                            // they are printed to the log and the view is not told.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void loadPaySn(HashMap<String,String> map){
        subscription = orderApi.getPaySn(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayConfirmModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(PayConfirmModel payConfirmModel) {
                        handlePaySn(payConfirmModel);
                    }

                    public void handlePaySn(PayConfirmModel payConfirmModel){

                    }
                });

    }



    /**
     * Contract the view fulfils; callbacks from the Rx-based methods arrive on the main thread
     * because of observeOn(AndroidSchedulers.mainThread()).
     */
    public interface OrderMvpView extends MvpView {

        void showSilentOrderList(OrderModel models);

        void setLoading(boolean loading);

        void showOrderList(OrderModel orderModel);

        void showError(String error);

        void showActionSuccess();

        void showPayCode(PayCodeInfo payCodeInfo);

        void showConfirmResult(String s);

        void showCancelResult(String message);

        void showQrPayCode(PayCodeInfo qrCodeInfo);

        void showPaySn(String paySnInfo);

        void  showMessage(String message);
    }
}
