/*
 * Reacts to a tap on a course row in one of two modes fixed at construction. Mode 0 logs the
 * course, records a view-details analytics event when it can, and hands the course to the owner's
 * listener as a details request. Any other mode sends paid courses to the listener as a course
 * click and all others as a details request. Every tap dereferences owner.listener, so it must be
 * set before rows become clickable.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsTracker;
import app.logging.Logger2;
import app.util.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;
import com.jee.one.R;

import java.util.Objects;

public final class CourseClickListener4 implements View.OnClickListener {
    public final CourseModel course;
    // 0 opens the course details, anything else checks the paid flag first
    public final int mode;
    public final CourseAdapter3 owner;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final CourseAdapter3 owner = this.owner;
                final CourseModel course = this.course;
                // Throws a NullPointerException straight away if the listener was built without an
                // owner, before anything is logged.
                Objects.requireNonNull(owner);
                Logger2.debug(course.toString());
                AnalyticsTracker tracker;
                // The tracker exists only when all three configured string resources are
                // non-empty. Otherwise the event is skipped, but the details request below still
                // goes out.
                if (!AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    tracker = new AnalyticsTracker(Appx.instance);
                }
                else {
                    tracker = null;
                }
                final Bundle bundle = new Bundle();
                bundle.putString("id", course.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", course.getCourseName());
                if (tracker != null) {
                    tracker.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle);
                }
                owner.listener.onDetailsClicked(course);
                break;
            }
            default: {
                final CourseAdapter3 owner2 = this.owner;
                final CourseModel course2 = this.course;
                Objects.requireNonNull(owner2);
                // Comparing from the literal side makes a null flag count as unpaid: "1" goes to
                // onCourseClicked, while "0" or null falls through to the details request.
                if ("1".equals(course2.getIsPaid())) {
                    owner2.listener.onCourseClicked(course2);
                    break;
                }
                Logger2.debug(course2.toString());
                owner2.listener.onDetailsClicked(course2);
                break;
            }
        }
    }
    
    public CourseClickListener4(final CourseAdapter3 owner, final CourseModel course, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.course = course;
    }
}
