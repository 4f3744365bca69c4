/*
 * Handles clicks on an offline center course for a SheetClickListener and its
 * OfflineCenterCoursesActivity. Type 0 opens the EMI screen with the course id as "itemId". Any
 * other type logs the course and passes it to the selection listener. It then notifies the
 * activity and shows either the course explore screen or the activity's own detail fragment.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.helper.AppHelper;
import logging.Logger;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.jee.one.R;

public final class OfflineCenterCourseClickListener implements View.OnClickListener {

    // Selects which click action this listener performs
    public final int type;
    public final SheetClickListener owner;
    public final OfflineCenterCourseModel course;

    public OfflineCenterCourseClickListener(SheetClickListener sheetClickListener, OfflineCenterCourseModel course, int type) {
        this.type = type;
        this.owner = sheetClickListener;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                Intent intent = new Intent(owner.activity, EmiActivity.class);
                intent.putExtra("itemId", course.getId());
                owner.activity.startActivity(intent);
                return;
            }
            default: {
                Logger.debug(course.toString());
                // The course is passed to the selection listener before any screen opens.
                owner.courseSelectListener.selectOfflineCourse(course);
                OfflineCenterCoursesActivity activity = owner.activity;
                activity.onCourseSelected();
                // When course explore is enabled, no fragment is added and the activity's context
                // starts CourseExploreActivity.
                if (AppHelper.isCourseExploreEnabled()) {
                    Intent intent = new Intent(activity.context, CourseExploreActivity.class);
                    activity.context.startActivity(intent);
                } else {
                    // Show the course detail fragment and keep it on the back stack
                    FragmentManager fragmentManager = activity.fragmentManager;
                    (activity.fragmentTransaction = fragmentManager.beginTransaction())
                            .add(R.id.offlineCenterFragmentLayout, activity.courseDetailFragment, "COURSE_DETAIL");
                    // Putting the transaction on the back stack makes Back remove the detail
                    // fragment instead of closing the activity.
                    activity.fragmentTransaction.addToBackStack("COURSE_DETAIL");
                    // commit() runs the transaction later on the main thread, and it throws
                    // IllegalStateException if called after the activity has saved its state.
                    activity.fragmentTransaction.commit();
                }
                return;
            }
        }
    }
}
