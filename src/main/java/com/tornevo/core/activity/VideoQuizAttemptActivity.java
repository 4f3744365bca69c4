/*
 * Opens a quiz attempt. The quiz comes from the "quizTitleModel" extra, and the screen finishes
 * when that extra is absent. The selected course in FolderCourseViewModel gives a numeric course
 * id and a paid flag. QuizFragment receives these values and is added only on the first creation.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import app.home.QuizFragment;

/**
 * Attempts a quiz of a course's contents. The contents screen sends the quiz as "quizTitleModel";
 * the course it belongs to is the one selected there, read back from FolderCourseViewModel.
 */
public class VideoQuizAttemptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_quiz_attempt);
        QuizTitleModel quizTitleModel = (QuizTitleModel) getIntent().getSerializableExtra("quizTitleModel");
        // Without a quiz there is nothing to attempt; the return skips all setup after finish().
        if (quizTitleModel == null) {
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(quizTitleModel.getExam());
        }
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        CourseModel course = folderCourseViewModel.getSelectedCourse();
        // When no course is selected, these defaults stay: id -1 and not paid.
        int courseId = -1;
        boolean isPaid = false;
        if (course != null) {
            try {
                // For example, "42" becomes 42. A non-numeric or null id makes parseInt throw, and
                // the catch leaves -1.
                courseId = Integer.parseInt(course.getId());
            } catch (NumberFormatException e) {
                courseId = -1;
            }
            // Only the exact string "1" counts as paid; null, "0" or "true" leave the flag false.
            isPaid = "1".equals(course.getIsPaid());
        }
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new QuizFragment(quizTitleModel, courseId, isPaid))
                    .commit();
        }
    }
}
