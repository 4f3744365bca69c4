/*
 * Holds a linear layout and its title text; layoutType is 1 unless the three-argument constructor
 * supplies another value.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutItemBinding {
  public final int layoutType;
  public final LinearLayout layout;

  public final TextView titleText;

  public LayoutItemBinding(LinearLayout layout, TextView titleText) {
    this.layoutType = 1;
    this.layout = layout;
    this.titleText = titleText;
  }

  public LayoutItemBinding(LinearLayout layout, TextView titleText, int layoutType) {
    this.layoutType = layoutType;
    this.layout = layout;
    this.titleText = titleText;
  }

  /**
   * Every branch returns the same field, so the result is layout whatever value layoutType holds.
   */
  public final LinearLayout getLayout() {
    switch (this.layoutType) {
      case 0:
        return layout;
      case 1:
        return layout;
      default:
        return layout;
    }
  }
}
