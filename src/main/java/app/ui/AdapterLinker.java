package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding shared by two layouts; variant tells which one the fields belong to.
 * 13: a home tile of theme nine, a card (the root itself) with its image and title.
 * 0: grid_view_subject_element, a subject cell: its logo (imageView), name (titleView) and the
 * tappable cell (cardView).
 */
public final class AdapterLinker {
    public final int variant;
    public final View root;
    public final Object cardView;
    public final Object imageView;
    public final Object titleView;

    /** Variant 13: a theme-nine tile. */
    public AdapterLinker(CardView root, ImageView imageView, CardView cardView, TextView titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    private AdapterLinker(LinearLayout root, LinearLayout cardView, CircleImageView imageView, TextView titleView) {
        this.variant = 0;
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /** Variant 0: a subject cell of grid_view_subject_element. */
    public static AdapterLinker bind(View view) {
        return new AdapterLinker((LinearLayout) view, (LinearLayout) view.findViewById(R.id.mainlayout),
                (CircleImageView) view.findViewById(R.id.imageView3), (TextView) view.findViewById(R.id.textView2));
    }

    public View getRoot() {
        return root;
    }

    public View getRootLayout() {
        return root;
    }
}
