package app.home;

import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.model.CourseModel;

/**
 * "Continue" on the folder courses' upsell sheet (kind 1): the sheet closes, the upsells picked
 * are kept under COURSE_UPSELL_ITEMS and the course is paid for with them.
 */
public final class UpSellClickListener implements View.OnClickListener {
    private final FolderAllCoursesFragment fragment;
    private final CourseModel course;

    public UpSellClickListener(FolderAllCoursesFragment fragment, CourseModel course, int kind) {
        this.fragment = fragment;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        fragment.upSellDialog.dismiss();
        fragment.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.getUpSellSelectedItems())).apply();
        fragment.startPayment(course);
    }
}
