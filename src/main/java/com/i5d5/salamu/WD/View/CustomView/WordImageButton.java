/*
 * After the normal ImageButton drawing, onDraw paints the content description on top with a Paint
 * set up once in the constructor. The text size is worked out again on every draw, so size or
 * padding changes take effect at once; with no description, only the image is drawn.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

/**
 * 只靠图示意的按钮 (返回、扫一扫、分享、签到...): 在图上写出它的 contentDescription,
 * 图 (纯色形状) 看不出是做什么的, 字写在图上面
 */
public class WordImageButton extends ImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // 浅色或半透明的底上也看得清
        paint.setShadowLayer(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                context.getResources().getDisplayMetrics()), 0, 0, 0x99000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        // 12sp, 放不下时缩小到按钮 (除去内边距) 的宽度
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextSize(size);
        // A further 4 dp is kept free. Example: a 48 px wide button, no padding, density 2 gives
        // 48 - 8 = 40 px, and 12sp at scale 2 is 24 px; text measuring 50 px is cut to 24 * 40 /
        // 50 = 19.2 px.
        float room = getWidth() - getPaddingLeft() - getPaddingRight()
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        float width = paint.measureText(word, 0, word.length());
        if (width > room) {
            // Text width grows in proportion to size, so one rescale is enough.
            paint.setTextSize(size * room / width);
        }
        // A baseline at (height - ascent - descent) / 2 centres the glyphs, since ascent is
        // negative.
        canvas.drawText(word, 0, word.length(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
