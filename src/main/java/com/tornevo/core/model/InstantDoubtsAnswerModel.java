package com.tornevo.core.model;

/**
 * The answer to a matched question.
 */
public class InstantDoubtsAnswerModel {
}
