package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.config.AppConfig;
import app.home.AllCourseFragment;
import app.home.ComboFragment;
import app.home.MyCourseFragment;
import app.home.PhotoUploadFragment;
import app.home.TrendingFragment;
import app.util.AppUtils;

import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per course tab. The fixed titles (combo, my courses, doubts, trending) get their own
 * screens (doubts: the photo of a doubt, PhotoUploadFragment); every other title, all courses and
 * the exam categories, is a course list that receives fragmentArguments.
 */
public final class CourseTabsAdapter extends FragmentStateAdapter {
    public List<String> tabTitles = new ArrayList<>();
    public Bundle fragmentArguments;

    public CourseTabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        String title = tabTitles.get(position);
        if (AppUtils.areEqual(title, AppUtils.getString(R.string.combo))) {
            return new ComboFragment();
        } else if (AppUtils.areEqual(title, AppUtils.getString(R.string.my_courses))) {
            return new MyCourseFragment();
        } else if (AppUtils.areEqual(title, AppUtils.getString(R.string.doubts))) {
            Fragment photo = new PhotoUploadFragment();
            Bundle args = new Bundle();
            args.putString("isPurchased", AppConfig.isFreeUser() ? "0" : "1");
            photo.setArguments(args);
            return photo;
        } else if (AppUtils.areEqual(title, AppUtils.getString(R.string.trending))) {
            return new TrendingFragment();
        }
        Fragment fragment = new AllCourseFragment();
        fragment.setArguments(fragmentArguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabTitles == null ? 0 : tabTitles.size();
    }
}
