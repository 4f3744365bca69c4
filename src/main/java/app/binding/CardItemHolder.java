/*
 * Holds the views of one card item (a card, an icon, a frame card and a label) plus a variant
 * number, all final and set once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemHolder {
    public final int variant;

    public final CardView card;

    /**
     * Returns card in every variant, so the result never depends on variant.
     */
    public final CardView getCard() {
        switch (variant) {
            case 1:
                return card;
            default:
                return card;
        }
    }

    public final ImageView icon;

    public final CardView frameCard;

    public final TextView label;

    public CardItemHolder(CardView card, ImageView icon, CardView frameCard, TextView label, int variant) {
        this.variant = variant;
        this.card = card;
        this.icon = icon;
        this.frameCard = frameCard;
        this.label = label;
    }
}
