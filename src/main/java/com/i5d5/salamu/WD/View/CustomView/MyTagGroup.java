/*
 * Lays out single-select text tags that wrap onto new rows. setTags rebuilds the children, and
 * each click checks only the tapped tag and reports its text. onMeasure and onLayout go through
 * the children with matching wrap tests, so the measured height follows the rows the children are
 * placed in. A fixed 8 dp gap separates tags and rows. Selection lives in each TagView and the
 * group keeps no selected index, so callers read or set it through getTagAt.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 单选标签组: 标签按行排列, 放不下就换行; 点击一个标签时选中它、取消其它标签的选中,
 * 再把标签文字交给 OnTagClickListener. (不继承 me.gujun.android.taggroup.TagGroup: 那里的
 * getTagAt 是 protected, 返回的 TagView 包外不可见, 调用处却要 getTagAt(0).setChecked(true).)
 */
public class MyTagGroup extends ViewGroup {
    private static final int NORMAL_COLOR = 0xFF333333;
    private static final int NORMAL_BORDER_COLOR = 0xFFCCCCCC;
    private static final int CHECKED_COLOR = 0xFFE4393C;

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private OnTagClickListener onTagClickListener;

    public MyTagGroup(Context context) {
        this(context, null);
    }

    public MyTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = dp2px(8);
        verticalSpacing = dp2px(8);
    }

    /** 用这些文字重建标签, 都不选中 */
    public void setTags(List<String> tags) {
        removeAllViews();
        // A null list leaves the group empty.
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            final TagView tagView = new TagView(getContext());
            tagView.setText(tag);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the tapped tag and unchecks every other one. For example, tapping the
                    // second of three tags gives false, true, false.
                    for (int i = 0; i < getChildCount(); i++) {
                        // The cast in getTagAt relies on every child being a TagView, which
                        // setTags guarantees for the children it adds.
                        getTagAt(i).setChecked(getChildAt(i) == tagView);
                    }
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView.getText().toString());
                    }
                }
            });
            addView(tagView);
        }
    }

    /** 第 index 个标签, 没有时为 null */
    public TagView getTagAt(int index) {
        return (TagView) getChildAt(index);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every tag goes on a single line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first tag of a line never wraps, so a tag wider than the line still gets its own
            // line. For example, with a 300 px line, 16 px spacing and tags of 120, 120 and 80:
            // 120+16+120 = 256 fits, but 256+16+80 = 352 starts a new line.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                usedHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line adds its height without trailing spacing.
        usedHeight += lineHeight;

        // EXACTLY uses the given width. Otherwise the widest line plus padding is used, clamped to
        // the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is measured from the view's own left edge, matching the child
        // coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x above the left padding means the line already holds a tag. This is the same wrap
            // test as in onMeasure, written with positions.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            // x includes the trailing spacing, so the next wrap test counts the gap before the
            // following tag.
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating so the result rounds; for example, 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 点击标签 */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /** 一个标签: 有边框的文字, 选中时边框和文字变红 */
    public static class TagView extends TextView {
        private boolean checked;

        public TagView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // The padding truncates instead of rounding, so 5 dp at density 1.5 becomes 7 px.
            setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            updateLook();
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
            updateLook();
        }

        private void updateLook() {
            float density = getResources().getDisplayMetrics().density;
            // A new drawable is built on each change, so no two tags share one mutable background.
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setCornerRadius(2 * density);
            // The border is at least 1 px; at density 0.75 the int cast alone would give 0.
            background.setStroke(Math.max(1, (int) density), checked ? CHECKED_COLOR : NORMAL_BORDER_COLOR);
            // setBackground requires API level 16 or higher.
            setBackground(background);
            setTextColor(checked ? CHECKED_COLOR : NORMAL_COLOR);
        }
    }
}
