/*
 * Loads a course's live and upcoming classes through LiveUpcomingViewModel, passing this fragment
 * as the UpcomingView that answers. onUpcomingLiveSelected rebuilds the classes list with live
 * entries first, then switches between the list and the empty text. Pull-to-refresh is wired to
 * MultiCallback kind 30, and resetList and loadClasses are public entry points for clearing the
 * list and asking again.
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
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.UpcomingLiveAdapter;
import app.listeners.MultiCallback;
import app.view.callback.UpcomingView;

/**
 * A course's classes that are live now (live status "1"), followed by its upcoming ones. The
 * course comes from the "courseid" argument; pull to refresh empties the list and asks again.
 */
public class LiveClassFragment extends BaseFragment implements UpcomingView {
    public String courseId;
    public LiveUpcomingViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView classList;
    public TextView noDataText;
    public final List<LiveVideoModel> classes = new ArrayList<>();
    public UpcomingLiveAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the course id is null and is passed on as such.
        courseId = getArguments() == null ? null : getArguments().getString("courseid");
        viewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        classList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        classList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UpcomingLiveAdapter(getContext(), classes);
        classList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 30));
        loadClasses();
    }

    /** Asks for the course's classes that are live now. */
    public void loadClasses() {
        // This fragment is passed as the UpcomingView for the answer; the call itself changes
        // nothing on screen.
        viewModel.getLive(courseId, "1", this);
    }

    /** Empties the list before it is asked for again. */
    public void resetList() {
        classes.clear();
        // The list is changed in place, so the adapter must be notified, or it would keep drawing
        // the removed rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpcomingLiveSelected(UpcomingLiveModel model) {
        swipeRefresh.setRefreshing(false);
        classes.clear();
        // Null parts are skipped: a model with 2 live classes and null upcoming ones gives a list
        // of 2 with no upcoming rows.
        if (model.getLive() != null) classes.addAll(model.getLive());
        if (model.getUpcoming() != null) classes.addAll(model.getUpcoming());
        adapter.notifyDataSetChanged();
        // An empty result hides the RecyclerView and shows the no-data text; any entry reverses
        // that.
        showEmpty(classes.isEmpty());
    }

    private void showEmpty(boolean empty) {
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        classList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSwipeEnabled(boolean swipeEnabled) {
        // Turns pull-to-refresh on or off as the caller asks.
        swipeRefresh.setEnabled(swipeEnabled);
    }

    @Override
    public void onRecordsLoaded(List<AllRecordModel> records) {
    }
}
