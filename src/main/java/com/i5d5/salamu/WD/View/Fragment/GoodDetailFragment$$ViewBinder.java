/*
 * Binds GoodDetailFragment's body container and floating action button by id from the inflated
 * layout. On unbind it sets both fields back to null so the fragment drops its view references.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class GoodDetailFragment$$ViewBinder<T extends GoodDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.layoutBody = finder.castView(finder.findRequiredView(source, R.id.layout_body, "field 'layoutBody'"), R.id.layout_body, "field 'layoutBody'");
    target.floatComputer = finder.castView(finder.findRequiredView(source, R.id.float_computer, "field 'floatComputer'"), R.id.float_computer, "field 'floatComputer'");
  }

  @Override public void unbind(T target) {
    target.layoutBody = null;
    target.floatComputer = null;
  }
}
