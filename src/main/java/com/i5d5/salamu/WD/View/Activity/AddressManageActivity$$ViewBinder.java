/*
 * Connects AddressManageActivity's views to its fields: the address list, empty-state layout, add
 * button, back button and title text are looked up by id and cast into place. Both buttons get
 * debounced listeners that call the one onClick(View), which tells them apart by view id. unbind
 * nulls all five fields.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recy_address, "field 'recyAddress'");
        target.recyAddress = finder.castView(view, R.id.recy_address, "field 'recyAddress'");
        view = finder.findRequiredView(source, R.id.layout_ad_null, "field 'layoutAdNull'");
        target.layoutAdNull = finder.castView(view, R.id.layout_ad_null, "field 'layoutAdNull'");
        view = finder.findRequiredView(source, R.id.btn_ad_add, "field 'btnAdAdd' and method 'onClick'");
        target.btnAdAdd = finder.castView(view, R.id.btn_ad_add, "field 'btnAdAdd'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // p0 is the tapped view, passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // This is the same handler as the add button; the back branch is chosen inside
                // onClick by R.id.btn_back.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    }

    @Override
    public void unbind(T target) {
        target.recyAddress = null;
        target.layoutAdNull = null;
        target.btnAdAdd = null;
        target.btnBack = null;
        target.txtTitle = null;
    }
}
