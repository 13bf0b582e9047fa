package com.i5d5.salamu.WD.Presenter;

/**
 * Base interface for a View in the MVP (Model View Presenter) pattern. It is extended by
 * the more specific view interface of each presenter.
 */
public interface MvpView {
}
