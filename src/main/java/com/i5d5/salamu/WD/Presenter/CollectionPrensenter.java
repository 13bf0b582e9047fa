/*
 * Loads a collection list and deletes entries from it through MySalamApi. Requests run on the io
 * scheduler and their replies go to the attached CollecMvpView on the main thread. Neither method
 * shows a loading state or reports failures, since both onError handlers are empty. Listing and
 * deleting keep separate subscriptions, so detachView cancels the latest of each.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.CollectionGModel;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionPrensenter extends BasePresenter<CollectionPrensenter.CollecMvpView> {

    public interface CollecMvpView extends MvpView {
        void showCollections(CollectionGModel collectionGList);

        void showMessage(String message);
    }

    private Subscription subscription;
    /**
     * Separate from subscription, so a delete started while the list is loading does not overwrite
     * the list request's handle.
     */
    private Subscription delSubscription;
    private MySalamApi mySalamApi;

    @Inject
    public CollectionPrensenter(MySalamApi mySalamApi) {
        this.mySalamApi = mySalamApi;
    }

    @Override
    public void attachView(CollecMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
        if (delSubscription != null) delSubscription.unsubscribe();
    }

    /**
     * The CollectionGModel reply goes unchanged to showCollections. deleteCollection does not call
     * this method, so reloading the list after a delete is up to the caller.
     */
    public void loadCollections(HashMap<String, String> para) {
        subscription = mySalamApi.getCollList(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectionGModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CollectionGModel collectionGModel) {
                        handleCollections(collectionGModel);
                    }

                    public void handleCollections(CollectionGModel result) {
                        getView().showCollections(result);
                    }
                });
    }

    /**
     * Sends the delete parameters through getCollDel and forwards only the reply's datas string to
     * showMessage.
     */
    public void deleteCollection(HashMap<String, String> para) {
        delSubscription = mySalamApi.getCollDel(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleResult(baseModel);
                    }

                    public void handleResult(BaseModel result) {
                        getView().showMessage(result.getDatas());
                    }
                });
    }
}
