/*
 * Supports taking photos: it builds an output path for a photo, registers a saved photo in the
 * MediaStore image table, and clears the app icon badge.
 */
package com.dalvizo.app.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

public class DeviceUtils {


    /**
     * 拍照指定输出文件至SD卡文件夹
     */
    public static File makeCameraOutputFile() {
        // Makes the DCIM/kaj folder in public external storage when it is absent; only a path is
        // returned, and no file is created.
        File file = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + "/kaj");
        if (!file.exists()) {
            file.mkdirs();
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        // The name is IMG_ plus an eight-digit date, an underscore and a six-digit time, so two
        // calls within the same second give the same path.
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        return new File(file, imageFileName);
    }

    /**
     * 图片添加到数据库中
     *
     * @param captureFile 拍照后的文件
     */
    public static Uri addImageAsApplication(ContentResolver resolver, File captureFile) {
        return addImageAsApplication(resolver, captureFile, captureFile.getName());
    }


    public static Uri addImageAsApplication(ContentResolver resolver, File captureFile, String name) {
        ContentValues values = new ContentValues(7);
        // DATE_TAKEN is the time of this insert, not read from the photo; title, display name and
        // bucket name all take the given name, and DATA points the row at the file's absolute
        // path.
        long current = System.currentTimeMillis();
        String title = name;
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DATE_TAKEN, current);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        values.put(MediaStore.MediaColumns.DATA, captureFile.getAbsolutePath());
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * 移除角标数字
     */
    public static void removeBadgeCount(Context context) {
        // Clears the stored count first, then the launcher badge through ShortcutBadger.
        PreferencesUtils.removeBadgeCount(context);
        ShortcutBadger.removeCount(context);
    }
}
