/*
 * Shows the teacher details screen's detailsLayout when clicked; it never hides it, so repeated
 * clicks leave it visible.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;

public final class TeacherDetailsClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;

    public TeacherDetailsClickListener(TeacherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.detailsLayout.setVisibility(View.VISIBLE);
    }
}
