package com.tornevo.core.model;

import java.io.Serializable;

/**
 * One faculty member of a course; passed to the faculty screen as the "faculty" extra.
 */
public class FacultyDataModel implements Serializable {
}
