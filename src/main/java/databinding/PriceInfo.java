package databinding;

import android.view.View;

/**
 * Binding shared by two one-view layouts; variant tells which one the fields belong to.
 * 4: single_quality_button, a video quality to pick (the root is the button).
 * 5: social_links_item_layout, a social network's icon (image) in its row (root).
 * Fields a variant does not have are null.
 */
public final class PriceInfo {
    public final int variant;
    public final Object root;
    public final Object button;
    public final Object image;

    /** The fourth argument carries nothing; it is always null. */
    public PriceInfo(View root, View view, int variant, Object unused) {
        this.variant = variant;
        this.root = root;
        this.button = variant == 4 ? view : null;
        this.image = variant == 5 ? view : null;
    }
}
