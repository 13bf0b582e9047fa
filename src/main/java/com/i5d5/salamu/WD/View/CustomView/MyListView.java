/*
 * A ListView measured with an effectively unbounded AT_MOST height, so it takes the full height of
 * all its items instead of scrolling, which lets a scrolling parent show every item.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	 //重写onMeasure()方法，对高度进行处理，所以不用流动条    
    @Override    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {           
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);    
        // 设置成使用原始尺寸，比如全屏的高度    
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The shifted value is the largest size a MeasureSpec can carry, so the height is limited
        // only by the list's content; this second call's result is the one kept.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }    
	    
    public MyListView(Context context, AttributeSet attrs) {    
    	this(context, attrs, 0);    
    }    
	    
    public MyListView(Context context) {    
    	this(context, null);    
    }    
}
