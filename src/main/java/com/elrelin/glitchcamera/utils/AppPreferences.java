/*
 * Wraps a private preferences file in a single process-wide instance. init must run before
 * getInstance, which returns null until then, and each further init replaces the instance.
 */
package com.elrelin.glitchcamera.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key-value store over SharedPreferences; init runs once when the app starts.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("glitch_camera", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept instead of the caller's, so the static instance does not
        // hold on to an activity.
        instance = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public <T> T get(String key, Class<T> type) {
        // Reads through the map of all entries: a missing key yields null, and a value stored
        // under another type throws ClassCastException on the cast.
        return type.cast(preferences.getAll().get(key));
    }

    public void put(String key, int value) {
        // apply updates the in-memory map at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }
}
