/*
 * Measures and clears the app's internal cache dir, and also the external cache dir when external
 * storage is mounted. The size is the sum of all file lengths under both, formatted as B, KB or
 * MB. Clearing empties both folders but keeps the folders themselves.
 */
package com.gardatra.project.zsld.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's caches, and clearing them.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and size() counts a null dir as 0.
            size += size(context.getExternalCacheDir());
        }
        return format(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            delete(context.getExternalCacheDir());
        }
    }

    /**
     * Recursive: a missing or null file counts 0, a file counts its length, and a directory counts
     * the sum of its children. If listFiles returns null, that directory counts 0.
     */
    private static long size(File file) {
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
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds, keeping the folder. */
    private static void delete(File dir) {
        // A null dir, a plain file or an unreadable directory yields no children, so nothing is
        // deleted at that level.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                delete(child);
                child.delete();
            }
        }
    }

    private static String format(long size) {
        // Thresholds are powers of 1024. For example, 1536 gives "1.50KB" and 1048576 gives
        // "1.00MB"; larger sizes stay in MB, so 2 GiB reads "2048.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps the dot as the decimal separator whatever the device locale.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }
}
