/*
 * Forwards a click on a CourseModel to the owner's clickListener. Type 0 calls onCourseClick, and
 * every other type calls onFolderClick.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

public final class CourseFolderClickListener implements View.OnClickListener {

    // Selects whether the model is opened as a course or as a folder
    public final int type;
    public final CourseFolderOwner owner;
    public final CourseModel course;

    public CourseFolderClickListener(CourseFolderOwner owner, CourseModel course, int type) {
        this.type = type;
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                owner.clickListener.onCourseClick(course);
                return;
            // Any type other than 0, not just 1, is treated as a folder.
            default:
                owner.clickListener.onFolderClick(course);
                return;
        }
    }

}
