/*
 * Binds the welcome-info card and fails early when its text view is missing.
 */
package pricing;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.jee.one.R;

/**
 * Binding of the included welcome-info card: the card (the included root) and its text.
 */
public final class PriceInfo {
    public final Object infoCard;
    public final Object infoText;

    public PriceInfo(CardView infoCard, TextView infoText) {
        this.infoCard = infoCard;
        this.infoText = infoText;
    }

    public static PriceInfo bind(View view) {
        TextView infoText = ViewBindings.findChildViewById(view, R.id.info_text);
        // Unlike a plain findViewById, a missing info_text throws at once, naming the resource in
        // the form package:id/info_text.
        if (infoText == null) {
            String resourceName = view.getResources().getResourceName(R.id.info_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Only the text is checked; the view passed in must itself be the CardView, or this cast
        // fails.
        return new PriceInfo((CardView) view, infoText);
    }
}
