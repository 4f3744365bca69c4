/*
 * Wraps one LinearLayout reference, fixed at construction.
 */
package app.binding;

import android.widget.LinearLayout;

public final class RootBinding {
   public final LinearLayout rootLayout;

   public RootBinding(LinearLayout rootLayout) {
      this.rootLayout = rootLayout;
   }
}
