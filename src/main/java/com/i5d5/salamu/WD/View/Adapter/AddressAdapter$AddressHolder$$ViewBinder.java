/*
 * Binds the seven views of one address row to the fields of an AddressAdapter.AddressHolder, and
 * releases them again. bind looks up each view by its resource ID in the source through the
 * Finder. It treats every view as required, reporting the quoted field name when one is missing,
 * and then casts the view to the field's widget type. unbind nulls the same seven fields so the
 * holder no longer references the row's views. bind must run before the adapter reads any of these
 * fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class AddressAdapter$AddressHolder$$ViewBinder<T extends AddressAdapter.AddressHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up once and then casts it, so a layout widget of the wrong type
    // fails at the cast rather than at the lookup.
    view = (View) finder.findRequiredView(source, R.id.txt_ad_name, "field 'txtAdName'");
    target.nameView = (TextView) finder.castView(view, R.id.txt_ad_name, "field 'txtAdName'");
    view = (View) finder.findRequiredView(source, R.id.txt_ad_tel, "field 'txtAdTel'");
    target.phoneView = (TextView) finder.castView(view, R.id.txt_ad_tel, "field 'txtAdTel'");
    view = (View) finder.findRequiredView(source, R.id.txt_ad_area, "field 'txtAdArea'");
    target.areaView = (TextView) finder.castView(view, R.id.txt_ad_area, "field 'txtAdArea'");
    view = (View) finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutView = (RelativeLayout) finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
    view = (View) finder.findRequiredView(source, R.id.check_default, "field 'checkDefault'");
    target.defaultCheck = (CheckBox) finder.castView(view, R.id.check_default, "field 'checkDefault'");
    view = (View) finder.findRequiredView(source, R.id.txt_ad_edit, "field 'txtAdEdit'");
    target.editView = (TextView) finder.castView(view, R.id.txt_ad_edit, "field 'txtAdEdit'");
    view = (View) finder.findRequiredView(source, R.id.txt_ad_delete, "field 'txtAdDelete'");
    target.deleteView = (TextView) finder.castView(view, R.id.txt_ad_delete, "field 'txtAdDelete'");
  }

  @Override
  public void unbind(T target) {
    target.nameView = null;
    target.phoneView = null;
    target.areaView = null;
    target.layoutView = null;
    target.defaultCheck = null;
    target.editView = null;
    target.deleteView = null;
  }
}
