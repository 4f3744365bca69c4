package com.tornevo.core.activity;

/**
 * All the paid courses, opened from the second home layout's courses links: the exam-style course
 * screen (the course list, a course's detail page and its purchase), showing every course.
 */
public class AllCoursesActivity2 extends ExampurStyleCourseActivity {
}
