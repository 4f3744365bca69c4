package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.config.FeatureFlags;
import app.home.FolderCourseContentsFragment;

/**
 * One folder of a folder course: the contents list opens this screen again for each subfolder.
 * Extras: "vod_course_id" (the course), "currentFolderId" (the folder shown; "-1" is the top
 * level), "goBackId" and "parentFolderId".
 */
public class FolderCoursesContentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Secure, as the payment screens are: the contents' videos play only on a secure window.
        if (FeatureFlags.disableScreenshots) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_folder_courses_contents);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            FolderCourseContentsFragment fragment = new FolderCourseContentsFragment();
            Bundle args = new Bundle();
            args.putString("vod_course_id", getIntent().getStringExtra("vod_course_id"));
            fragment.setArguments(args);
            String folderId = getIntent().getStringExtra("currentFolderId");
            if (folderId != null) {
                fragment.currentFolderId = folderId;
            }
            fragment.currentParentId = getIntent().getStringExtra("parentFolderId");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
