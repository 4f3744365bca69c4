package app.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;

import app.util.AppUtils;

/**
 * Course list row buttons of CourseListAdapter. Kind 2 (show / buy with installments) takes the
 * course to the installment screen through the preferences (COURSE_INSTALLMENT_MODEL); kinds 0
 * (free tag), 1 (view details) and 3 (view / buy) open the course on the screen.
 */
public final class CourseOptionListener implements View.OnClickListener {
    public final CourseListAdapter owner;
    public final CourseModel course;
    public final int kind;

    public CourseOptionListener(CourseListAdapter owner, CourseModel course, int kind) {
        this.owner = owner;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                AppUtils.getPreferences(owner.activity).edit()
                        .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                owner.activity.startActivity(new Intent(owner.activity, CourseInstallmentActivity.class));
                break;
            }
            default: {
                owner.listener.onCourseSelected(course);
                break;
            }
        }
    }
}
