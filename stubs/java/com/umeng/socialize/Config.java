/*
 * Stand-in for the Umeng social SDK (not served): the static settings LoginActivity writes and
 * reads (dialogSwitch, dialog, REDIRECT_URL, Descriptor). The stand-in shows no dialog, so
 * `dialog` stays null unless the app sets it.
 */
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    /** 授权时是否显示进度框 */
    public static boolean dialogSwitch;
    /** 授权时的进度框 */
    public static Dialog dialog;
    /** 新浪微博的回调地址 */
    public static String REDIRECT_URL;
    /** 应用描述 (包名) */
    public static String Descriptor;
}
