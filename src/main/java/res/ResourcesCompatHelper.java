package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Drawables resolved against a theme, through {@link ResourcesCompat}. */
public final class ResourcesCompatHelper {

    /** A per-thread scratch value; callers read it before loading a drawable. */
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    private ResourcesCompatHelper() {
    }

    public static final class Api21Impl {

        private Api21Impl() {
        }

        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}
