package com.tornevo.core.model;

/**
 * One teacher found by get/search_teacher.
 */
public class InstructorSearchDataModel {
}
