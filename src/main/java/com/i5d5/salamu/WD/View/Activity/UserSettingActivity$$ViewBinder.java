/*
 * Connects the views of the UserSettingActivity layout to its fields and later disconnects them.
 * bind finds each required view by id through the Finder, casts it to the field type and stores
 * it. The back button and the login password, phone, payment password, cache and layout_bbh rows
 * also get a DebouncingOnClickListener that calls target.onClick. The activity's single onClick
 * then decides what to do by switching on the view id. The six text views are only stored.
 * txtCancel gets its click handling in the activity itself. unbind nulls all twelve fields so the
 * activity no longer keeps the views alive.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from this description when the layout has no such
    // id.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // Rapid repeat taps are suppressed, so onClick runs once per intended click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title, username and phone text views have no listener here; the activity writes text into
    // them after binding.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.txtUsername = finder.castView(finder.findRequiredView(source, R.id.txt_username, "field 'txtUsername'"), R.id.txt_username, "field 'txtUsername'");
    target.txtPhone = finder.castView(finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'"), R.id.txt_phone, "field 'txtPhone'");
    // The three settings rows below follow the same pattern. Each forwards to onClick, which looks
    // at getId to choose where to go.
    view = finder.findRequiredView(source, R.id.layout_loginpw, "field 'layoutLoginpw' and method 'onClick'");
    target.layoutLoginpw = finder.castView(view, R.id.layout_loginpw, "field 'layoutLoginpw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ph, "field 'layoutPh' and method 'onClick'");
    target.layoutPh = finder.castView(view, R.id.layout_ph, "field 'layoutPh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_zpw, "field 'layoutZpw' and method 'onClick'");
    target.layoutZpw = finder.castView(view, R.id.layout_zpw, "field 'layoutZpw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cache, "field 'layoutCache' and method 'onClick'");
    target.layoutCache = finder.castView(view, R.id.layout_cache, "field 'layoutCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // txtCancel is bound without a listener here because the activity attaches its own
    // NoDoubleClickListener to it.
    target.txtCache = finder.castView(finder.findRequiredView(source, R.id.txt_cache, "field 'txtCache'"), R.id.txt_cache, "field 'txtCache'");
    target.txtPayment = finder.castView(finder.findRequiredView(source, R.id.txt_payment, "field 'txtPayment'"), R.id.txt_payment, "field 'txtPayment'");
    target.txtCancel = finder.castView(finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'"), R.id.txt_cancel, "field 'txtCancel'");
    // The id is layout_bbh but the field is named layoutAb, so onClick must test R.id.layout_bbh
    // to catch taps on it.
    view = finder.findRequiredView(source, R.id.layout_bbh, "field 'layoutAb' and method 'onClick'");
    target.layoutAb = finder.castView(view, R.id.layout_bbh, "field 'layoutAb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Every field set in bind is nulled here, including the six that only hold text views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.txtTitle = null;
    target.txtUsername = null;
    target.txtPhone = null;
    target.layoutLoginpw = null;
    target.layoutPh = null;
    target.layoutZpw = null;
    target.layoutCache = null;
    target.txtCache = null;
    target.txtPayment = null;
    target.txtCancel = null;
    target.layoutAb = null;
  }
}
