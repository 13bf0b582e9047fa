/*
 * Looks up each view that LogisticActivity annotates, by layout id from the given source, casts it
 * to the field's type and stores it on the target, then clears those same fields on unbind. bind
 * must run after the layout is inflated, because every lookup is required and throws when the id
 * is missing from the hierarchy.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class LogisticActivity$$ViewBinder<T extends LogisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The back button gets a debouncing listener, so taps in quick succession do not call
    // onBackClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.imgCar = finder.castView(finder.findRequiredView(source, R.id.img_car, "field 'imgCar'"), R.id.img_car, "field 'imgCar'");
    target.txtCompy = finder.castView(finder.findRequiredView(source, R.id.txt_compy, "field 'txtCompy'"), R.id.txt_compy, "field 'txtCompy'");
    target.txtShip = finder.castView(finder.findRequiredView(source, R.id.txt_ship, "field 'txtShip'"), R.id.txt_ship, "field 'txtShip'");
    target.recyLogistic = finder.castView(finder.findRequiredView(source, R.id.recy_logistic, "field 'recyLogistic'"), R.id.recy_logistic, "field 'recyLogistic'");
    target.swipeLog = finder.castView(finder.findRequiredView(source, R.id.swipe_log, "field 'swipeLog'"), R.id.swipe_log, "field 'swipeLog'");
    target.viewEmpty = finder.castView(finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'"), R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Sets each of the eight fields assigned in bind back to null, so the activity stops holding
    // its views through them.
    target.btnBack = null;
    target.txtTitle = null;
    target.imgCar = null;
    target.txtCompy = null;
    target.txtShip = null;
    target.recyLogistic = null;
    target.swipeLog = null;
    target.viewEmpty = null;
  }
}
