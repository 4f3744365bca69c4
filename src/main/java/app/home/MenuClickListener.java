/*
 * One listener class serves several taps on a home fragment, and the clickType given at
 * construction picks the action. Type 0 stores a folder filter in preferences and opens the folder
 * courses screen with a title. Type 1 opens the testimonials screen. Types 2 and 3 and any other
 * value all call AppUtils.openUrl with the same literal. Each branch first checks that the owner
 * is not null.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.PaymentsDialogBinding;
import app.util.AppUtils;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.TestimonialActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Only 0 and 1 have their own screens, and every other value falls into
     * the URL branch.
     */
    public final int clickType;
    public final HomeFragment5 owner;

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                HomeFragment5 fragment = this.owner;
                Object marker = HomeFragment5.emptyMarker;
                // The Kotlin intrinsic throws when the owner is null, before any preference or
                // intent work is done.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the value is already set when the activity starts.
                fragment.prefs.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderFilterOne()).apply();
                Intent intent = new Intent(fragment.context, FolderCoursesActivity.class);
                PaymentsDialogBinding paymentsDialogBinding = fragment.binding;
                // The title comes from the row's title view text, so a null binding throws
                // instead of opening the screen.
                if (paymentsDialogBinding != null) {
                    intent.putExtra("title", AppUtils.formatTitle(paymentsDialogBinding.couponMessageView.getText().toString()));
                    fragment.startActivity(intent);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                HomeFragment5 fragment = this.owner;
                Object marker = HomeFragment5.emptyMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.context, TestimonialActivity.class));
                return;
            }
            // This case, case 3 and the default branch behave identically.
            case 2: {
                Fragment fragment = this.owner;
                Object marker = HomeFragment5.emptyMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openUrl(fragment.requireContext(), "");
                return;
            }
            case 3: {
                Fragment fragment = this.owner;
                Object marker = HomeFragment5.emptyMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openUrl(fragment.requireContext(), "");
                return;
            }
            default: {
                Fragment fragment = this.owner;
                Object marker = HomeFragment5.emptyMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openUrl(fragment.requireContext(), "");
                return;
            }
        }
    }
    /**
     * The owner comes first and the type second, unlike the field order above.
     */
    public MenuClickListener(HomeFragment5 owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }
}
