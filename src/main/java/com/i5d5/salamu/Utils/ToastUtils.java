/*
 * Shows short toasts from any thread; calls from a thread other than the main one are posted to a
 * Handler on the main Looper.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具类（AppModule.provideToastUtils 提供，全局一个）
 */
public class ToastUtils {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ToastUtils(Context context) {
        this.context = context;
    }

    public void showToast(final String message) {
        // Comparing loopers rather than threads means a background thread with its own Looper is
        // still posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // 与 showToast 相同，调用处用了两个名字
    public void show(String message) {
        showToast(message);
    }
}
