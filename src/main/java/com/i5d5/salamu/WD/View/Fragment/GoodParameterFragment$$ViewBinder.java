/*
 * Binds GoodParameterFragment's layoutParameter to the LinearLayout with id layout_paramter in the
 * given source, and clears the field again on unbind.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class GoodParameterFragment$$ViewBinder<T extends GoodParameterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is absent from the source, so a layout without that view
    // fails at bind time.
    target.layoutParameter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_paramter, "field 'layoutParamter'"), R.id.layout_paramter, "field 'layoutParamter'");
  }

  @Override
  public void unbind(T target) {
    target.layoutParameter = null;
  }
}
