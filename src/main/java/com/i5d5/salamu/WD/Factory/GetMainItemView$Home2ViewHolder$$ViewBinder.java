/*
 * Binds the title and three images (one left, two stacked right) of a second-style home item to
 * its holder fields. It nulls all four on unbind so the holder drops its view references.
 */
package com.i5d5.salamu.WD.Factory;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class GetMainItemView$Home2ViewHolder$$ViewBinder<T extends GetMainItemView.Home2ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Lookups run in order, so the first missing id stops binding before the later fields are
		// set.
		view = finder.findRequiredView(source, R.id.main_home2_title, "field 'home2Title'");
		target.title = finder.castView(view, R.id.main_home2_title, "field 'home2Title'");
		view = finder.findRequiredView(source, R.id.main_home2_leftimg, "field 'home2LeftImg'");
		target.leftImg = finder.castView(view, R.id.main_home2_leftimg, "field 'home2LeftImg'");
		view = finder.findRequiredView(source, R.id.main_home2_rifhttopimg, "field 'home2RightTopImg'");
		target.rightTopImg = finder.castView(view, R.id.main_home2_rifhttopimg, "field 'home2RightTopImg'");
		view = finder.findRequiredView(source, R.id.main_home2_rightbottomimg, "field 'home2RightBottomImg'");
		target.rightBottomImg = finder.castView(view, R.id.main_home2_rightbottomimg, "field 'home2RightBottomImg'");
	}

	/**
	 * Unbind must clear every field that bind assigned, so a new field added to bind needs a
	 * matching line here.
	 */
	@Override public void unbind(T target) {
		target.title = null;
		target.leftImg = null;
		target.rightTopImg = null;
		target.rightBottomImg = null;
	}
}
