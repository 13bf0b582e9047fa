/*
 * Binds GoodEvaluateFragment's tag group, review recycler, empty-state view and load-more layout
 * by id from the inflated layout, casting each to its field's type. On unbind it nulls all four
 * fields.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.CustomView.GoodScrollView;
import com.i5d5.salamu.WD.View.CustomView.GoodsRecyclerview;
import com.i5d5.salamu.WD.View.CustomView.MyTagGroup;

public class GoodEvaluateFragment$$ViewBinder<T extends GoodEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView fails when a view's class does not match the field's type, so the layout and the
    // field types must agree, and all four ids are required.
    target.tagGroup = finder.castView(finder.findRequiredView(source, R.id.tag_evaluate, "field 'tagEvaluate'"), R.id.tag_evaluate, "field 'tagEvaluate'");
    target.evaluateRecycler = finder.castView(finder.findRequiredView(source, R.id.recy_evaluate, "field 'recyEvaluate'"), R.id.recy_evaluate, "field 'recyEvaluate'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.txt_no, "field 'txtNo'"), R.id.txt_no, "field 'txtNo'");
    target.loadMoreLayout = finder.castView(finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'"), R.id.layout_loadmore, "field 'layoutLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tagGroup = null;
    target.evaluateRecycler = null;
    target.emptyView = null;
    target.loadMoreLayout = null;
  }
}
