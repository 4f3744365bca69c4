package m2;

import androidx.cardview.widget.CardView;

/**
 * Binding of a counselling card; a tap on the card opens the counselling's page
 * (devmenu.ActionClickListener kind 17) from the card's context.
 */
public final class ClickHandler {
    public final CardView cardView;

    public ClickHandler(CardView cardView) {
        this.cardView = cardView;
    }
}
