/*
 * Clears saved pricing entries or restores the chat input when a dialog is dismissed, with opcode
 * choosing the action and target cast to the matching activity or fragment. Most branches remove
 * both SELECTED_DISCOUNT_MODEL and PRICE_WITHOUT_GST from the target's preferences, so those
 * values are gone once the dialog closes. The course screen branch removes only PRICE_WITHOUT_GST.
 * The live-player branch instead scrolls the chat to its newest message, shows the input row and
 * toggles the soft keyboard.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.NewCartActivity;

import app.home.BaseFragment;
import app.home.CheckoutFragment;
import app.home.PaymentFragment;
import app.util.AppUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Must be the type opcode expects: 0 is CourseActivity, 1 is ExoLiveActivity, 2 is
     * FolderCourseDetailActivity, 3 is FolderLevelCoursesActivity, 4 is NewCartActivity and 5 is
     * PaymentFragment. Any other value must be a BaseFragment.
     */
    public final Object target;
    public final int opcode;

    public DialogDismissListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (opcode) {
            case 0:
                BaseActivity activity1 = ((CourseActivity) target);
                // Only the price entry is cleared here; the discount entry is left in place.
                activity1.preferences.edit().remove("PRICE_WITHOUT_GST").apply();
                break;

            case 1:
                ExoLiveActivity exoLiveActivity = ((ExoLiveActivity) target);
                RecyclerView recyclerView = (RecyclerView) exoLiveActivity.binding.chatLayout.chatRecycler;
                // Index size - 1 is the newest message in chatMessages.
                recyclerView.scrollToPosition(exoLiveActivity.chatMessages.size() - 1);
                exoLiveActivity.binding.chatLayout.chatInputLayout.setVisibility(View.VISIBLE);

                // The service is looked up by the "input_method" name and cast to
                // InputMethodManager, so the keyboard can be toggled for the chat input that was
                // just made visible.
                Object systemService = exoLiveActivity.getSystemService("input_method");
                ((InputMethodManager) systemService).toggleSoftInput(1, 0);
                break;

            case 2:
                BaseActivity activity2 = ((FolderCourseDetailActivity) target);
                AppUtils.checkNotNullParameter(activity2, "this$0");
                // Each remove uses its own editor and apply(), so the two entries are written as
                // separate asynchronous edits.
                activity2.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                activity2.preferences.edit().remove("PRICE_WITHOUT_GST").apply();
                break;

            case 3:
                BaseActivity activity3 = ((FolderLevelCoursesActivity) target);
                AppUtils.checkNotNullParameter(activity3, "this$0");
                activity3.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                activity3.preferences.edit().remove("PRICE_WITHOUT_GST").apply();
                break;

            case 4:
                BaseActivity activity4 = ((NewCartActivity) target);
                AppUtils.checkNotNullParameter(activity4, "this$0");
                activity4.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                activity4.preferences.edit().remove("PRICE_WITHOUT_GST").apply();
                break;

            case 5:
                BaseFragment fragment = ((PaymentFragment) target);
                AppUtils.checkNotNullParameter(fragment, "this$0");
                fragment.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                fragment.preferences.edit().remove("PRICE_WITHOUT_GST").apply();
                break;
            default:
                // Any opcode other than 0 to 5 lands here, and target only needs to be a
                // BaseFragment.
                BaseFragment fragment2 = ((BaseFragment) target);
                AppUtils.checkNotNullParameter(fragment2, "this$0");
                fragment2.preferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
                fragment2.preferences.edit().remove("PRICE_WITHOUT_GST").apply();
                break;
        }
    }
}
