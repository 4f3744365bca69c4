package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the live class poll inside the live chat panel: the question, its options, the
 * countdown and the question image.
 */
public final class TextBinder {
    public final int variant;
    public final LinearLayout root;
    public final RecyclerView options;
    public final TextView questionText;
    public final TextView timer;
    public final ImageView image;

    public TextBinder(LinearLayout root, RecyclerView options, TextView questionText, TextView timer, ImageView image, int variant) {
        this.variant = variant;
        this.root = root;
        this.options = options;
        this.questionText = questionText;
        this.timer = timer;
        this.image = image;
    }
}
