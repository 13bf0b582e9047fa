/*
 * Stand-in for FlycoBanner 2.0.2 (not served by any registry): the base of the indicator's
 * select animations, as far as the app needs it (BaseIndicatorBanner.setSelectAnimClass(ZoomInEnter.class)
 * creates one with its no-argument constructor and plays it on the dot of the page just selected).
 */
package com.flyco.banner.anim;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 指示器选中动画的基类: 子类在 setAnimation 中往 animatorSet 里放动画
 */
public abstract class BaseAnimator {
    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 200;

    /** 为 view 组装动画 */
    public abstract void setAnimation(View view);

    /** 在 view 上播放动画 */
    public void playOn(View view) {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
