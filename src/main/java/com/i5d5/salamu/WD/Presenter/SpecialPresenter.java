/*
 * Presenter with an empty view contract and no behaviour beyond BasePresenter.
 */
package com.i5d5.salamu.WD.Presenter;

public class SpecialPresenter extends BasePresenter<SpecialPresenter.SpecialMvp> {
    public interface SpecialMvp extends MvpView {

    }
}
