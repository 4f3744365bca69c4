package res;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** A colour resolved against the given theme, through {@link ResourcesCompat}. */
public final class ResourceColors {

    private ResourceColors() {
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
