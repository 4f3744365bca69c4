package com.tornevo.core.model;

/**
 * How a question of an OMR test was answered.
 */
public enum AttemptType {
    correct,
    wrong,
    unattempted
}
