/*
 * Builds its layout in code: a Refresh button wired through ClickDispatcher with code 23, above a
 * ListView of class titles. Once the view exists, it gets LiveUpcomingViewModel and calls
 * reloadSheet, which asks the view model for the course's classes and passes this fragment as the
 * UpcomingView callback. The answer arrives in onUpcomingLiveSelected, which rebuilds the rows
 * from the live list, then the upcoming list, and notifies the adapter.
 */
package app.dates;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import java.util.ArrayList;
import java.util.List;

import app.home.BaseFragment;
import app.home.ClickDispatcher;
import app.view.callback.UpcomingView;

/**
 * The date sheet of a course ("courseid"): its live and upcoming classes. "Refresh"
 * (ClickDispatcher's default) loads it again and closes the sheet's dialog when one is open.
 */
public class DateSheetFragment extends BaseFragment implements UpcomingView {
    /** A dialog opened over the sheet, or null. */
    public Dialog dialog;
    private LiveUpcomingViewModel viewModel;
    /**
     * The adapter wraps this same list, so it is cleared and refilled in place rather than
     * replaced, and changes show only after notifyDataSetChanged.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button refresh = new Button(inflater.getContext());
        refresh.setText("Refresh");
        refresh.setOnClickListener(new ClickDispatcher(this, 23));
        root.addView(refresh);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        root.addView(list);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before reloadSheet, which uses it; ViewModelProvider(this)
        // scopes it to this fragment.
        viewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        reloadSheet();
    }

    /** Asks for the course's classes again. */
    public void reloadSheet() {
        // Missing arguments or a missing "courseid" both fall back to an empty id, which is still
        // sent to the view model.
        String courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        viewModel.getLiveUpcomingClass(courseId, this);
    }

    @Override
    public void onUpcomingLiveSelected(UpcomingLiveModel model) {
        // Live titles come first, then upcoming ones; for example, 2 live and 3 upcoming classes
        // give 5 rows, with the live ones at positions 0 and 1.
        rows.clear();
        add(model.getLive());
        add(model.getUpcoming());
        adapter.notifyDataSetChanged();
    }

    private void add(List<LiveVideoModel> classes) {
        // A null list from the model adds no rows instead of failing.
        if (classes != null) {
            for (LiveVideoModel live : classes) {
                rows.add(live.getTitle());
            }
        }
    }

    /**
     * The swipe and record callbacks are left empty; this sheet shows only class titles.
     */
    @Override
    public void setSwipeEnabled(boolean swipeEnable) {
    }

    @Override
    public void onRecordsLoaded(List<AllRecordModel> list) {
    }
}
