package com.zenderio.restaurant.utilis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper with two stores: the session (sign-in data and settings, wiped by
 * clear() at logout) and the device store (chosen language, its labels and the push token, which
 * outlive a logout so the sign-in screen keeps its texts). Missing keys read as "".
 */
public class AppPrefrence {

    public static AppPrefrence appPrefrence;

    private final Context context;
    private final SharedPreferences session;
    private final SharedPreferences device;

    private AppPrefrence(Context context) {
        this.context = context;
        session = context.getSharedPreferences("restaurant_session", Context.MODE_PRIVATE);
        device = context.getSharedPreferences("restaurant_device", Context.MODE_PRIVATE);
    }

    /**
     * Keyed to the application context, so holding the instance never keeps an activity alive.
     */
    public static AppPrefrence getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new instance is built only on first use or when the application context differs.
        if (appPrefrence == null || appPrefrence.context != app) {
            appPrefrence = new AppPrefrence(app);
        }
        return appPrefrence;
    }

    public static String getDeviceToken(Context context) {
        return getInstance(context).device.getString(Constants.FCM_TOKEN, "");
    }

    public static void setDeviceToken(Context context, String token) {
        getInstance(context).device.edit().putString(Constants.FCM_TOKEN, token).apply();
    }

    public String getString(String key) {
        return session.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, and a read right after already sees the new
        // value in memory.
        session.edit().putString(key, value).apply();
    }

    public String getLanguageString(String key) {
        return device.getString(key, "");
    }

    public void putLanguageString(String key, String value) {
        device.edit().putString(key, value).apply();
    }

    /**
     * Returns "" rather than null when no one is signed in or after clear().
     */
    public String getUserId() {
        return getString(Constants.USER_ID);
    }

    public void clear() {
        // Only the session store is emptied; the device store is never cleared here.
        session.edit().clear().apply();
    }
}
