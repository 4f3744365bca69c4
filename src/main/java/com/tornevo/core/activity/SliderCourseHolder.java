package com.tornevo.core.activity;

/**
 * The target of the slider course screen's course actions (installments, demo, buy): the
 * dispatchers reach the screen, and its course, through activity.
 */
public final class SliderCourseHolder {
    public final SliderCourseActivity activity;

    public SliderCourseHolder(SliderCourseActivity activity) {
        this.activity = activity;
    }
}
