/*
 * Binds ClassFragment's search text view and its two recycler views by id from the inflated
 * layout. It wires a debounced click on the search view to onSearchClick, and nulls the three
 * fields again on unbind.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so all three views must exist in the fragment's
    // layout.
    view = finder.findRequiredView(source, R.id.txt_serch, "field 'txtSerch' and method 'onClick'");
    target.txtSearch = finder.castView(view, R.id.txt_serch, "field 'txtSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.listRoot = finder.castView(finder.findRequiredView(source, R.id.list_root, "field 'listRoot'"), R.id.list_root, "field 'listRoot'");
    target.recyChild = finder.castView(finder.findRequiredView(source, R.id.recy_child, "field 'recyChild'"), R.id.recy_child, "field 'recyChild'");
  }

  @Override public void unbind(T target) {
    target.txtSearch = null;
    target.listRoot = null;
    target.recyChild = null;
  }
}
