/*
 * A ScrollView that, for each gesture, asks its parent not to intercept touches. The exception is
 * a gesture that starts with the content scrolled to the top and then moves downward, which is
 * handed to the parent. ACTION_DOWN records the raw Y, resets Mytouch and samples the scroll
 * position, and later events read that state.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class GoodScrollView extends ScrollView {
    boolean atTop = true;
    float downY = 0;
    boolean Mytouch = true;

    public GoodScrollView(Context context) {
        super(context,null);
    }

    public GoodScrollView(Context context, AttributeSet defStyle) {
        this(context, defStyle, 0);
    }

    public GoodScrollView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean var = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            downY = ev.getRawY();
            Mytouch = true;
            atTop = isAtTop();
        }else {
            if(ev.getAction() == MotionEvent.ACTION_MOVE){
                if(!Mytouch) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return var;
                }
                // Example: a down at raw Y 500 with getScrollY() 0, then a move to 503, gives 3 >
                // 2. Mytouch turns false, and this move and every later move of the gesture return
                // false without reaching the ScrollView.
                if (atTop && ev.getRawY() - downY > 2) {
                    Mytouch = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return var;
                }
            }
        }
        getParent().requestDisallowInterceptTouchEvent(Mytouch);
        var = super.dispatchTouchEvent(ev);
        return var;
    }

    private boolean isAtTop(){
        return getScrollY() == 0;
    }

}
