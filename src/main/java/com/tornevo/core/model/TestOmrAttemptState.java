/*
 * Whether an OMR answer row has an option marked or not.
 */
package com.tornevo.core.model;

public enum TestOmrAttemptState {
    ATTEMPTED, UNATTEMPTED
}
