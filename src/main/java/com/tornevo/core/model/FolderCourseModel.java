package com.tornevo.core.model;

/**
 * One folder level course.
 */
public class FolderCourseModel {
}
