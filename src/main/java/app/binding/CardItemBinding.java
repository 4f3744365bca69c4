/*
 * Holds two card views, an image and a title as final references, each set once at construction.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding {
  public final CardView cardA;

  public final ImageView imageView;

  public final CardView cardB;

  public final TextView titleText;

  public CardItemBinding(CardView cardA, ImageView imageView,
      CardView cardB, TextView titleText) {
    this.cardA = cardA;
    this.imageView = imageView;
    this.cardB = cardB;
    this.titleText = titleText;
  }

  /**
   * Sets the same fields as the constructor above, but the two middle arguments come in a
   * different order, so the argument types at the call site decide which constructor runs.
   */
  public CardItemBinding(CardView cardA, CardView cardB,
      ImageView imageView, TextView titleText) {
    this.cardA = cardA;
    this.cardB = cardB;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
