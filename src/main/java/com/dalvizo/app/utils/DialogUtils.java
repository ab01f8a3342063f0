/*
 * Shows a message as a short Android toast on the given context.
 */
package com.dalvizo.app.utils;

import android.content.Context;
import android.widget.Toast;

public class DialogUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
