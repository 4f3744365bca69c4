package views;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.viewbinding.ViewBindings;

/**
 * Finds a child view of a view binding's root ({@link ViewBindings#findChildViewById}); null when the root
 * has no view with that id.
 */
public class ViewFinder {
    public static View findChildViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }

    public static View findView(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
