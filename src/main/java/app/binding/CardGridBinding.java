/*
 * Holds the views of one card grid layout as final references; the constructor copies two card
 * views, an image, a title text and a button unchanged, and stores whatever layoutType the caller
 * passes without checking its range.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardGridBinding {
  public final int layoutType;

  public final CardView cardA;

  public final CardView cardB;

  public final ImageView imageView;

  public final TextView titleText;

  public final Button actionButton;

  public CardGridBinding(CardView cardA, CardView cardB,
      ImageView imageView, TextView titleText, Button actionButton,
      int layoutType) {
    this.layoutType = layoutType;
    this.cardA = cardA;
    this.cardB = cardB;
    this.imageView = imageView;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }
}
