/*
 * Holds the root, star bar and submit button of an inflated dialog_video_rating layout for the
 * caller to wire and show.
 */
package app.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.jee.one.R;

/**
 * Binding of dialog_video_rating, the dialog rating a video's teacher: the stars and the submit
 * button.
 */
public final class ChatAdapter {
    public final LinearLayout root;
    public final RatingBar ratingBar;
    public final Button submitButton;

    public ChatAdapter(LinearLayout root, RatingBar ratingBar, Button submitButton) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
    }

    public static ChatAdapter inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, and the cast below needs its root to be a
        // LinearLayout.
        View view = inflater.inflate(R.layout.dialog_video_rating, null, false);
        return new ChatAdapter((LinearLayout) view, view.findViewById(R.id.rating_bar), view.findViewById(R.id.rating_submit));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
