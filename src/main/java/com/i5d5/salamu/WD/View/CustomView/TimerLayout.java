/*
 * A horizontal row showing a label and a countdown as three two-digit boxes for hours, minutes and
 * seconds. The remaining time lives in totalSeconds, which setTotalSeconds sets. startTimer
 * schedules the tick runnable on the main-thread Handler, and each tick subtracts one second,
 * redraws and re-posts itself until zero, when it calls the UpdateLinstener. Callers set the
 * seconds before startTimer, since starting at zero schedules nothing.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 促销倒计时: "距离结束仅剩 01:23:45", 每秒减一, 到零时通知 UpdateLinstener
 */
public class TimerLayout extends LinearLayout {
    private TextView stateText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private int totalSeconds;
    private UpdateLinstener updateLinstener;
    /**
     * Bound to the main looper, so ticks run on the UI thread and may touch the text views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that arrives after the count was reset to zero.
            if (totalSeconds <= 0) {
                return;
            }
            totalSeconds--;
            showTime();
            // The chain stops itself at zero: the last tick shows 00:00:00 and notifies instead of
            // re-posting, so onTimeUp fires once per run.
            if (totalSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else if (updateLinstener != null) {
                updateLinstener.onTimeUp();
            }
        }
    };

    public TimerLayout(Context context) {
        this(context, null);
    }

    public TimerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        stateText = new TextView(context);
        stateText.setTextColor(0xFF333333);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams stateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateParams.rightMargin = dp2px(6);
        addView(stateText, stateParams);
        hourText = addNumber();
        addColon();
        minuteText = addNumber();
        addColon();
        secondText = addNumber();
        showTime();
    }

    /** 倒计时前的文字, 如"距离结束仅剩" */
    public void setBuyState(String state) {
        stateText.setText(state);
    }

    /** 剩余秒数 */
    public void setTotalSeconds(int seconds) {
        // Negative input is clamped to zero so the display never shows a negative count.
        totalSeconds = Math.max(seconds, 0);
        showTime();
    }

    /** 开始倒计时; 剩余为零时不计时也不通知 */
    public void startTimer() {
        // Removing any pending tick first keeps repeated calls from running two chains, which
        // would count down twice per second.
        handler.removeCallbacks(tick);
        if (totalSeconds > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    /** 停止倒计时 */
    public void stopTimer() {
        handler.removeCallbacks(tick);
    }

    public void setUpdateLinstener(UpdateLinstener updateLinstener) {
        this.updateLinstener = updateLinstener;
    }

    private void showTime() {
        // For 3725 seconds this gives 01, 02 and 05; hours are not capped, so 360000 seconds shows
        // 100.
        hourText.setText(String.format(Locale.getDefault(), "%02d", totalSeconds / 3600));
        minuteText.setText(String.format(Locale.getDefault(), "%02d", totalSeconds % 3600 / 60));
        secondText.setText(String.format(Locale.getDefault(), "%02d", totalSeconds % 60));
    }

    private TextView addNumber() {
        TextView number = new TextView(getContext());
        number.setTextColor(0xFFFFFFFF);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        number.setGravity(Gravity.CENTER);
        number.setPadding(dp2px(4), dp2px(1), dp2px(4), dp2px(1));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF333333);
        background.setCornerRadius(dp2px(2));
        number.setBackground(background);
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return number;
    }

    private void addColon() {
        TextView colon = new TextView(getContext());
        colon.setText(":");
        colon.setTextColor(0xFF333333);
        colon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        colon.setPadding(dp2px(2), 0, dp2px(2), 0);
        addView(colon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 倒计时结束 */
    public interface UpdateLinstener {
        void onTimeUp();
    }
}
