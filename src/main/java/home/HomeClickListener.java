package home;

import android.content.Intent;
import android.view.View;

import com.jee.one.R;
import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.home.HomeLinkClickListener;
import app.util.AppUtils;
import support.CourseFilters;

/**
 * Finance home controls: 0 the main tile (the user's courses, under the main tile's title), 1 "view
 * all" news (the news list, once news has loaded), and the social icons 2 Instagram, 3 YouTube and
 * 4 WhatsApp, which open the app's link for that network when it has one.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final FinanceMainHomeFragment fragment;
    public final int kind;

    public HomeClickListener(FinanceMainHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                fragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER", CourseFilters.getMyCourseFilter()).apply();
                Intent intent = new Intent(fragment.requireContext(), BottomMyCourseActivity.class);
                intent.putExtra("title", AppUtils.getStringResource(R.string.main_tile_title));
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                if (fragment.trendingNewsList != null && !fragment.trendingNewsList.isEmpty()) {
                    fragment.startActivity(new Intent(fragment.requireContext(), TrendingNewsListActivity.class));
                }
                break;
            }
            default: {
                String type = kind == 2 ? "instagram" : kind == 3 ? "youtube" : "whatsapp";
                HomeLinkClickListener.openSocialLink(fragment.requireContext(), fragment.courseRepository.getSocialLinks(), type);
                break;
            }
        }
    }
}
