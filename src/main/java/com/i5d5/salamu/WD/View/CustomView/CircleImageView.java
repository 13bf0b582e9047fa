/*
 * Draws the image as a circle. The drawable is rendered once into an off-screen bitmap the size of
 * the padded content area, and that bitmap becomes the shader of an anti-aliased paint. onDraw
 * then fills a circle with that paint. The bitmap is cached and rebuilt only when the drawable
 * object changes or the content size changes, and setImageDrawable clears the remembered source to
 * force a rebuild.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片: 把图片 (按 centerCrop 缩放) 画进一个内切圆
 */
public class CircleImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Drawable bitmapSource;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout gives a positive content size, or when there is no image.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        // The cached bitmap is reused while it is for the same drawable object and still matches
        // the size inside the padding.
        if (bitmap == null || bitmapSource != drawable
                || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = toBitmap(drawable, width, height);
            bitmapSource = drawable;
            // The bitmap is exactly the content size, so the CLAMP edge stretching is never
            // reached inside the circle.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The radius is half the shorter side. For example, a 200x120 content area gets a circle
        // of radius 60 centred at (100, 60), so the left and right ends of the image are not
        // shown.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        canvas.restore();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Clearing the source makes the next onDraw rebuild the bitmap, even when the same
        // drawable object is set again.
        bitmapSource = null;
    }

    /** 按 centerCrop 把图片画到 width x height 的位图上; 没有固有尺寸的 (如颜色) 直接铺满 */
    private Bitmap toBitmap(Drawable drawable, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            drawable.setBounds(0, 0, width, height);
        } else {
            // Scales by the larger ratio so the bitmap is fully covered. For example, a 400x200
            // drawable into 100x100 gives scale max(0.25, 0.5) = 0.5, so 200x100 at left -50, top
            // 0, and the sides are cut off.
            float scale = Math.max((float) width / dw, (float) height / dh);
            int sw = Math.round(dw * scale);
            int sh = Math.round(dh * scale);
            int left = (width - sw) / 2;
            int top = (height - sh) / 2;
            drawable.setBounds(left, top, left + sw, top + sh);
        }
        drawable.draw(canvas);
        return result;
    }
}
