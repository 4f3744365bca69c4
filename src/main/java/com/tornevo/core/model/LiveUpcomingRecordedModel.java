package com.tornevo.core.model;

/**
 * The live, upcoming and recorded classes of a course.
 */
public class LiveUpcomingRecordedModel {
}
