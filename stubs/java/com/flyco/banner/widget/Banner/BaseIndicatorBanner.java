/*
 * Stand-in for FlycoBanner 2.0.2 (not served by any registry): a BaseBanner with a row of
 * indicator dots in its bottom bar. Only the setters the app calls (SplashActivity's guide banner):
 * setIndicatorWidth/Height/Gap/CornerRadius (dp), setIndicatorSelectColor/UnselectColor (colour
 * values) and setSelectAnimClass (an animation played on the dot of the selected page).
 */
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.anim.BaseAnimator;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 带圆点指示器的轮播图
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private float indicatorWidth = 6;
    private float indicatorHeight = 6;
    private float indicatorGap = 8;
    private float indicatorCornerRadius = 3;
    private int selectColor = 0xffffffff;
    private int unselectColor = 0x88ffffff;
    private Class<? extends BaseAnimator> selectAnimClass;

    private final List<View> indicatorViews = new ArrayList<>();
    private int lastPosition = -1;

    public BaseIndicatorBanner(Context context) {
        super(context);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 指示点宽度, 单位 dp */
    public T setIndicatorWidth(float width) {
        indicatorWidth = width;
        return self();
    }

    /** 指示点高度, 单位 dp */
    public T setIndicatorHeight(float height) {
        indicatorHeight = height;
        return self();
    }

    /** 指示点间距, 单位 dp */
    public T setIndicatorGap(float gap) {
        indicatorGap = gap;
        return self();
    }

    /** 指示点圆角, 单位 dp */
    public T setIndicatorCornerRadius(float radius) {
        indicatorCornerRadius = radius;
        return self();
    }

    /** 选中的指示点颜色 (颜色值, 不是资源 id) */
    public T setIndicatorSelectColor(int color) {
        selectColor = color;
        return self();
    }

    /** 未选中的指示点颜色 (颜色值, 不是资源 id) */
    public T setIndicatorUnselectColor(int color) {
        unselectColor = color;
        return self();
    }

    /** 选中指示点时播放的动画, 用无参构造方法创建 */
    public T setSelectAnimClass(Class<? extends BaseAnimator> animClass) {
        selectAnimClass = animClass;
        return self();
    }

    @Override
    public View onCreateIndicator() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorViews.clear();
        lastPosition = -1;
        int count = mDatas.size();
        if (count < 2) {
            return layout;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dp2px(indicatorWidth), dp2px(indicatorHeight));
            params.leftMargin = i == 0 ? 0 : dp2px(indicatorGap);
            layout.addView(dot, params);
            indicatorViews.add(dot);
        }
        return layout;
    }

    @Override
    public void setCurrentIndicator(int position) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(dp2px(indicatorCornerRadius));
            drawable.setColor(i == position ? selectColor : unselectColor);
            indicatorViews.get(i).setBackground(drawable);
        }
        if (position != lastPosition && position < indicatorViews.size() && selectAnimClass != null) {
            try {
                selectAnimClass.getDeclaredConstructor().newInstance().playOn(indicatorViews.get(position));
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        lastPosition = position;
    }
}
