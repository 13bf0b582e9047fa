/*
 * Drives an order-confirmation screen: it fetches the order summary and then runs the payment
 * steps through the injected GoodsApi and a URL-based RemoteDataHandler. Two request styles are
 * mixed. requestData and submitPayment use RemoteDataHandler callbacks and check the response
 * code. loadStep2, loadPayCode, loadPayCodeForResult and loadPaySn run Rx observables on the io
 * scheduler and deliver results on the main thread. Every outcome reaches the screen through
 * getView(), and the Rx methods share one subscription field that detachView cancels.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;
import android.util.Log;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.WD.Model.AddressApiModel;
import com.i5d5.salamu.WD.Model.AddressDetails;
import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.CreateCartListModel;
import com.i5d5.salamu.WD.Model.CreateOrderModel;
import com.i5d5.salamu.WD.Model.InVoiceInfo;
import com.i5d5.salamu.WD.Model.PayCodeInfo;
import com.i5d5.salamu.WD.Model.PayConfirmModel;
import com.i5d5.salamu.WD.Model.PayStep2Model;
import com.i5d5.salamu.WD.Model.RepPacDetail;
import com.i5d5.salamu.WD.Model.ResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class CreateOrderPresenter extends BasePresenter<CreateOrderPresenter.CreateMvpView> {
    private GoodsApi goodsApi;
    /**
     * Holds only the latest Rx subscription; each load method overwrites it, so detachView cancels
     * just the most recently started request.
     */
    private Subscription subscription;
    /**
     * Activity context handed to RemoteDataHandler for the callback-style requests.
     */
    private Context context;

    @Inject
    public CreateOrderPresenter(@ActivityContext Context context, GoodsApi goodsApi) {
        this.goodsApi = goodsApi;
        this.context = context;
    }

    @Override
    public void attachView(CreateMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers the case where no Rx method has run yet. Requests started through
        // RemoteDataHandler are not tracked here, so they are not cancelled.
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Fetches the order summary from url. On code 200 it parses the JSON into CreateOrderModel and
     * fans its parts out to the view; a non-200 code and a null model both end in onPayFailed.
     */
    public void requestData(String url, HashMap<String, String> params) {
        RemoteDataHandler.asyncRequest(url, context, params, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData responseData) {
                if (responseData.getCode() == 200) {
                    String json = responseData.getJson();
                    Log.e("devtag", json);
                    // A null model is treated like a failed response below.
                    CreateOrderModel setmodel = CreateOrderModel.newInstanceList(json);
                    if (setmodel != null) {//如果该实体类不是null，则进行一系列设值操作
                        ArrayList<RepPacDetail> rptList = RepPacDetail.newInstanceList(setmodel.getRpt_list());
                        AddressDetails addressDetails = AddressDetails.newInstanceDetails(setmodel.getAddress_info());//地址信息
                        InVoiceInfo invoicelist = InVoiceInfo.newInstanceList(setmodel.getInv_info());

                        String cartsadpter = setmodel.getStore_cart_list();
                        String address = setmodel.getAddress_api();
                        AddressApiModel addressApiModel = AddressApiModel.newInstance(address);
                        // Cart entries are built from three parts of the model: the store cart
                        // list, the raw address_api string (also parsed separately above) and the
                        // store final totals.
                        ArrayList<CreateCartListModel> cartarray = CreateCartListModel.newInstanceList(cartsadpter, address, setmodel.getStore_final_total_list());//商品信息
                        String vat_hash = setmodel.getVat_hash();
                        String freight_hash = setmodel.getFreight_hash();

                        String orderamount = setmodel.getOrder_amount();

                        int pointcash = setmodel.getPoint_cash();
                        String pointcashorder = setmodel.getPoint_cash_order();
                        // setLoading(true) is called before the view receives any data. The show
                        // calls then run in this fixed order, ending with the red packet list.
                        getView().setLoading(true);
                        getView().showAddressDetails(addressDetails);//地址详情
                        getView().showInvoiceInfo(invoicelist);//发票信息
                        getView().showCartList(cartarray);//商品信息的传递和综合
                        getView().showAmounts(vat_hash, freight_hash, orderamount);//三个费用价格
                        getView().showAddressApi(addressApiModel);//地址信息
                        getView().onPointCashUpdated(pointcash, pointcashorder);//积分信息
                        getView().showRedPackets(rptList);
                    } else getView().onPayFailed();
                } else getView().onPayFailed();
            }
        });
    }

    /**
     * Requests the second creation step with params and hands the resulting PayStep2Model to
     * showStep2 on the main thread.
     */
    public void loadStep2(HashMap<String, String> params) {
        // In RxJava 1 the subscribeOn nearest the source decides where the request runs. The later
        // mainThread subscribeOn affects only the doOnSubscribe action.
        subscription = goodsApi.getCreateStep2(params).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view first gets setLoading(true) and then the throwable's
                // message, which can be null.
                getView().setLoading(true);
                getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber receives Object, so the emitted item is cast to PayStep2Model
                // here.
                handleStep2((PayStep2Model) o);
            }

            private void handleStep2(PayStep2Model payStep2Model) {
                getView().showStep2(payStep2Model);
            }
        });
    }

    /**
     * Fetches a payment code and hands the PayCodeInfo to showPayCode; failures go to showError.
     */
    public void loadPayCode(HashMap<String, String> params) {
        subscription = goodsApi.getPayMentCode(params).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handlePayCode((PayCodeInfo) o);
            }

            private void handlePayCode(PayCodeInfo payCodeInfo) {
                getView().showPayCode(payCodeInfo);
            }
        });
    }

    /**
     * Sends the same getPayMentCode request as loadPayCode. Only the view callback differs:
     * showPayCodeForResult instead of showPayCode, so the screen can tell the two uses apart.
     */
    public void loadPayCodeForResult(HashMap<String, String> params){
        subscription = goodsApi.getPayMentCode(params).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handlePayCodeForResult((PayCodeInfo) o);
            }

            private void handlePayCodeForResult(PayCodeInfo payCodeInfo) {
                getView().showPayCodeForResult(payCodeInfo);
            }
        });
    }

    /**
     * Requests the pay serial data and passes only the api_pay_amount string, read through
     * getDatas().getData(), to showPayAmount.
     */
    public void loadPaySn(HashMap<String, String> params) {

        subscription = goodsApi.getPaySn(params).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PayConfirmModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.getMessage());
            }

            @Override
            public void onNext(PayConfirmModel payConfirmModel) {
                handlePaySn(payConfirmModel);
            }

            private void handlePaySn(PayConfirmModel payConfirmModel) {

                getView().showPayAmount(payConfirmModel.getDatas().getData().getApi_pay_amount());
            }
        });
    }


    /**
     * Submits a payment. The response body decides the outcome only when the code is 200; any
     * other code produces no view call at all.
     */
    public void submitPayment(String url, HashMap<String, String> params) {
        RemoteDataHandler.asyncRequest(url, context, params, new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData responseData) {
                if (responseData.getCode() == 200) {
                    String json = responseData.getJson();
                    // Example: a body of exactly 1 calls onPaySuccess, while a body such as
                    // {"error":"x"} shows x through showError.
                    if ("1".equals(json)) {//如果返回值为1则通知成功
                        getView().onPaySuccess();
                    } else {
                        //不为1则进行错误解析并提示
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // An empty object shows nothing. A non-empty object without an error
                            // key makes getString throw, as does a body that is not a JSON object;
                            // the catch below only logs that and does not notify the view.
                            if (jsonObject.length() > 0) {
                                String error = jsonObject.getString("error");
                                getView().showError(error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Callbacks the screen implements. The presenter calls them from main-thread Rx observers and
     * from RemoteDataHandler callbacks.
     */
    public interface CreateMvpView extends MvpView {


        void setLoading(boolean loading);


        void showStep2(PayStep2Model payStep2Model);

        void onPaySuccess();

        void showPayCode(PayCodeInfo payCodeInfo);

        void showError(String error);

        void onPayFailed();

        /**
         * Receives the vat and freight hash strings and the order amount exactly as taken from
         * CreateOrderModel.
         */
        void showAmounts(String vat_hash, String freight_hash, String orderamount);

        void showCartList(ArrayList<CreateCartListModel> cartarray);

        void showInvoiceInfo(InVoiceInfo invoicelist);

        void showAddressDetails(AddressDetails addressDetails);

        void showAddressApi(AddressApiModel addressApiModel);

        void showPayAmount(String api_pay_amount);

        /**
         * Point cash arrives as an int and its order figure as a String, matching the
         * CreateOrderModel getters used in requestData.
         */
        void onPointCashUpdated(int pointcash, String pointcashorder);

        void showRedPackets(List<RepPacDetail> rptList);

        void showPayCodeForResult(PayCodeInfo payCodeInfo);
    }
}
