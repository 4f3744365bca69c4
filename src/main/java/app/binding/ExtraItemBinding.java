/*
 * Holds the loading row's root and the progress bar inside it. inflate builds the row from
 * item_loading and passes it to bind, which looks up the bar and fails at once if the layout lacks
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.jee.one.R;

/**
 * Binding of item_loading, the loading row that lists show while the next page comes in.
 */
public final class ExtraItemBinding {
    public final View root;
    public final ProgressBar progressBar;

    public ExtraItemBinding(View root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public final View getRoot() {
        return root;
    }

    public static ExtraItemBinding bind(View view) {
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        // A layout without a progressBar child stops here with an exception that names the missing
        // resource, instead of leaving a null field that would fail later.
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ExtraItemBinding(view, progressBar);
    }

    public static ExtraItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout parameters, and the caller adds
        // the row itself.
        return bind(inflater.inflate(R.layout.item_loading, parent, false));
    }
}
