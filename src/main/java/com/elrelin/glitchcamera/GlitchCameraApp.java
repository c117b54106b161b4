package com.elrelin.glitchcamera;

import android.app.Application;

import com.elrelin.glitchcamera.utils.AppPreferences;

/**
 * Sets up the app-wide preferences before any screen reads them.
 */
public class GlitchCameraApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
    }
}
