package app.home;

import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.model.CourseModel;

/**
 * "Continue" on the folder course list's upsell sheet (kind 5): the sheet closes, the upsells
 * picked are kept under COURSE_UPSELL_ITEMS and the course is paid for with them.
 */
public final class CourseActionClickListener implements View.OnClickListener {
    private final FolderCourseFragment fragment;
    private final CourseModel course;

    public CourseActionClickListener(FolderCourseFragment fragment, CourseModel course, int kind) {
        this.fragment = fragment;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        fragment.upSellDialog.dismiss();
        fragment.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.upSellSelectedItems)).apply();
        fragment.startPayment(course);
    }
}
