/*
 * Binds CollectionActivity's six view fields to the views with matching ids in the given source
 * through ButterKnife's Finder, and clears them on unbind. Every lookup uses findRequiredView, so
 * bind must run after the content view is set. A back-button click is routed through a
 * DebouncingOnClickListener to target.onBackClick, and unbind nulls the same fields bind filled.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so a missing btn_back view
        // fails with a message naming both users of that id.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The debouncing listener drops further clicks that arrive while one is being handled, so
        // quick repeated taps do not each call onBackClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBackClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.txt_shop, "field 'txtShop'");
        target.txtShop = finder.castView(view, R.id.txt_shop, "field 'txtShop'");
        view = finder.findRequiredView(source, R.id.txt_errpr, "field 'txtErrpr'");
        target.txtErrpr = finder.castView(view, R.id.txt_errpr, "field 'txtErrpr'");
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
        view = finder.findRequiredView(source, R.id.recy_collection, "field 'recyCollection'");
        target.recyCollection = finder.castView(view, R.id.recy_collection, "field 'recyCollection'");
        view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'");
        target.layoutLoadmore = finder.castView(view, R.id.layout_loadmore, "field 'layoutLoadmore'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references so the activity does not keep the views
        // after unbinding.
        target.btnBack = null;
        target.txtShop = null;
        target.txtErrpr = null;
        target.viewEmpty = null;
        target.recyCollection = null;
        target.layoutLoadmore = null;
    }
}
