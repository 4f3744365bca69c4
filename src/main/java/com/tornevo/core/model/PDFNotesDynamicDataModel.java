package com.tornevo.core.model;

/**
 * One PDF notes category.
 */
public class PDFNotesDynamicDataModel {
}
