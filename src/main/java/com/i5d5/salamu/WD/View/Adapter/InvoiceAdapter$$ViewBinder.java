/*
 * Wires a click on the txt_delete view found in the bound source to
 * InvoiceAdapter.onDeleteClicked, through a ButterKnife listener that ignores rapid repeat clicks.
 * The view is required, so binding throws if the source has no txt_delete.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class InvoiceAdapter$$ViewBinder<T extends InvoiceAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_delete, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onDeleteClicked();
        }
      });
  }

  /**
   * Nothing to clear, since bind stores no fields on the target.
   */
  @Override public void unbind(T target) {
  }
}
