package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;

/**
 * The special class watch screen. Saving needs storage access, which the download button asks for
 * (devmenu.a_2#11): the storage request answers on storagePermissionRequestCode. Nothing in the tree opens this screen with a class yet, so it
 * shows its title and the empty state.
 */
public class EPSpecialWatchActivity extends AppCompatActivity {
    public final int storagePermissionRequestCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_special_watch);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.btn_download).setOnClickListener(new a_2(this, 11));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            for (int result : grantResults) {
                if (result != 0) {
                    Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
