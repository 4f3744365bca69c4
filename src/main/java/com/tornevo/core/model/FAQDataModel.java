package com.tornevo.core.model;

/**
 * One question and answer of a course.
 */
public class FAQDataModel {
}
