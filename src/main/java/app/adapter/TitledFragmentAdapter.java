/*
 * Pager adapter that keeps fragments and their tab titles in two parallel lists, filled in page
 * order through addFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class TitledFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public TitledFragmentAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        // The value 1 is the library's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
        // page is resumed.
        super(fragmentManager, 1);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so index i of titles labels fragment i. Adding directly to
        // either public list breaks that pairing.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
