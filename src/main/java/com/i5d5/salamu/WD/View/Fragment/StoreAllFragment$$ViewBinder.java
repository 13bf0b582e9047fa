/*
 * Connects a StoreAllFragment to its inflated layout. bind looks up each required view by id in
 * the source and stores it in the matching fragment field. It also routes the sort, order, screen
 * and style controls to the fragment's onClick. unbind clears those fields again, so it belongs to
 * the teardown of the same view that bind filled.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

/**
 * T is bounded to StoreAllFragment so the assignments below can reach its package-private fields
 * directly.
 */
public class StoreAllFragment$$ViewBinder<T extends StoreAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from the source, so every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.txt_key, "field 'txtKey' and method 'onClick'");
    target.txtKey = finder.castView(view, R.id.txt_key, "field 'txtKey'");
    // The debouncing listener drops a click that follows too quickly after the previous one, then
    // passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder' and method 'onClick'");
    target.txtOrder = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_screen, "field 'txtScreen' and method 'onClick'");
    target.txtScreen = finder.castView(view, R.id.txt_screen, "field 'txtScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_style, "field 'imgStyle' and method 'onClick'");
    target.imgStyle = finder.castView(view, R.id.img_style, "field 'imgStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_goods, "field 'recyGoods'");
    target.recyGoods = finder.castView(view, R.id.recy_goods, "field 'recyGoods'");
    view = finder.findRequiredView(source, R.id.txt_errpr, "field 'txtErrpr'");
    target.txtErrpr = finder.castView(view, R.id.txt_errpr, "field 'txtErrpr'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
    view = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    // No cast is needed here because the target field is a plain View.
    target.viewGray = view;
    view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'");
    target.layoutLoadmore = finder.castView(view, R.id.layout_loadmore, "field 'layoutLoadmore'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the old views.
    target.txtKey = null;
    target.txtOrder = null;
    target.txtScreen = null;
    target.imgStyle = null;
    target.recyGoods = null;
    target.txtErrpr = null;
    target.viewEmpty = null;
    target.viewGray = null;
    target.layoutLoadmore = null;
  }
}
