package inflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import app.strings.Strings;

/**
 * Row inflation for the list adapters, and the few text joins that sit beside it. An inflated
 * view is never null: a null result fails with the message the caller passes.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    /**
     * Inflates the layout with the context of {@code parent}, attached to {@code root} or not as
     * {@code attach} says.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
        Objects.requireNonNull(view, message);
        return view;
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach, "inflate(...)");
    }

    public static View inflateChecked(ViewGroup parent, int layout, ViewGroup root, boolean attach, String message) {
        return inflate(parent, layout, root, attach, message);
    }

    public static View inflateNonNull(ViewGroup parent, int layout, ViewGroup root, boolean attach, String message) {
        return inflate(parent, layout, root, attach, message);
    }

    /** Shows the string resource {@code res} in {@code view}. */
    public static void setText(Context context, int res, TextView view) {
        view.setText(context.getString(res));
    }

    public static void setTextFromResource(Context context, int res, TextView view) {
        setText(context, res, view);
    }

    /** {@code value} followed by {@code suffix}, e.g. (5, " sec") gives "5 sec". */
    public static String concat(Object value, String suffix) {
        return Strings.concat(String.valueOf(value), suffix);
    }

    public static String withSuffix(Object value, String suffix) {
        return concat(value, suffix);
    }

    public static String join(String prefix, Object value) {
        return Strings.concat(prefix, value);
    }
}
