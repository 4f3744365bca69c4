package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart): no registry
 * here serves it. Turns a chart value into its label; subclasses override getFormattedValue.
 */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
