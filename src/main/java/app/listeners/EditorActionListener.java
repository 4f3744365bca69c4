/*
 * Sends the keyboard's search action to one of three screens, picked by mode. Mode 0 runs the
 * instructor search, and mode 1 runs the store search with 0. Any other value stores the field's
 * text as the home fragment's query, then searches with it through the fragment's course view
 * model. Only IME_ACTION_SEARCH is consumed; every other action returns false, so the field keeps
 * its default handling.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.StoreSearchActivity;

import app.home.HomeFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    /**
     * Cast in onEditorAction to the type that mode expects; a mismatch throws ClassCastException.
     */
    public final Object target;

    public EditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0: {
                InstructorSearchActivity activity = (InstructorSearchActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity.performSearch();
                    return true;
                }
                return false;
            }
            case 1: {
                StoreSearchActivity activity = (StoreSearchActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity.performSearch(0);
                    return true;
                }
                return false;
            }
            default: {
                HomeFragment home = (HomeFragment) this.target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is stored on the fragment before the search, so the fragment holds
                    // the text that was searched.
                    home.searchQuery = v.getText().toString();
                    home.folderCourseViewModel.search(home, home.searchQuery);
                    return true;
                }
                return false;
            }
        }
    }
}
