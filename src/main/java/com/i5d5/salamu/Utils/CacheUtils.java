/*
 * Stores strings as files in a data_cache folder under the app cache directory and reads them
 * back. put and get build the same path from the cache directory and a key cleaned by fileName, so
 * get finds what put wrote for the same key. Failures are swallowed: put just returns and get
 * gives null, so callers must treat null as no cache.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * 数据缓存：把字符串（如首页 JSON）存到应用缓存目录的文件里，没网时读出来显示
 */
public class CacheUtils {
    private static final String CACHE_DIR = "data_cache";
    private static final String CHARSET = "UTF-8";

    private final Context context;

    @Inject
    public CacheUtils(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * 保存数据
     *
     * @param data 要缓存的字符串
     * @param key  缓存名
     */
    public void put(String data, String key) {
        if (data == null || key == null) {
            return;
        }
        // The folder is made on the first write; if it cannot be created, the value is dropped
        // without any error.
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            // FileOutputStream without append truncates the file, so each put replaces the whole
            // earlier value for that key.
            out = new FileOutputStream(new File(dir, fileName(key)));
            out.write(data.getBytes(CHARSET));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取缓存
     *
     * @return 缓存的字符串，没有缓存时为 null
     */
    public String get(String key) {
        if (key == null) {
            return null;
        }
        File file = new File(new File(context.getCacheDir(), CACHE_DIR), fileName(key));
        // A missing file gives null instead of an exception. DataCleanManager.clearCacheFolders
        // empties this same cache directory, so entries can vanish between runs.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static String fileName(String key) {
        // Every character other than letters, digits, underscore, dot and hyphen becomes an
        // underscore, e.g. "home/index?p=1" gives "home_index_p_1"; keys that differ only in such
        // characters, like "a/b" and "a?b", share one file.
        return key.replaceAll("[^A-Za-z0-9_.-]", "_");
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
