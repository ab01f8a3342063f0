/*
 * Stores user session values, a notification badge counter, a privacy flag and a saved location in
 * one private SharedPreferences file. Each typed getter and setter goes through the generic
 * getXValue readers or saveValue, and these reopen the same file by name, so all callers share its
 * state. Writes commit synchronously. A missing key reads back as null, false, -1 or 0 depending
 * on its type.
 */
package com.dalvizo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvizo.app.ui.dto.LatLngDTO;

import java.util.Objects;

public class PreferencesUtils {

    /**
     * SharedPreferences 文件名
     */
    private static final String PROPERTIES_FILE_NAME = "kaj_properties";

    /**
     * PRIVACY, LATITUDE and LONGITUDE are not touched by clearUserData, so they survive it.
     */
    private static final String PRIVACY = "privacy";
    private static final String BADGE_COUNT = "badge_count";
    public static final String TOKEN = "token";
    public static final String MOBILE = "mobile";
    public static final String NAME = "name";
    public static final String RECEIVE_STATUS = "receiveStatus";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    /**
     * Returns false until setPrivacy has run, because getBoolean falls back to false for a missing
     * key.
     */
    public static Boolean getPrivacy(Context context) {
        return getBooleanValue(context, PRIVACY);
    }

    /**
     * Only ever writes true; the flag can be cleared only by removing the key.
     */
    public static void setPrivacy(Context context) {
        saveValue(context, PRIVACY, true);
    }

    public static String getToken(Context context) {
        return PreferencesUtils.getStringValue(context, TOKEN);
    }

    public static void saveToken(Context context, String token) {
        saveValue(context, TOKEN, token);
    }

    public static String getMobile(Context context) {
        return PreferencesUtils.getStringValue(context, MOBILE);
    }

    public static void saveMobile(Context context, String mobile) {
        saveValue(context, MOBILE, mobile);
    }

    public static String getName(Context context) {
        return PreferencesUtils.getStringValue(context, NAME);
    }

    public static void saveName(Context context, String name) {
        saveValue(context, NAME, name);
    }

    public static Boolean getReceiveStatus(Context context) {
        return getBooleanValue(context, RECEIVE_STATUS);
    }

    public static void saveReceiveStatus(Context context, Boolean status) {
        saveValue(context, RECEIVE_STATUS, status);
    }

    /**
     * 徽章数量加一
     */
    public static int addBadgeCount(Context context) {
        // Reading through getBadgeCount turns a missing key (-1) into 0, so the first call stores
        // and returns 1. The read and the write are separate steps, and each opens the file again.
        int badgeCount = getBadgeCount(context);
        badgeCount = badgeCount + 1;
        saveValue(context, BADGE_COUNT, badgeCount);
        return badgeCount;
    }

    /**
     * 获取徽章数量
     */
    public static int getBadgeCount(Context context) {
        int badgeCount = getIntValue(context, BADGE_COUNT);
        // getIntValue returns -1 for a missing key; clamping means callers never see a negative
        // count.
        if (badgeCount < 0) {
            badgeCount = 0;
        }
        return badgeCount;
    }

    /**
     * 移除徽章数量
     */
    public static void removeBadgeCount(Context context) {
        remove(context, BADGE_COUNT);
    }

    /**
     * Removes the user-specific keys in a single editor commit and keeps the privacy flag and
     * stored coordinates.
     */
    public static void clearUserData(Context context) {
        //清除缓存的数据
        getSharedPreferences(context).edit()
                .remove(TOKEN)
                .remove(MOBILE)
                .remove(NAME)
                .remove(RECEIVE_STATUS)
                .remove(BADGE_COUNT)
                .commit();
    }

    public static void remove(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).commit();
    }

    /**
     * 保存经纬度
     */
    public static void saveLatLng(Context context, LatLngDTO latLng) {
        // Each coordinate goes through saveValue as its own commit. A Double or Float is narrowed
        // to float, so precision beyond about seven significant digits is lost.
        saveValue(context, LATITUDE, latLng.getLatitude());
        saveValue(context, LONGITUDE, latLng.getLongitude());
    }

    /**
     * 获取经纬度
     */
    public static LatLngDTO getLatLng(Context context) {
        double latitude = getFloatValue(context, LATITUDE);
        double longitude = getFloatValue(context, LONGITUDE);
        // A location counts as saved only when both values are strictly positive. An absent key
        // reads 0 and yields null, and so does any zero or negative coordinate.
        if (latitude > 0 && longitude > 0) {
            return new LatLngDTO(latitude, longitude);
        }
        return null;
    }

    public static int getIntValue(Context context, String key) {
        SharedPreferences preferences = getSharedPreferences(context);
        // -1 is the missing-key default, and getBadgeCount relies on it being negative.
        return preferences.getInt(key, -1);
    }

    public static float getFloatValue(Context context, String key) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getFloat(key, 0);
    }

    public static String getStringValue(Context context, String key) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(key, null);
    }

    public static boolean getBooleanValue(Context context, String key) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getBoolean(key, false);
    }

    /**
     * A null value returns before the file is opened, so passing null never erases a key; use
     * remove for that.
     */
    public static void saveValue(Context context, String key, Object value) {
        if (Objects.isNull(value)) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        if (value instanceof String) {
            prefsEditor.putString(key, value.toString());
        } else if (value instanceof Integer || value instanceof Long) {
            // A Long is stored as an int through its decimal text. 5L stores 5, while 3000000000L
            // makes Integer.parseInt throw NumberFormatException.
            prefsEditor.putInt(key, Integer.parseInt(value.toString()));
        } else if (value instanceof Boolean) {
            // Boolean.TRUE becomes the text "true", which toBoolean maps back to true.
            prefsEditor.putBoolean(key, StringUtils.toBoolean(value));
        } else if (value instanceof Float || value instanceof Double) {
            prefsEditor.putFloat(key, Float.parseFloat(value.toString()));
        }
        // A type outside the four branches writes nothing, but commit still runs on the empty
        // editor.
        prefsEditor.commit();
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app's user ID.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PROPERTIES_FILE_NAME, Context.MODE_PRIVATE);
    }
}
