/*
 * Handles clicks on CourseListAdapter rows, choosing behaviour by an action code fixed at
 * construction. Code 0 reports the course to the adapter's listener. Any other code tries to share
 * the course as a dynamic link through the adapter's purchaseListener.
 */
package app.adapter;

import android.view.View;

import app.helper.AppHelper;
import app.view.callback.DynamicLinkListener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;

public final class CourseActionListener implements View.OnClickListener {

    public final CourseListAdapter owner;
    public final CourseModel course;
    public final int action;
    
    public CourseActionListener(CourseListAdapter owner, CourseModel course, int action) {
        this.action = action;
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                CourseListAdapter adapter = owner;
                CourseModel courseModel = course;
                // The adapter's listener is read at click time, so it must be set before a row is
                // tapped.
                adapter.listener.onCourseSelected(courseModel);
                return;
            default:
                CourseListAdapter listAdapter = owner;
                CourseModel courseModel1 = course;
                // When dynamic links are off, only the course name goes to the error callback.
                // When they are on, the link model carries the id, name, thumbnail and the fixed
                // string "folder-courses".
                if(AppHelper.isDynamicLinkEnabled()) {
                    DynamicLinkListener dynamicLinkListener = listAdapter.purchaseListener;
                    String id = courseModel1.getId();
                    String courseName = courseModel1.getCourseName();
                    String courseThumbnail = courseModel1.getCourseThumbnail();
                    dynamicLinkListener.onDynamicLink(new DynamicLinkModel(id, courseName, "folder-courses", courseThumbnail));
                }
                else {
                    listAdapter.purchaseListener.onDynamicLinkError(courseModel1.getCourseName());
                }
        }	
    }
}
