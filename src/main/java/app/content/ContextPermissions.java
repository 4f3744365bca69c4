package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission state of a context, through {@link ContextCompat}. */
public final class ContextPermissions {

    private ContextPermissions() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
