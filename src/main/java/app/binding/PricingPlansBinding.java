package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

/**
 * Binding shared by three layouts; variant tells which one the fields belong to.
 * 0: pricing_plans, the bottom sheet listing a course's pricing plans (recyclerView).
 * 10: a sub-course row (imageView, titleView).
 * 13: a test section row, its name over the grid of its questions (name, recyclerView).
 * Fields a variant does not have are null.
 */
public final class PricingPlansBinding {
    public final int variant;
    public final LinearLayout root;
    public final Object imageView;
    public final Object titleView;
    public final Object name;
    public final Object recyclerView;

    /** Variant 10: a sub-course row. */
    public PricingPlansBinding(LinearLayout root, ImageView imageView, TextView titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.name = null;
        this.recyclerView = null;
    }

    /** Variant 13: a test section row; variant 0: the pricing plans sheet (name is its title). */
    public PricingPlansBinding(LinearLayout root, TextView name, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageView = null;
        this.titleView = null;
        this.name = name;
        this.recyclerView = recyclerView;
    }

    public static PricingPlansBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pricing_plans, null, false);
        return new PricingPlansBinding((LinearLayout) view, (TextView) view.findViewById(R.id.title),
                (RecyclerView) view.findViewById(R.id.recycler_view), 0);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
