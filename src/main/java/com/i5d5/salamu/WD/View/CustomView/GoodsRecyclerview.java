/*
 * A RecyclerView that keeps its parent from intercepting a gesture, unless the gesture starts
 * while the first item is fully visible and then moves down more than 2 pixels. From that point
 * until the next ACTION_DOWN, its move events go to the parent and skip the RecyclerView.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GoodsRecyclerview extends RecyclerView {
    boolean atTop = true;
    float downY = 0;
    boolean Mytouch = true;

    public GoodsRecyclerview(Context context) {
        super(context,null);
    }

    public GoodsRecyclerview(Context context, AttributeSet defStyle) {
        this(context, defStyle, 0);
    }

    public GoodsRecyclerview(Context context, AttributeSet attrs,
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
                if (atTop && ev.getRawY() - downY > 2) {
                    Mytouch = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return var;
                }
            }
        }
        // After a release, Mytouch is false, so an ACTION_UP reaching here lets the parent
        // intercept again.
        getParent().requestDisallowInterceptTouchEvent(Mytouch);
        var = super.dispatchTouchEvent(ev);
        return var;
    }

    /**
     * Needs a LinearLayoutManager, or the cast fails; an empty list reports no position (-1), so
     * it never counts as at the top.
     */
    private boolean isAtTop(){
            return ((LinearLayoutManager)getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
    }

}
