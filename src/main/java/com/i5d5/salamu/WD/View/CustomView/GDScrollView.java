/*
 * A plain ScrollView subclass with no added behaviour. The two-argument constructor is the one
 * layout inflation calls.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情页的滚动视图 (GoodsDetailActivity 只绑定它, 没有设置滚动监听)
 */
public class GDScrollView extends ScrollView {

    public GDScrollView(Context context) {
        super(context);
    }

    public GDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
