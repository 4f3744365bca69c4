/*
 * Reports a failed settings refresh to the user as a short toast on the settings screen that
 * started it.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.tornevo.core.activity.SettingActivity;

/**
 * The settings screen's remote-config refresh failed (kind 0): the reason is shown.
 */
public final class SettingFailureListener implements OnFailureListener {
    private final SettingActivity activity;
    private final int kind;

    public SettingFailureListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Exceptions without a message show a fixed fallback text instead of an empty toast.
        Toast.makeText(activity, e.getMessage() == null ? "Could not refresh the settings" : e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
