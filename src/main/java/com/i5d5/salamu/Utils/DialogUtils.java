/*
 * Builds an alert dialog on the Context injected under ActivityContext; the caller adds content
 * and calls show.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;

import javax.inject.Inject;

/**
 * 对话框工具类
 */
public class DialogUtils {
    private final Context context;

    @Inject
    public DialogUtils(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * 创建一个带"取消"按钮的提示对话框（未显示）
     */
    public AlertDialog createDialog() {
        // With a null listener, the cancel button simply dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setNegativeButton("取消", null)
                .create();
    }
}
