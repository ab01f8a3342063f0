/*
 * Sends every message to android.util.Log under the single tag aac-example and puts the caller's
 * tag in brackets in front; for example, i("Net", "ok") logs "[Net] ok" at info level.
 */
package com.dalvizo.app.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "aac-example";

    public static int i(final String tag, final String msg) {
        return write(Log.INFO, tag, msg, null);
    }

    public static int w(final String tag, final String msg) {
        return write(Log.WARN, tag, msg, null);
    }


    public static int e(final String tag, final String msg) {
        return write(Log.ERROR, tag, msg, null);
    }

    public static int e(final String tag, final String msg, final Throwable tr) {
        return write(Log.ERROR, tag, msg, tr);
    }

    private static int write(final int type, final String tag, final String message,
                             final Throwable tr) {
        // A null message throws here from message.length(); the builder starts at twice the
        // message length.
        StringBuilder builder = new StringBuilder(message.length() * 2);
        builder.append("[").append(tag).append("] ").append(message);

        switch (type) {
            case Log.ERROR:
                return tr != null ? Log.e(TAG, builder.toString(), tr)
                        : Log.e(TAG, builder.toString());
            case Log.WARN:
                return Log.w(TAG, builder.toString());
            // No public method passes Log.DEBUG; it and any unknown level are logged at info, and
            // the Throwable is used only for ERROR.
            case Log.DEBUG:
                return Log.i(TAG, builder.toString());
            case Log.INFO:
            default:
                return Log.i(TAG, builder.toString());
        }
    }
}
