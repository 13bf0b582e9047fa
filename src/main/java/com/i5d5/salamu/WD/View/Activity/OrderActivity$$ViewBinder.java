/*
 * Attaches the order screen's views to an OrderActivity instance. bind looks up and casts the back
 * button, title, tab bar, pager and gray overlay, and routes back-button clicks to onBackClick.
 * unbind clears the same five fields.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The debouncing listener drops a quick repeat tap, so onBackClick runs once per click.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onBackClick();
          }
        });
        target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.tabOrder = finder.castView(finder.findRequiredView(source, R.id.tab_order, "field 'tabOrder'"), R.id.tab_order, "field 'tabOrder'");
        target.vpagerOrder = finder.castView(finder.findRequiredView(source, R.id.vpager_order, "field 'vpagerOrder'"), R.id.vpager_order, "field 'vpagerOrder'");
        // viewGray is declared as a plain View, so the found view is stored without a cast.
        target.viewGray = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
      }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.txtTitle = null;
    target.tabOrder = null;
    target.vpagerOrder = null;
    target.viewGray = null;
  }
}
