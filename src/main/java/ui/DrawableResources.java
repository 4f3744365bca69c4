/*
 * Exposes ResourcesCompat.getDrawable through the nested Loader so drawables resolve against a
 * given theme; neither class can be instantiated.
 */
package ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Drawables resolved against a theme, through {@link ResourcesCompat}. */
public final class DrawableResources {

    private DrawableResources() {
    }

    public static final class Loader {

        private Loader() {
        }

        /**
         * ResourcesCompat accepts a null theme, and an unknown id throws
         * Resources.NotFoundException.
         */
        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}
