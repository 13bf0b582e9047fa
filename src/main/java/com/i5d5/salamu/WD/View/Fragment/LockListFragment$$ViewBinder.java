/*
 * Looks up the four views that LockListFragment needs in an inflated layout, assigns them to its
 * package-visible fields, and clears them again on unbind. bind must run before the fragment reads
 * those fields, and findRequiredView fails if the layout lacks one of the ids.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class LockListFragment$$ViewBinder<T extends LockListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recy_lock, "field 'recyLock'");
        target.recyclerView = finder.castView(view, R.id.recy_lock, "field 'recyLock'");
        view = finder.findRequiredView(source, R.id.txt_errpr, "field 'txtErrpr'");
        target.errorText = finder.castView(view, R.id.txt_errpr, "field 'txtErrpr'");
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.emptyView = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
        view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'");
        target.loadMoreLayout = finder.castView(view, R.id.layout_loadmore, "field 'layoutLoadmore'");
    }

    /**
     * Dropping these references means the fragment holds no views from a destroyed layout, and the
     * fields stay null until the next bind.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.errorText = null;
        target.emptyView = null;
        target.loadMoreLayout = null;
    }
}
