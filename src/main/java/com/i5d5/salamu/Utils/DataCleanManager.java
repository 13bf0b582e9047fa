/*
 * Measures and empties the app's internal and external cache directories with two recursive walks
 * over java.io.File. getTotalCacheSize sums file lengths under both roots and formats the byte
 * count with getFormatSize; clearCacheFolders deletes everything beneath both roots but keeps the
 * roots. A null external cache dir, as when external storage is not available, counts as zero
 * bytes and is skipped on delete.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理：统计和清空应用的缓存目录（内部和外部）
 */
public class DataCleanManager {

    /**
     * 缓存总大小，如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清空缓存目录里的文件（目录本身保留）
     */
    public static void clearCacheFolders(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A directory's children are removed first because File.delete fails on a non-empty
            // directory; failed deletes are ignored.
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            return (long) size + units[0];
        }
        // Example: 1310720 bytes divided by 1024 twice is 1.25, giving "1.25MB"; values under 1024
        // print as whole bytes like "512B", and anything past TB stays in TB.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
