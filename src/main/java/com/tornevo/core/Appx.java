package com.tornevo.core;

import android.app.Application;

/** The application: the tree reads the running instance through {@link #instance}. */
public class Appx extends Application {
    public static Appx instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
