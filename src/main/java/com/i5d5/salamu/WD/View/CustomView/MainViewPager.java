/*
 * A ViewPager subclass with no added behaviour; the two-argument constructor is what layout
 * inflation calls.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 主界面/退款售后界面的 ViewPager (调用处只用到 ViewPager 本身的方法, 可以左右滑动切换)
 */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
