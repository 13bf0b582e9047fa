/*
 * Connects AddressAreaActivity's views to its fields once the layout exists: the back button,
 * title text and area list are each looked up by resource id and cast into the matching field.
 * Back-button clicks are debounced and routed to onBackClick, and unbind nulls the same three
 * fields so the activity stops holding the views.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class AddressAreaActivity$$ViewBinder<T extends AddressAreaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.recy_area, "field 'recyArea'");
        target.recyArea = finder.castView(view, R.id.recy_area, "field 'recyArea'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.txtTitle = null;
        target.recyArea = null;
    }
}
