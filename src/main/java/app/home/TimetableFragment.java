/*
 * Shows live classes from LiveUpcomingViewModel's time table LiveData and asks the view model to
 * fetch them when the view is made. The view model publishes the result, and showTimeTable refills
 * the list handed to the adapter. It then shows either the list or the no-data text.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.UpcomingLiveAdapter;
import app.listeners.MultiCallback;

/**
 * The timetable of a bought course's live classes (the "courseid" argument; none: every bought
 * course), as the view model publishes it; pull to refresh asks again.
 */
public class TimetableFragment extends BaseFragment {
    public String courseId;
    public LiveUpcomingViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView classList;
    public TextView noDataText;
    public final List<LiveVideoModel> classes = new ArrayList<>();
    public UpcomingLiveAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timetable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is null when absent, and that null goes to fetchTimeTable as is.
        courseId = getArguments() == null ? null : getArguments().getString("courseid");
        viewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        classList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        classList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UpcomingLiveAdapter(getContext(), classes);
        classList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 21));
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed. A
        // rebuilt view registers a new observer, and LiveData hands that observer its last value
        // if it has one.
        viewModel.getTimeTable().observe(getViewLifecycleOwner(), this::showTimeTable);
        viewModel.fetchTimeTable(courseId);
    }

    public void showTimeTable(List<LiveVideoModel> timeTable) {
        swipeRefresh.setRefreshing(false);
        classes.clear();
        // A null table counts as empty: the no-data text shows and the list hides.
        if (timeTable != null) classes.addAll(timeTable);
        // classes is the list given to the adapter, so it is changed in place and the adapter is
        // told, not replaced.
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        classList.setVisibility(classes.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
