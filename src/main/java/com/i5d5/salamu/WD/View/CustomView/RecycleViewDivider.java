/*
 * Decorates a RecyclerView with a solid divider after every item. getItemOffsets reserves
 * dividerHeight pixels below each item (or to its right), and onDraw paints a rectangle in the
 * paint's colour into exactly that gap. Both methods ask isVertical, so the reserved space and the
 * painted strip always agree on the axis.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的分割线: 每一项后面留出 dividerHeight 像素, 用 dividerColor 填充.
 * 纵向列表画在每项下方, 横向列表画在每项右侧.
 * 列表方向以 RecyclerView 的 LinearLayoutManager 为准 (调用处对纵向列表既传过 VERTICAL 也传过 HORIZONTAL/0),
 * 没有 LinearLayoutManager 时才用构造参数 orientation (LinearLayoutManager.VERTICAL / HORIZONTAL).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Fallback axis, read only when the RecyclerView has no LinearLayoutManager.
     */
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The offset is added after every item, including the last, so the list also ends with a gap
     * of dividerHeight.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The strip starts at the item's outer edge: with bottom 200, bottomMargin 8 and
                // no translation, a 2-pixel divider fills rows 208 to 210. Adding the translation
                // keeps the strip attached to items that are being animated.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(),
                        left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    /**
     * A LinearLayoutManager's own orientation wins over the constructor value, so the constructor
     * argument is ignored once such a manager is set. GridLayoutManager also passes this check
     * because it extends LinearLayoutManager.
     */
    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        return orientation == LinearLayoutManager.VERTICAL;
    }
}
