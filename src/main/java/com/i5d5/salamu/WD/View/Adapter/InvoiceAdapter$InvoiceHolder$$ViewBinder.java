/*
 * Fills InvoiceHolder's check box, text and delete button from the check_invice, txt_invoice and
 * txt_delete views of the row, and nulls them on unbind. Each view is required, and castView
 * converts it to the field's type. The quoted names such as 'checkInvice' only label the exception
 * thrown when a view is missing or has the wrong type.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class InvoiceAdapter$InvoiceHolder$$ViewBinder<T extends InvoiceAdapter.InvoiceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_invice, "field 'checkInvice'");
    target.invoiceCheck = finder.castView(view, R.id.check_invice, "field 'checkInvice'");
    view = finder.findRequiredView(source, R.id.txt_invoice, "field 'txtInvoice'");
    target.invoiceText = finder.castView(view, R.id.txt_invoice, "field 'txtInvoice'");
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete'");
    target.deleteButton = finder.castView(view, R.id.txt_delete, "field 'txtDelete'");
  }

  @Override public void unbind(T target) {
    target.invoiceCheck = null;
    target.invoiceText = null;
    target.deleteButton = null;
  }
}
