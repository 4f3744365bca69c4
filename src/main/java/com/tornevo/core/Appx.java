package com.tornevo.core;

import android.app.Application;

/** The application: the tree reads the running instance through {@link #instance}. */
public class Appx extends Application {
    public static Appx instance;
    /** The app's downloads; cleared on sign-out. */
    public static DownloadClient downloadClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        downloadClient = new DownloadClient(this);
    }
}
