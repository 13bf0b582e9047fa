/*
 * A FrameLayout that, before passing each touch event on to its children, asks its parent not to
 * intercept, so an enclosing scrolling container leaves gestures that start inside it alone.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 分发触摸事件时禁止父控件拦截的FrameLayout
 */

public class GoodsFramLayout extends FrameLayout{


    public GoodsFramLayout(Context context) {
        super(context,null);
    }

    public GoodsFramLayout(Context context, AttributeSet attributeSet){
        this(context, attributeSet,0);
    }

    public GoodsFramLayout(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Repeated on every event because a parent clears this request when a new gesture begins.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }


}
