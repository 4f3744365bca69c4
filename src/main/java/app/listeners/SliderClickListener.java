/*
 * Handles two clicks on FitAppSliderCourseActivity, chosen by action. Action 0 opens the course's
 * test series using the id, test series id and paid flag from courseModel. Any other action makes
 * the overlay in sliderBinding visible.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;

public final class SliderClickListener implements View.OnClickListener {
    public final int action;
    public final FitAppSliderCourseActivity activity;

    public SliderClickListener(FitAppSliderCourseActivity fitAppSliderCourseActivity, int i) {
        this.action = i;
        this.activity = fitAppSliderCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
                // The three values are read from courseModel at click time, so they reflect
                // whatever model the activity holds at that moment.
                fitAppSliderCourseActivity.openTestSeries(fitAppSliderCourseActivity.courseModel.getId(), fitAppSliderCourseActivity.courseModel.getTest_series_id(), fitAppSliderCourseActivity.courseModel.getIsPaid());
                return;
            default:
                // This only shows the overlay; nothing in this listener hides it again.
                this.activity.sliderBinding.overlay.setVisibility(View.VISIBLE);
                return;
        }
    }
}
