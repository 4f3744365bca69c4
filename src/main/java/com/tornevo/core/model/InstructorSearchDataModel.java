package com.tornevo.core.model;

/**
 * One teacher found by get/search_teacher: a teacher as the teacher lists show it (name, id,
 * image), so the search lists it with the same adapter.
 */
public class InstructorSearchDataModel extends InstructorDataItem {
    public InstructorSearchDataModel(String name, String id, String image) {
        super(name, id, image);
    }
}
