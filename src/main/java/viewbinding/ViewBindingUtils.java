package viewbinding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.viewbinding.ViewBindings;

/** Finds a child view of a view binding's root; null when there is none with that id. */
public class ViewBindingUtils {
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
