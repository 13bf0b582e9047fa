/*
 * Wires the eight view fields of GetRedPacAdapter.GetRedPacViewHolder to views in the packet row
 * layout for ButterKnife. bind resolves each id as a required view and casts it to the field's
 * declared type, so a missing id or a view of another type fails at bind time. unbind clears all
 * eight fields to null.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class GetRedPacAdapter$GetRedPacViewHolder$$ViewBinder<T extends GetRedPacAdapter.GetRedPacViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.amountText = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_usescope, "field 'txtUsescope'");
    target.useScopeText = finder.castView(view, R.id.txt_usescope, "field 'txtUsescope'");
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.leftLayout = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.redpac_name, "field 'redpacName'");
    target.redpacName = finder.castView(view, R.id.redpac_name, "field 'redpacName'");
    view = finder.findRequiredView(source, R.id.redpac_date, "field 'redpacDate'");
    target.redpacDate = finder.castView(view, R.id.redpac_date, "field 'redpacDate'");
    view = finder.findRequiredView(source, R.id.redpac_open, "field 'redpacOpen'");
    target.redpacOpen = finder.castView(view, R.id.redpac_open, "field 'redpacOpen'");
    view = finder.findRequiredView(source, R.id.center, "field 'center'");
    target.centerLayout = finder.castView(view, R.id.center, "field 'center'");
    // The holder's constructor reads redpacBg's background and useScopeText's colours right after
    // this bind returns, so both must be present.
    view = finder.findRequiredView(source, R.id.redpac_bg, "field 'redpacBg'");
    target.redpacBg = finder.castView(view, R.id.redpac_bg, "field 'redpacBg'");
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; the holder's saved default background and scope colours
    // are left as they are.
    target.amountText = null;
    target.useScopeText = null;
    target.leftLayout = null;
    target.redpacName = null;
    target.redpacDate = null;
    target.redpacOpen = null;
    target.centerLayout = null;
    target.redpacBg = null;
  }
}
