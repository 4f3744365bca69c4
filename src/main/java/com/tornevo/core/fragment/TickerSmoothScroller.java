/*
 * Supplies the ticker's smooth scroller, whose pace depends only on screen density.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import app.util.AppUtils;

public final class TickerSmoothScroller extends LinearSmoothScroller {
    // Higher values make the ticker scroll slower
    public final float speedFactor = 3500.0f;
    
    public TickerSmoothScroller(Activity activity) {
        super(activity);
    }
    
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        AppUtils.checkParameter(displayMetrics, "displayMetrics");
        // Returns milliseconds per pixel. At 440 dpi this is 3500 / 440 ≈ 7.95 ms, so 100 px take
        // about 795 ms.
        return speedFactor / (float) displayMetrics.densityDpi;
    }
}
