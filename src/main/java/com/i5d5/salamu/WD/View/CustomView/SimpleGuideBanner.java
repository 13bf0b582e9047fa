/*
 * Builds the pages of a non-looping guide carousel from a list of drawable resource ids. Each page
 * is an image filling the page with a button laid over it. Every page except the last gets a small
 * button in the top-right corner, and the last gets a larger one near the bottom centre. Both
 * kinds call the same OnJumpClickL, so the host decides what leaving the guide means.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

/**
 * 首次打开的引导页: 每页一张图, 右上角"跳过", 最后一页"立即体验"; 翻到最后一页不再回到第一页
 */
public class SimpleGuideBanner extends BaseIndicatorBanner<Integer, SimpleGuideBanner> {
    private OnJumpClickL onJumpClickL;

    public SimpleGuideBanner(Context context) {
        this(context, null);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the inherited looping so swiping past the last page does not wrap around to
        // the first.
        mIsLoopEnable = false;
    }

    @Override
    public View onCreateItemView(int position) {
        FrameLayout page = new FrameLayout(mContext);

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mDatas.get(position));
        page.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Only the final position, size minus one, gets the larger bottom button; with a single
        // image that one page is both first and last.
        boolean isLast = position == mDatas.size() - 1;
        TextView jump = new TextView(mContext);
        jump.setGravity(Gravity.CENTER);
        jump.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        FrameLayout.LayoutParams params;
        if (isLast) {
            jump.setText("立即体验");
            jump.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            background.setColor(0xFFE4393C);
            // A radius of half the 40 dp height gives the button fully round ends; the 28 dp skip
            // button uses 14 dp for the same effect.
            background.setCornerRadius(dp2px(20));
            params = new FrameLayout.LayoutParams(dp2px(140), dp2px(40),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = dp2px(60);
        } else {
            jump.setText("跳过");
            jump.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            background.setColor(0x66000000);
            background.setCornerRadius(dp2px(14));
            params = new FrameLayout.LayoutParams(dp2px(56), dp2px(28), Gravity.TOP | Gravity.RIGHT);
            params.topMargin = dp2px(24);
            params.rightMargin = dp2px(16);
        }
        jump.setBackground(background);
        jump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing until a listener is set.
                if (onJumpClickL != null) {
                    onJumpClickL.onJumpClick();
                }
            }
        });
        page.addView(jump, params);
        return page;
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }

    /** 点击"跳过"或"立即体验" */
    public interface OnJumpClickL {
        void onJumpClick();
    }
}
