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
    public final Object card;
    public final Object text;

    public PriceInfo(CardView card, TextView text) {
        this.card = card;
        this.text = text;
    }

    public static PriceInfo bind(View view) {
        TextView infoText = ViewBindings.findChildViewById(view, R.id.info_text);
        if (infoText == null) {
            String resourceName = view.getResources().getResourceName(R.id.info_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PriceInfo((CardView) view, infoText);
    }
}
