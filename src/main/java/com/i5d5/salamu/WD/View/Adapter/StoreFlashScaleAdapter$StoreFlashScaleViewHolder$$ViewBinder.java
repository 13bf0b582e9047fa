/*
 * Attaches each view field of a StoreFlashScaleViewHolder to its view in an inflated promotion
 * row. bind finds five required ids under source, casts each view to the field's type and assigns
 * it. unbind nulls the same five fields. The holder's constructor calls this through
 * ButterKnife.bind before any field is used.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreFlashScaleAdapter$StoreFlashScaleViewHolder$$ViewBinder<T extends StoreFlashScaleAdapter.StoreFlashScaleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id txt_flashSacleName feeds the field txtFlashScaleName, and the quoted name appears in
    // the failure message when the id is missing.
    view = finder.findRequiredView(source, R.id.txt_flashSacleName, "field 'txtFlashScaleName'");
    target.txtFlashScaleName = finder.castView(view, R.id.txt_flashSacleName, "field 'txtFlashScaleName'");
    view = finder.findRequiredView(source, R.id.txt_flashScaleTitle, "field 'txtOnScaleTitle'");
    target.txtOnScaleTitle = finder.castView(view, R.id.txt_flashScaleTitle, "field 'txtOnScaleTitle'");
    view = finder.findRequiredView(source, R.id.txt_start_end_time, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_start_end_time, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.layout_store_onscale, "field 'layoutOnScale'");
    target.layoutOnScale = finder.castView(view, R.id.layout_store_onscale, "field 'layoutOnScale'");
    view = finder.findRequiredView(source, R.id.listv_rules, "field 'listRules'");
    target.listRules = finder.castView(view, R.id.listv_rules, "field 'listRules'");
  }

  @Override
  public void unbind(T target) {
    // Sets to null exactly the five fields that bind filled.
    target.txtFlashScaleName = null;
    target.txtOnScaleTitle = null;
    target.txtDate = null;
    target.layoutOnScale = null;
    target.listRules = null;
  }
}
