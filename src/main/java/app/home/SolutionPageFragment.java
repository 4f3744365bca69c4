package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

/**
 * One page of a test's solutions: the solution in English ("solution_en") or Hindi
 * ("solution_hi"), as the CHANGE_SOLUTION_LANGUAGE setting picks (set: the other language).
 */
public class SolutionPageFragment extends Fragment {
    private TextView solutionText;

    public static SolutionPageFragment newInstance(String solutionEn, String solutionHi) {
        SolutionPageFragment page = new SolutionPageFragment();
        Bundle args = new Bundle();
        args.putString("solution_en", solutionEn);
        args.putString("solution_hi", solutionHi);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        solutionText = new TextView(inflater.getContext());
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        solutionText.setPadding(padding, padding, padding, padding);
        return solutionText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadSolution();
    }

    /** Shows the solution again in the language the setting now picks. */
    public void reloadSolution() {
        if (solutionText == null || getArguments() == null) {
            return;
        }
        boolean switched = AppUtils.getPreferences(requireContext()).getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
        solutionText.setText(getArguments().getString(switched ? "solution_hi" : "solution_en", ""));
    }
}
