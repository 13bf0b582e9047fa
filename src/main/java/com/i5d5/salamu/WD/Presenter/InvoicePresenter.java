/*
 * Fetches, adds and deletes invoices and loads invoice content through GoodsApi, then hands each
 * outcome to the attached InvoiceMvpView. Every call subscribes on the io scheduler and observes
 * on the Android main thread. Each callback casts the emitted Object to the expected model before
 * passing it on. All four request methods store their Subscription in one shared field, so
 * starting a request overwrites that reference and detachView cancels only the most recently
 * started one. The view must be attached before any call, since callbacks use getView().
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.InvoiceModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoicePresenter extends BasePresenter<InvoicePresenter.InvoiceMvpView> {
    private GoodsApi goodsApi;
    /**
     * Shared by loadInvoice, loadInvoiceContent, addInvoice and deleteInvoice; it holds whichever
     * of them was started last.
     */
    private Subscription subscription;

    @Inject
    public InvoicePresenter(GoodsApi goodsApi) {
        this.goodsApi = goodsApi;
    }

    @Override
    public void attachView(InvoiceMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops a pending result from reaching the detached view. The null check
        // covers a presenter that never made a request.
        if (subscription != null) subscription.unsubscribe();
    }

    public void loadInvoice(HashMap<String, String> params) {
        subscription = goodsApi.getInvoice(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleInvoice((InvoiceModel) o);

            }

            public void handleInvoice(InvoiceModel model) {
                getView().showInvoice(model);
            }
        });
    }
    public void loadInvoiceContent(HashMap<String, String> params) {
        // Same flow as loadInvoice, except that the InvoiceModel is routed to showInvoiceContent.
        subscription = goodsApi.getInvoiceContent(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleInvoice((InvoiceModel) o);

            }

            public void handleInvoice(InvoiceModel model) {
                getView().showInvoiceContent(model);
            }
        });
    }

    public void addInvoice(HashMap<String, String> params) {
        subscription = goodsApi.getInvoiceAdd(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the view still gets showInvoiceAdd, with a newly constructed empty
                // InvoiceModel, so it sees an empty model instead of no callback.
                getView().showInvoiceAdd(new InvoiceModel());
            }

            @Override
            public void onNext(Object o) {
                handleInvoice((InvoiceModel) o);
            }

            public void handleInvoice(InvoiceModel model) {
                getView().showInvoiceAdd(model);
            }
        });
    }


    public void deleteInvoice(HashMap<String, String> params) {
        subscription = goodsApi.getInvoiceDel(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Deletion emits a BaseModel, and only its datas string is forwarded to the view.
                handleBase((BaseModel) o);
            }

            public void handleBase(BaseModel model) {
                getView().showDeleteResult(model.getDatas());
            }
        });
    }


    /**
     * Screen callbacks, each called on the main thread once its matching request emits.
     */
    public interface InvoiceMvpView extends MvpView {
        void showInvoice(InvoiceModel d);
        void showDeleteResult(String s);
        void showInvoiceContent(InvoiceModel d);
        void showInvoiceAdd(InvoiceModel d);
    }
}
