/*
 * Compares the server's version with the installed one, then downloads and installs a new apk.
 * checkUpdate fetches UpdateModel through UpdateApi, saves the server version in SPUtils and calls
 * back only for a newer version; downloadApk queues the file with DownloadManager and registers a
 * receiver that opens the installer when that download completes. The subscription, receiver and
 * download id live in fields, so release() must be called when the page ends.
 */
package com.i5d5.salamu.Utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.i5d5.salamu.BuildConfig;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.WD.Model.Api.UpdateApi;
import com.i5d5.salamu.WD.Model.UpdateModel;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 应用更新：向服务器查询最新版本（index/apk_version），有新版本时回调；用系统 DownloadManager 下载 apk，下载完成后打开安装
 */
public class UpdateAppUtils {
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final UpdateApi updateApi;
    /**
     * Only the latest checkUpdate subscription is kept, so release cancels that one alone.
     */
    private Subscription subscription;
    private BroadcastReceiver downloadReceiver;
    /**
     * The Context the receiver was registered on, needed to unregister it from that same Context.
     */
    private Context receiverContext;
    /**
     * Id of the most recent queued download; the receiver ignores completion broadcasts for any
     * other id, and -1 means none yet.
     */
    private long downloadId = -1;

    @Inject
    public UpdateAppUtils(@ActivityContext Context context, UpdateApi updateApi) {
        this.context = context;
        this.updateApi = updateApi;
    }

    public interface UpdateCallback {
        /**
         * 服务器上的版本比当前版本新
         */
        void onUpdateCheck(UpdateModel model);

        /**
         * 查询失败
         */
        void onUpdateFailed();
    }

    /**
     * 检查更新：服务器版本比当前版本（BuildConfig.VERSION_NAME）新时回调 onUpdateCheck，已是最新时不回调
     */
    public void checkUpdate(final UpdateCallback callback) {
        // The request runs on the io scheduler and callbacks arrive on the main thread, so they
        // may touch views.
        subscription = updateApi.getAPKVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onUpdateFailed();
                    }

                    @Override
                    public void onNext(UpdateModel model) {
                        // A response without a result or version counts as a failure, not as up to
                        // date.
                        if (model == null || model.getResult() == null || model.getResult().getVersion() == null) {
                            callback.onUpdateFailed();
                            return;
                        }
                        String netVersion = model.getResult().getVersion();
                        // The server version is saved even when it is not newer.
                        new SPUtils(context).setSavedVersion(netVersion);
                        // When the installed version is equal or newer no callback runs, so
                        // callers cannot tell this from a request still in flight.
                        if (isNewer(netVersion, getVersionName(context))) {
                            callback.onUpdateCheck(model);
                        }
                    }
                });
    }

    /**
     * 当前应用的版本名
     */
    public String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName != null && !versionName.isEmpty()) {
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 用系统 DownloadManager 下载新版 apk，下载完成后打开安装界面
     *
     * @param title   通知栏标题
     * @param apkName 保存的文件名（不带 .apk）
     */
    public void downloadApk(Context context, UpdateModel model, String title, String apkName) {
        String url = model.getResult() == null ? null : model.getResult().getUrl();
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, "下载地址有误", Toast.LENGTH_SHORT).show();
            return;
        }
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            Toast.makeText(context, "无法下载，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription("正在下载新版本");
        request.setMimeType(APK_MIME_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        try {
            // The file goes to this app's external files Downloads folder as apkName plus ".apk".
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName + ".apk");
        } catch (IllegalStateException e) {
            // 外部存储不可用时由 DownloadManager 放在默认位置
            e.printStackTrace();
        }
        // A later download replaces this id, so only the latest one starts an install.
        downloadId = downloadManager.enqueue(request);
        registerDownloadReceiver(context.getApplicationContext(), downloadManager);
        Toast.makeText(context, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
    }

    /**
     * 页面销毁时调用：取消请求，注销下载监听
     */
    public void release() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        unregisterDownloadReceiver();
    }

    private void registerDownloadReceiver(Context appContext, final DownloadManager downloadManager) {
        // Any earlier receiver is removed first, so at most one is registered at a time.
        unregisterDownloadReceiver();
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                // getUriForDownloadedFile returns null when the download did not succeed, which is
                // reported as a failure.
                Uri apkUri = downloadManager.getUriForDownloadedFile(id);
                if (apkUri == null) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apkUri, APK_MIME_TYPE);
                // NEW_TASK is needed because the receiver's Context is not an Activity, and the
                // read grant lets the installer open the content Uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(install);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 the export flag is passed explicitly, so the completion broadcast sent from
        // outside this app still arrives; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(downloadReceiver, filter);
        }
        receiverContext = appContext;
    }

    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null && receiverContext != null) {
            try {
                receiverContext.unregisterReceiver(downloadReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        downloadReceiver = null;
        receiverContext = null;
    }

    /**
     * 按段比较版本号，如 "1.10" 比 "1.9.1" 新
     */
    static boolean isNewer(String netVersion, String currentVersion) {
        String[] net = netVersion.trim().split("\\.");
        String[] current = currentVersion.trim().split("\\.");
        int length = Math.max(net.length, current.length);
        for (int i = 0; i < length; i++) {
            // A missing segment counts as 0, so "1.2" against "1.2.0" is equal and gives false.
            long a = i < net.length ? toNumber(net[i]) : 0;
            long b = i < current.length ? toNumber(current[i]) : 0;
            if (a != b) {
                // The first differing segment decides, e.g. "1.10" against "1.9.1": 1 equals 1,
                // then 10 > 9 gives true.
                return a > b;
            }
        }
        return false;
    }

    private static long toNumber(String part) {
        // Non-digits are dropped before parsing, so "3-beta" counts as 3; a segment with no
        // digits, or too many digits for a long, counts as 0.
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
