/*
 * Shows up to three solution pages stacked under a language button, each page a child
 * SolutionPageFragment. onCreateView builds the layout in code and passes the generated container
 * ids to onViewCreated through the root view's tag. onViewCreated then fills one container per
 * English entry and keeps the pages in firstPage, secondPage and thirdPage.
 */
package app.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * A test's solutions in up to three pages ("solutions_en" and "solutions_hi", one entry per page),
 * with a button that switches their language (ClickDispatcher 12). solutionFragment is the full
 * solution view of a question when one is shown with them.
 */
public class SolutionFragment extends BaseFragment {
    public SharedPreferences.Editor editor;
    public Fragment firstPage;
    public Fragment secondPage;
    public Fragment thirdPage;
    public TestFullSolutionFragment solutionFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button languageButton = new Button(inflater.getContext());
        languageButton.setText("English / हिन्दी");
        languageButton.setOnClickListener(new ClickDispatcher(this, 12));
        root.addView(languageButton);
        // Generated ids keep the three containers distinct; the array rides on the root's tag
        // because the containers are not kept in fields.
        int[] ids = {View.generateViewId(), View.generateViewId(), View.generateViewId()};
        for (int id : ids) {
            FrameLayout page = new FrameLayout(inflater.getContext());
            page.setId(id);
            root.addView(page);
        }
        root.setTag(ids);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editor = prefs.edit();
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ArrayList<String> english = args.getStringArrayList("solutions_en");
        ArrayList<String> hindi = args.getStringArrayList("solutions_hi");
        int[] ids = (int[]) view.getTag();
        Fragment[] pages = new Fragment[3];
        // Entries past the third are ignored, and a null English list adds no pages and leaves all
        // three fields null. A missing Hindi entry falls back to English: with five English and
        // two Hindi entries, pages 0 and 1 get both languages and page 2 gets English twice.
        for (int i = 0; english != null && i < Math.min(3, english.size()); i++) {
            pages[i] = SolutionPageFragment.newInstance(english.get(i), hindi != null && i < hindi.size() ? hindi.get(i) : english.get(i));
            getChildFragmentManager().beginTransaction().replace(ids[i], pages[i]).commit();
        }
        firstPage = pages[0];
        secondPage = pages[1];
        thirdPage = pages[2];
    }
}
