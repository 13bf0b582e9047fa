package com.i5d5.salamu.WD.Presenter;

/**
 * Interface representing a Presenter in a model view presenter (MVP) pattern.
 */
public interface Presenter<V extends MvpView> {

    /**
     * Binds the view that later results report to.
     */
    void attachView(V view);

    /**
     * Unbinds the view when it goes away.
     */
    void detachView();

}
