/*
 * Shows four read-only values in text views: the package name, the version name from
 * PackageManager, AppUtils.getBaseUrl() and the session's user id.
 */
package com.tornevo.core.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Developer access, opened from the profile screen: shows the app's package and version, the API
 * address it talks to and the signed-in user's id.
 */
public class DeveloperAccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_access);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Developer Access");
        }
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName can be null when the manifest sets none. That case and a failed lookup
            // both show an empty version.
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.package_text)).setText(getPackageName());
        ((TextView) findViewById(R.id.version_text)).setText(version);
        ((TextView) findViewById(R.id.base_url_text)).setText(AppUtils.getBaseUrl());
        ((TextView) findViewById(R.id.user_id_text)).setText(new UserSession(this).getUserId());
    }
}
