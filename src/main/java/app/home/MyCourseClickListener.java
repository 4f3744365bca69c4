/*
 * One click listener class for several buttons of HomeFragment5; the mode given at construction
 * picks what a click does. Modes 0 and 1 first store a course filter from CourseFilters under
 * NEW_COURSE_FILTER in the owner's shared preferences, then start a course activity with a title.
 * Modes 2, 3 and 4 open links through AppUtils. Any other mode shows the social links from the
 * owner's courseRepository.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.PaymentsDialogBinding;
import support.CourseFilters;
import app.util.AppUtils;

import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.jee.one.R;

public final class MyCourseClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment5 owner;

    public MyCourseClickListener(HomeFragment5 homeFragment5, int i) {
        this.mode = i;
        this.owner = homeFragment5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HomeFragment5 owner = this.owner;
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the activity started below already reads the new filter.
                owner.sharedPreferences.edit().putString("NEW_COURSE_FILTER", CourseFilters.getFolderFilter()).apply();
                Context context = owner.hostContext;
                Intent intent = new Intent(context, FolderCoursesActivity.class);
                PaymentsDialogBinding binding = owner.binding;
                // The folder screen's title is the text shown in the owner binding's discountView,
                // passed through AppUtils.formatTitle.
                intent.putExtra("title", AppUtils.formatTitle(binding.discountView.getText().toString()));
                owner.startActivity(intent);
                return;
            }
            case 1: {
                HomeFragment5 owner = this.owner;
                owner.sharedPreferences.edit().putString("NEW_COURSE_FILTER", CourseFilters.getMyCourseFilter()).apply();
                Context context = owner.requireContext();
                Intent intent = new Intent(context, BottomMyCourseActivity.class);
                // Unlike mode 0, the title comes from a string resource, and the context comes
                // from requireContext, not hostContext.
                intent.putExtra("title", AppUtils.getStringResource(R.string.main_tile_title));
                owner.startActivity(intent);
                return;
            }
            case 2: {
                Fragment fragment = this.owner;
                try {
                    Context context = fragment.requireContext();
                    Context context1 = fragment.requireContext();
                    PackageManager packageManager = context1.getPackageManager();
                    String url;
                    try {
                        // Newer Facebook app versions open pages through the facewebmodal scheme
                        if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                            url = "fb://facewebmodal/f?href=";
                        } else {
                            url = "fb://page/";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // With the package missing, the URL stays empty and is still passed to
                        // openUrl.
                        url = "";
                    }
                    AppUtils.openUrl(context, url);
                } catch (Exception e) {
                    AppUtils.openUrl(fragment.requireContext(), "");
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                Fragment fragment = this.owner;
                AppUtils.openLink("", fragment.requireContext());
                return;
            }
            case 4: {
                Fragment fragment = this.owner;
                AppUtils.openUrl(fragment.requireContext(), "");
                return;
            }
            // Reached by any mode other than 0 to 4, including negative values.
            default: {
                HomeFragment5 owner = this.owner;
                AppUtils.showSocialLinks(owner.getActivity(), owner.courseRepository.getSocialLinks());
                return;
            }
        }
    }
}
