package com.tornevo.core.model;

/**
 * One blog.
 */
public class NewBlogsDataModel {
}
