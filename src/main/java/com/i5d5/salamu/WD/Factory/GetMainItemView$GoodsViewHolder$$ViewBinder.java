/*
 * Finds the goods grid in an inflated item and assigns it to the holder's grid field, then nulls
 * that field on unbind.
 */
package com.i5d5.salamu.WD.Factory;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class GetMainItemView$GoodsViewHolder$$ViewBinder<T extends GetMainItemView.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.main_goods_gridview, "field 'goodsGridView'");
		// castView also checks that the found view fits the declared type of the grid field.
		target.gridView = finder.castView(view, R.id.main_goods_gridview, "field 'goodsGridView'");
	}

	@Override public void unbind(T target) {
		target.gridView = null;
	}
}
