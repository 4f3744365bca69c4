/*
 * Chart axis labels as whole numbers: the cast truncates, so 2.9f shows "2".
 */
package app.home;

public final class IntegerAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return ((int) value) + "";
    }
}
