/*
 * Builds a tabbed screen. onCreateView finds the pager, the tab strip and the title, and throws
 * naming the first one that is missing. It stores them in a ChatAdapter holder with the pager as
 * firstView and the tabs as secondView. onViewCreated links the tabs to the pager, creates child
 * fragments that share this fragment's arguments, and adds up to three pages in a fixed order: my
 * course, timetable and recent classes. Each page is included according to a settings flag.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TitledFragmentAdapter;
import app.layouts.ChatAdapter;
import app.util.AppUtils;
import views.ViewFinder;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;

public class ZoneFragment extends BaseFragment {
    public ChatAdapter binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zone, container, false);
        // Updated before each lookup, so the exception names the view that was not found.
        int missingId = R.id.pager;
        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, R.id.pager);
        if (viewPager != null) {
            missingId = R.id.tabs;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, R.id.tabs);
            if (tabLayout != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    this.binding = new ChatAdapter((ConstraintLayout) rootView, viewPager, tabLayout, title, 7);

                    return rootView;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        ((TabLayout) binding.secondView).setupWithViewPager((ViewPager) binding.firstView);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        TitledFragmentAdapter titledFragmentAdapter = new TitledFragmentAdapter(getChildFragmentManager());
        final Fragment fragment0 = new MyCourseFragment();
        new AllCourseFragment();
        final Fragment fragment2 = new LiveClassFragment();
        final Fragment fragment3 = new TimetableFragment();
        final Fragment fragment4 = new RecentClassFragment();
        final Fragment fragment5 = new CourseSubscriptionFragment(true);

        // Every child receives this fragment's own arguments Bundle.
        fragment0.setArguments(getArguments());
        fragment2.setArguments(getArguments());
        fragment3.setArguments(getArguments());
        fragment4.setArguments(getArguments());
        fragment5.setArguments(getArguments());
        boolean visibility;

        // A page is shown only when its setting equals "1". Before settings have loaded, every
        // page is shown.
        if(AppUtils.INSTANCE.isSettingsLoaded()) {
            visibility = AppUtils.areEqual("1", AppUtils.INSTANCE.getSettings().getBasic().getMY_COURSE_IN_MY_ZONE());
        } else {
            visibility = true;
        }

        if(visibility) {
            titledFragmentAdapter.addFragment(fragment0, getActivity().getResources().getString(R.string.zone_my_course_title));
        }

        if(AppUtils.INSTANCE.isSettingsLoaded()) {
            visibility = AppUtils.areEqual("1", AppUtils.INSTANCE.getSettings().getBasic().getTIMETABLE_IN_MY_ZONE());
        } else {
            visibility = true;
        }

        if(visibility) {
            titledFragmentAdapter.addFragment(fragment3, getActivity().getResources().getString(R.string.zone_live_class_title));
        }

        if(AppUtils.INSTANCE.isSettingsLoaded()) {
            visibility = AppUtils.areEqual("1", AppUtils.INSTANCE.getSettings().getBasic().getRECENT_CLASSES_IN_MY_ZONE());
        } else {
            visibility = true;
        }

        if(visibility) {
            titledFragmentAdapter.addFragment(fragment4, getActivity().getResources().getString(R.string.zone_recent_class_title));
        }

        ((ViewPager) binding.firstView).setOffscreenPageLimit(2);
        ((ViewPager) binding.firstView).setAdapter(titledFragmentAdapter);
    }
}
