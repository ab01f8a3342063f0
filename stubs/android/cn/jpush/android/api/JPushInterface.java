// Stand-in for the JPush SDK entry point: no push service here; the alias is only recorded.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
    }

    /** The last alias set; read by tests. */
    public static String getAlias(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ALIAS, null);
    }
}
