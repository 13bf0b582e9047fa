/*
 * Shows a supplied image in a full-screen popup that slides in from the bottom, while a separate
 * anchor view fades in to 0.8 alpha behind it. Tapping the image closes the popup and calls the
 * FinishInterface if one is set. Closing by any route, including outside taps, hides the anchor
 * again.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.i5d5.salamu.R;

/**
 * 获取积分显示提示框
 */

public class IntegralPopWindows {

    private Context context;
    private View anchor;
    private View contentView;
    private PopupWindow popupWindow;
    private int popHeight;
    private AlphaAnimation fadeAnim;//透明度动画
    private LinearLayout.LayoutParams contentParams;//contentView 的 LayoutParams
    private ImageView ivIntegral;
    private boolean enabled;
    private FinishInterface finishListener;
    public IntegralPopWindows(Context context, View anchor, Drawable image){
        this.anchor = anchor;
        this.context = context;
        //状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        //PopupWindow 高度
        popHeight = (int) getScreenHeight() - dpToPx(96) - result;
        contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, popHeight);
        //初始化透明变换动画
        fadeAnim = new AlphaAnimation(0.0f, 0.8f);
        fadeAnim.setDuration(500);//以毫秒为单位

        contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_pop_integral, null);

        popupWindow = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Changes the background drawable's alpha after construction, which alters how dark the
        // 0xb0000000 color appears.
        popupWindow.getBackground().setAlpha(150);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.pointpopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for image taps, outside taps and dismiss() alike, so the anchor is hidden
                // whenever the popup closes.
                if (IntegralPopWindows.this.anchor.getVisibility() == View.VISIBLE){
                    fadeAnim.cancel();
                    IntegralPopWindows.this.anchor.setVisibility(View.GONE);
                }
            }
        });
        bindImage(image);
    }

    public void setFinishListener(FinishInterface listener){
        this.finishListener = listener;
    }
    /**
     * 从底部弹出
     * @param v
     */
    public void show(View v){
        // The anchor is made visible and faded in; v only supplies the window whose bottom the
        // popup is placed at.
        anchor.setVisibility(View.VISIBLE);
        anchor.setAnimation(fadeAnim);
        fadeAnim.startNow();
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void bindImage(Drawable image){
        ivIntegral = (ImageView) contentView.findViewById(R.id.img_integral);
        ivIntegral.setImageDrawable(image);
        ivIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs the dismiss listener first, so the anchor is already hidden when
                // onFinish is called.
                popupWindow.dismiss();
                if (finishListener!=null){
                    finishListener.onFinish();
                }
            }
        });
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    public boolean isShowing(){
        return popupWindow.isShowing();
    }
    public void setEnabledFlag(boolean flag){
        this.enabled = flag;
    }

    private float getScreenHeight(){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Converts using the context's display density and truncates, for example 96 dp at density 2.5
     * → 240 px.
     */
    private int dpToPx(float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Callback fired after an image tap has closed the popup.
     */
    public interface FinishInterface{
        void onFinish();
    }
}
