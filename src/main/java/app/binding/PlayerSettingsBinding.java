/*
 * Holds the quality and speed rows of a player settings layout. inflate finds four required child
 * views and fails with a NullPointerException naming the first one that is absent. The two
 * constructors take the same five values and differ only in the order and types of the last two
 * parameters, which sets viewVariant to 0 or 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jee.one.R;

import views.ViewFinder;

public final class PlayerSettingsBinding {
    // which layout this holder was created for
    public final int viewVariant;
    public final LinearLayout rootView;
    public final TextView quality;
    public final LinearLayout qualityLayout;
    public final LinearLayout speedLayout;
    public final TextView speed;

    /**
     * Variant 0 takes speedLayout before speed.
     */
    public PlayerSettingsBinding(LinearLayout rootView, TextView quality, LinearLayout qualityLayout,
            LinearLayout speedLayout, TextView speed) {
        this.viewVariant = 0;
        this.rootView = rootView;
        this.quality = quality;
        this.qualityLayout = qualityLayout;
        this.speedLayout = speedLayout;
        this.speed = speed;
    }

    public static PlayerSettingsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.player_settings_layout, null, false);
        // missingId names each view before its lookup, so the thrown message reports the first one
        // that was null.
        int missingId = R.id.quality;
        TextView quality = (TextView) ViewFinder.findChildViewById(root, R.id.quality);
        if (quality != null) {
            missingId = R.id.quality_layout;
            LinearLayout qualityLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.quality_layout);
            if (qualityLayout != null) {
                missingId = R.id.speed;
                TextView speed = (TextView) ViewFinder.findChildViewById(root, R.id.speed);
                if (speed != null) {
                    missingId = R.id.speed_layout;
                    LinearLayout speedLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.speed_layout);
                    if (speedLayout != null) {
                        // The fourth argument is the TextView speed and the fifth the LinearLayout
                        // speedLayout. That order matches only the second constructor, so every
                        // binding from inflate has viewVariant 1.
                        return new PlayerSettingsBinding((LinearLayout) root, quality, qualityLayout, speed,
                                speedLayout);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both branches return rootView, so the result does not depend on viewVariant.
     */
    public final LinearLayout getRoot() {
        switch (viewVariant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public PlayerSettingsBinding(LinearLayout rootView, TextView quality, LinearLayout qualityLayout, TextView speed,
            LinearLayout speedLayout) {
        this.viewVariant = 1;
        this.rootView = rootView;
        this.quality = quality;
        this.qualityLayout = qualityLayout;
        this.speed = speed;
        this.speedLayout = speedLayout;
    }
}
