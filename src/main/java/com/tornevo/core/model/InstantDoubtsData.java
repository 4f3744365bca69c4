package com.tornevo.core.model;

/**
 * The questions that match an asked doubt.
 */
public class InstantDoubtsData {
}
