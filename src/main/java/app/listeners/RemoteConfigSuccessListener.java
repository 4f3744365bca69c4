package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tornevo.core.activity.SettingActivity;

/**
 * The settings screen's remote-config refresh (seven taps on the version row): when the fetched
 * config turns ACTIVATE_SCREENSHOT on, the setting is stored and screenshots are allowed from then
 * on; otherwise the user is told they stay blocked.
 */
public final class RemoteConfigSuccessListener implements OnSuccessListener<Boolean> {
    private final SettingActivity activity;
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigSuccessListener(SettingActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onSuccess(Boolean activated) {
        if (remoteConfig.getBoolean("ACTIVATE_SCREENSHOT")) {
            activity.preferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true).apply();
            Toast.makeText(activity, "Screenshot Enabled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Screenshot not enabled", Toast.LENGTH_SHORT).show();
        }
    }
}
