package app.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A drawable of a context's theme, through {@link ContextCompat}. */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
