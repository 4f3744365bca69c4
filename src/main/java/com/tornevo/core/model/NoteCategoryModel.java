package com.tornevo.core.model;

/**
 * One notes category.
 */
public class NoteCategoryModel {
}
