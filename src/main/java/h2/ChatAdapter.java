/*
 * Holds the views of one faculty card. bind casts the given root to CardView, so the view passed
 * in must be the card itself; the photo, name and subject are then looked up among its children by
 * id.
 */
package h2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jee.one.R;

/**
 * Binding of item_faculty, a faculty card: the card, the teacher's photo, name and subject.
 */
public final class ChatAdapter {
    public final CardView cardView;
    public final ImageView image;
    public final TextView name;
    public final TextView subject;

    public ChatAdapter(CardView cardView, ImageView image, TextView name, TextView subject) {
        this.cardView = cardView;
        this.image = image;
        this.name = name;
        this.subject = subject;
    }

    public static ChatAdapter bind(View view) {
        return new ChatAdapter((CardView) view, view.findViewById(R.id.image), view.findViewById(R.id.name),
                view.findViewById(R.id.subject));
    }
}
