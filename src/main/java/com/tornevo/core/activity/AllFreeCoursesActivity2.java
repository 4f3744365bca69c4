package com.tornevo.core.activity;

/**
 * All the free courses, opened from the second home layout: the free course list of the free
 * folder courses screen.
 */
public class AllFreeCoursesActivity2 extends FolderFreeCourseActivity {
}
