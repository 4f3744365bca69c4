package com.tornevo.core.activity;

/**
 * "My courses" from the home screen's bottom tiles: the folder courses of the filter that the
 * opener stored under NEW_COURSE_FILTER, listed by FolderAllCoursesFragment on the folder course
 * screen, whose custom orders the fragment pays through startOrderPayment. Extra "title".
 */
public class BottomMyCourseActivity extends FolderCoursesActivity {
    /** The tab the screen opens on. */
    public static int defaultIndex;
}
