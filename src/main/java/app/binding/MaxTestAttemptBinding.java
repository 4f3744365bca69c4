/*
 * Binds a RelativeLayout root and one TextView child, either from an existing view (bind) or by
 * inflating R.layout.dialog_max_test_attempt (inflate). The two factories look up different ids,
 * email_watermark and view_result. Each throws NullPointerException naming the id when its child
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jee.one.R;

import androidx.viewbinding.ViewBindings;

public final class MaxTestAttemptBinding {
    public final RelativeLayout root;

    public final TextView messageView;

    /**
     * rootView2 must be a RelativeLayout. The cast runs only after the child is found, so a
     * missing child is reported before any ClassCastException could occur.
     */
    public static MaxTestAttemptBinding bind(View rootView2) {
        TextView message = (TextView) ViewBindings.findChildViewById(rootView2, R.id.email_watermark);
        if (message != null) return new MaxTestAttemptBinding((RelativeLayout) rootView2, message);
        // The id is read again here only to build the error message.
        int id = R.id.email_watermark;
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MaxTestAttemptBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the returned root.
        View rootView = inflater.inflate(R.layout.dialog_max_test_attempt, null, false);
        int viewId = R.id.view_result;
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (view != null) {
            return new MaxTestAttemptBinding((RelativeLayout) rootView, view);
        }
        String resName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Both fields are stored as passed; neither factory produces a null here.
     */
    public MaxTestAttemptBinding(RelativeLayout root, TextView messageView) {
        this.root = root;
        this.messageView = messageView;
    }
}
