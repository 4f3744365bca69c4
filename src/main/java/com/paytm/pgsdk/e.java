package com.paytm.pgsdk;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a fragment in a container of the current activity (the app's own helper; no payment SDK
 * is involved, only the package name is shared).
 */
public final class e {

    private e() {
    }

    /** Replaces the container's content with fragment; back returns to what was there before. */
    public static void d(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
