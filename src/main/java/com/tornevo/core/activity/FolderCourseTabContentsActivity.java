package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import app.config.FeatureFlags;
import app.home.FolderCourseContentsFragment;

/**
 * The contents of the folder course that the course lists selected in the folder course view model
 * before starting this screen ("details" and "share" on a course card), from its top folder.
 */
public class FolderCourseTabContentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Secure, as the payment screens are: the contents' videos play only on a secure window.
        if (FeatureFlags.disableScreenshots) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_folder_course_tab_contents);
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        CourseModel course = folderCourseViewModel.getSelectedCourse();
        if (getSupportActionBar() != null) {
            if (course != null) {
                getSupportActionBar().setTitle(course.getCourseName());
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            FolderCourseContentsFragment fragment = new FolderCourseContentsFragment();
            Bundle args = new Bundle();
            args.putString("vod_course_id", course == null ? "" : course.getId());
            fragment.setArguments(args);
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
