/*
 * Handles clicks on the finance home screen, with one class serving several views: the type code
 * given at construction picks the action when the click arrives. Type 0 saves the current course
 * filter to the fragment's shared preferences and opens BottomMyCourseActivity. Type 1 opens
 * TrendingNewsListActivity, but only if the fragment's trending list has entries. Every other type
 * shows a message with empty text. Types 0, 2, 3 and any other value call requireContext, so the
 * fragment must be attached when such a click fires.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.CommonUtils;
import app.util.AppUtils;

import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;
import com.tornevo.core.model.TrendingNew;

import java.util.ArrayList;

public final class FinanceHomeClickListener implements View.OnClickListener {
    /**
     * Codes 0 and 1 have their own branches; 2, 3 and any other value share the same message
     * action.
     */
    public final int type;
    public final FinanceMainHomeFragment fragment;

    public FinanceHomeClickListener(FinanceMainHomeFragment financeMainHomeFragment, int type) {
        this.type = type;
        this.fragment = financeMainHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FinanceMainHomeFragment financeMainHomeFragment = this.fragment;
                int index = FinanceMainHomeFragment.defaultIndex;
                AppUtils.checkNotNullParameter(financeMainHomeFragment, "this$0");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the activity started next already sees NEW_COURSE_FILTER.
                financeMainHomeFragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER", AppUtils.getNewCourseFilter()).apply();
                Context context = financeMainHomeFragment.requireContext();
                int activityIndex = BottomMyCourseActivity.defaultIndex;
                financeMainHomeFragment.startActivity(new Intent(context, BottomMyCourseActivity.class));
                return;
            }
            case 1: {
                FinanceMainHomeFragment financeMainHomeFragment2 = this.fragment;
                int index = FinanceMainHomeFragment.defaultIndex;
                AppUtils.checkNotNullParameter(financeMainHomeFragment2, "this$0");
                ArrayList<TrendingNew> arrayList2 = financeMainHomeFragment2.trendingNewsList;
                // A list that was never assigned goes to the helper named after the field; throw
                // null then ends the branch with a NullPointerException if the helper returns.
                if (arrayList2 == null) {
                    AppUtils.throwUninitializedPropertyAccessException("trendingNewsList");
                    throw null;
                }
                // An empty list leaves the click with no effect, so the list screen opens only
                // when there is news to show.
                if (arrayList2.size() > 0) {
                    FragmentActivity activity = financeMainHomeFragment2.activity;
                    if (activity == null) {
                        AppUtils.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    financeMainHomeFragment2.startActivity(new Intent(activity, TrendingNewsListActivity.class));
                }
                return;
            }
            case 2: {
                Fragment financeMainHomeFragment3 = this.fragment;
                int index = FinanceMainHomeFragment.defaultIndex;
                AppUtils.checkNotNullParameter(financeMainHomeFragment3, "this$0");
                // The message text is empty here and in the next two branches, so types 2, 3 and
                // all others behave alike.
                CommonUtils.showMessage(financeMainHomeFragment3.requireContext(), "");
                return;
            }
            case 3: {
                Fragment financeMainHomeFragment4 = this.fragment;
                int index = FinanceMainHomeFragment.defaultIndex;
                AppUtils.checkNotNullParameter(financeMainHomeFragment4, "this$0");
                CommonUtils.showMessage(financeMainHomeFragment4.requireContext(), "");
                return;
            }
            default: {
                Fragment financeMainHomeFragment5 = this.fragment;
                int index = FinanceMainHomeFragment.defaultIndex;
                AppUtils.checkNotNullParameter(financeMainHomeFragment5, "this$0");
                CommonUtils.showMessage(financeMainHomeFragment5.requireContext(), "");
                return;
            }
        }
    }
}
