/*
 * Binds the ten views that make up StoreActivity's toolbar, store header and tabbed pager into its
 * fields in bind, and nulls the same fields in unbind. Each lookup uses findRequiredView, so a
 * layout missing any of these ids fails at bind time instead of leaving a null field. castView
 * converts each view to the field's declared type. StoreActivity depends on these fields being set
 * before its initViews runs.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreActivity$$ViewBinder<T extends StoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines handles one view on its own, so their order does not matter. The quoted
    // label appears only in the error message when a lookup fails.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.backButton = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.txt_serch, "field 'txtSerch'");
    target.searchText = finder.castView(view, R.id.txt_serch, "field 'txtSerch'");
    view = finder.findRequiredView(source, R.id.toolbar_lift, "field 'toolbarLift'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_lift, "field 'toolbarLift'");
    view = finder.findRequiredView(source, R.id.img_storeavator, "field 'imgStoreavator'");
    target.storeAvatarImage = finder.castView(view, R.id.img_storeavator, "field 'imgStoreavator'");
    view = finder.findRequiredView(source, R.id.txt_storename, "field 'txtStorename'");
    target.storeNameText = finder.castView(view, R.id.txt_storename, "field 'txtStorename'");
    view = finder.findRequiredView(source, R.id.txt_storecoll, "field 'txtStorecoll'");
    target.storeCollectText = finder.castView(view, R.id.txt_storecoll, "field 'txtStorecoll'");
    view = finder.findRequiredView(source, R.id.radio_coll, "field 'radioColl'");
    target.collectRadio = finder.castView(view, R.id.radio_coll, "field 'radioColl'");
    view = finder.findRequiredView(source, R.id.layout_store, "field 'layoutStore'");
    target.storeLayout = finder.castView(view, R.id.layout_store, "field 'layoutStore'");
    view = finder.findRequiredView(source, R.id.tab_store, "field 'tabStore'");
    target.tabLayout = finder.castView(view, R.id.tab_store, "field 'tabStore'");
    view = finder.findRequiredView(source, R.id.vpager_store, "field 'vpagerStore'");
    target.viewPager = finder.castView(view, R.id.vpager_store, "field 'vpagerStore'");
  }

  /**
   * Clears exactly the ten fields set in bind. A view added to bind needs a matching line here, or
   * the activity keeps a reference to it after unbinding.
   */
  @Override public void unbind(T target) {
    target.backButton = null;
    target.searchText = null;
    target.toolbarLayout = null;
    target.storeAvatarImage = null;
    target.storeNameText = null;
    target.storeCollectText = null;
    target.collectRadio = null;
    target.storeLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
