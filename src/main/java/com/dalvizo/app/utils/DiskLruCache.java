package com.dalvizo.app.utils;

import android.content.Context;

import java.io.File;

/**
 * 缩略图磁盘缓存
 */
public class DiskLruCache {

    /**
     * Creates the directory when missing; null when it cannot be written.
     */
    public static DiskLruCache openCache(Context context, File cacheDir, long maxSize) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.isDirectory() && cacheDir.canWrite() ? new DiskLruCache() : null;
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        return new File(context.getCacheDir(), uniqueName);
    }
}
