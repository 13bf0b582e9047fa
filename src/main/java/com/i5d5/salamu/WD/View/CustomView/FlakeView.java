/*
 * Animates falling dots. onSizeChanged seeds the flakes with random size, speed and position. Each
 * onDraw moves every flake by its speed times the time since the previous frame, wraps flakes that
 * have left the bottom, and schedules the next frame. onAttachedToWindow resets lastTime, so the
 * first frame after attaching does not jump by the time spent detached.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 飘落的雪花: 加到界面上后, 一些白色圆点从顶部落下, 落出底部后回到顶部重新落下
 */
public class FlakeView extends View {
    private static final int FLAKE_COUNT = 30;

    private final List<Flake> flakes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private long lastTime;

    public FlakeView(Context context) {
        super(context);
        paint.setColor(0xCCFFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize discards all flakes and seeds new ones. A zero size leaves the list empty,
        // which also stops the frame loop.
        flakes.clear();
        if (w <= 0 || h <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < FLAKE_COUNT; i++) {
            Flake flake = new Flake();
            // Radius is 2 to 6 dp and speed is 40 to 120 dp per second, both scaled by screen
            // density.
            flake.radius = (2 + random.nextFloat() * 4) * density;
            flake.speed = (40 + random.nextFloat() * 80) * density;
            flake.x = random.nextFloat() * w;
            // Starting heights are spread over the whole view, so the screen already has flakes in
            // the first frame.
            flake.y = random.nextFloat() * h;
            flakes.add(flake);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lastTime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // Movement is time based. For example, 100 px per second over a 16 ms gap moves a flake
        // 1.6 px.
        float seconds = (now - lastTime) / 1000f;
        lastTime = now;
        int width = getWidth();
        int height = getHeight();
        for (Flake flake : flakes) {
            flake.y += flake.speed * seconds;
            // A flake wraps only once its top edge is past the bottom. It re-enters just above the
            // top at a new random x.
            if (flake.y - flake.radius > height) {
                flake.y = -flake.radius;
                flake.x = random.nextFloat() * width;
            }
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint);
        }
        // An empty list posts no new frame, so the loop stays stopped until something else
        // invalidates the view.
        if (!flakes.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private static class Flake {
        float x;
        float y;
        float radius;
        float speed;
    }
}
