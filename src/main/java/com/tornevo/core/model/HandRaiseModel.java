package com.tornevo.core.model;

/**
 * A hand raise in a live class.
 */
public class HandRaiseModel {
}
