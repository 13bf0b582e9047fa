/*
 * Stand-in for FlycoBanner 2.0.2 (not served by any registry): the select animation SplashActivity
 * gives its guide banner - the dot of the selected page grows in from a smaller size.
 */
package com.flyco.banner.anim.select;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.banner.anim.BaseAnimator;

/**
 * 选中的指示点由小放大到原尺寸
 */
public class ZoomInEnter extends BaseAnimator {

    public ZoomInEnter() {
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f));
    }
}
