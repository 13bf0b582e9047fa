/*
 * Reports whether apps are installed by asking the PackageManager for each package name; a package
 * counts as installed when getPackageInfo returns without NameNotFoundException. isQQInstalled and
 * isQqInstalled only forward to isQQClientAvailable.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 客户端工具类：检查手机上是否装了 QQ、新浪微博（AppModule.provideClient 提供）
 */
public class ClientUtils {
    // 能打开 mqqwpa:// 聊天的 QQ 客户端
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"};
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Context context;

    public ClientUtils(Context context) {
        this.context = context;
    }

    /**
     * 是否安装了 QQ
     */
    public boolean isQQClientAvailable() {
        // Names are tried in array order and the loop stops at the first installed one, so adding
        // a name to QQ_PACKAGES only widens the check.
        for (String packageName : QQ_PACKAGES) {
            if (isInstalled(packageName)) {
                return true;
            }
        }
        return false;
    }

    // 调用处用了三个名字检查 QQ，都是 isQQClientAvailable
    public boolean isQQInstalled() {
        return isQQClientAvailable();
    }

    public boolean isQqInstalled() {
        return isQQClientAvailable();
    }

    /**
     * 是否安装了新浪微博
     */
    public boolean isWeiboInstalled() {
        return isInstalled(WEIBO_PACKAGE);
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
