/*
 * Loads a two-level list for the attached ClassMvpView: loadClassRoot fetches the root entries,
 * and loadClassChild fetches the entries for one string key. Each call runs on the io scheduler,
 * delivers on the main thread, and unwraps datas.class_list before handing the list to the view.
 * Root and child requests keep separate subscription fields, so a child load never replaces the
 * root request's handle, and detachView cancels the latest of each.
 */
package com.i5d5.salamu.WD.Presenter;

import android.util.Log;

import com.i5d5.salamu.WD.Model.Api.ClassApi;
import com.i5d5.salamu.WD.Model.ClassChildModel;
import com.i5d5.salamu.WD.Model.ClassRootModel;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ClassPresenter extends BasePresenter<ClassPresenter.ClassMvpView> {

    public interface ClassMvpView extends MvpView {

        void showLoading(boolean s);

        void showClassRootList(ArrayList<ClassRootModel.DatasBean.ClassListBean> classList);

        void showClassChildList(ArrayList<ClassChildModel.DatasBean.ClassListBean> classChildList);
    }

    private Subscription subscription;
    /**
     * Kept apart from subscription so that starting a child load never overwrites the root request
     * before detachView can cancel it.
     */
    private Subscription childSubscription;
    private ClassApi classApi;

    @Inject
    public ClassPresenter(ClassApi classApi) {
        this.classApi = classApi;
    }

    @Override
    public void attachView(ClassMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
        if (childSubscription != null) childSubscription.unsubscribe();
    }

    /**
     * No loading indicator is shown for the root list, and onError is empty, so a failed root load
     * leaves the view unchanged.
     */
    public void loadClassRoot() {
        subscription = classApi.getClassroot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassRootModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ClassRootModel classRootModel) {
                        handleClassRoot(classRootModel);
                    }

                    public void handleClassRoot(ClassRootModel classRootModel) {
                        getView().showClassRootList(classRootModel.getDatas().getClass_list());
                    }
                });
    }

    /**
     * Shows the indicator when subscribed. On success it clears the indicator and then shows the
     * children; on failure it logs under debugtags and then clears the indicator. Each call
     * overwrites childSubscription, so detachView cancels only the newest child load.
     */
    public void loadClassChild(String i) {
        childSubscription = classApi.getClassChild(i)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().showLoading(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassChildModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("debugtags", e.toString());
                        getView().showLoading(false);
                    }

                    @Override
                    public void onNext(ClassChildModel classChildModel) {
                        handleClassChild(classChildModel);
                    }

                    public void handleClassChild(ClassChildModel result) {
                        getView().showLoading(false);
                        getView().showClassChildList(result.getDatas().getClass_list());
                    }
                });
    }

}
