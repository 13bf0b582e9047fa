/*
 * A LinearLayout subclass with no behaviour of its own: the one- and two-argument constructors
 * chain to the three-argument one, passing null attributes or default style 0.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InterceptLinearLayout extends LinearLayout {

    public InterceptLinearLayout(Context context) {
        this(context, null);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }
}
