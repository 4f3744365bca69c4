/*
 * Shows the user's bought test series and routes a tapped series to its next screen. onViewCreated
 * wires the list, registers this fragment as the adapter's four listeners, and starts
 * fetchMyTestSeries; the answer arrives in onTestSeriesLoaded, which refills testSeries in place.
 * Each tap path funnels into onTestSeriesClicked. That method sets the view model's flags, stores
 * the chosen series and requests its subjects. onSubjectsLoaded then picks the activity from how
 * many subjects came back. The view model and views are set in onViewCreated, so the callbacks
 * rely on it having run first.
 */
package app.home;

import android.content.Intent;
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
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSeriesAdapter3;
import app.listeners.MultiCallback;
import app.util.AppUtils;
import app.view.callback.PlaybackView;
import app.view.callback.TestSeriesSubjectView;
import app.view.callback.TestSeriesView;

/**
 * The test series the user has bought. A tap opens the series: its subjects when it has two or
 * more, else its test titles. Pull to refresh loads the list again.
 */
public class MyTestSeriesFragment extends BaseFragment implements TestSeriesView, TestSeriesSubjectView,
        TestSeriesAdapter3.TestSeriesListener, PlaybackView {
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives configuration changes but
     * is not shared with the host activity.
     */
    public TestSeriesViewModel viewModel;
    /** Where the list answers (this screen). */
    public TestSeriesView callback;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView seriesList;
    public TextView noDataText;
    /**
     * Handed to the adapter once and afterwards only cleared and refilled, never reassigned, so
     * the adapter keeps receiving the same list object.
     */
    public final List<TestSeriesModel> testSeries = new ArrayList<>();
    public TestSeriesAdapter3 adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_test_series, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        callback = this;
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        seriesList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        seriesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment fills all four listener roles, so every row action the adapter reports is
        // handled by the methods below.
        adapter = new TestSeriesAdapter3(this, this, this, this, testSeries);
        seriesList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 14));
        // The first load; onRetry repeats this exact request.
        viewModel.fetchMyTestSeries(callback);
    }

    @Override
    public void onTestSeriesLoaded(List<TestSeriesModel> list) {
        // Stops the pull-to-refresh spinner whether this load came from a swipe or from the first
        // fetch.
        swipeRefresh.setRefreshing(false);
        testSeries.clear();
        testSeries.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty result shows only the no-data text, and a non-empty one shows only the list;
        // the two visibilities are always opposite.
        noDataText.setVisibility(testSeries.isEmpty() ? View.VISIBLE : View.GONE);
        seriesList.setVisibility(testSeries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTestSeriesEmpty() {
        // Marks the flow as the user's own series and leaves solutions visible;
        // onTestSeriesClicked runs this before the selection is stored and the subjects are
        // fetched.
        viewModel.setMyTestSeries(true);
        viewModel.setHideSolution(false);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {
        viewModel.setSelectedTestSeries(model);
        // The answer comes back through onSubjectsLoaded, which starts the next activity.
        viewModel.fetchTestSeriesSubject(this, model.getId());
    }

    @Override
    public void onTestSeriesClicked(TestSeriesModel model) {
        // The flags are set first, so they are already in the view model when the subjects request
        // goes out.
        onTestSeriesEmpty();
        onTestSeriesSelected(model);
    }

    /** A bought series' buy button opens it, as a tap does. */
    @Override
    public void onBuyClicked(TestSeriesModel model) {
        onTestSeriesClicked(model);
    }

    /** With the premium flow on, a bought series' image opens it too. */
    @Override
    public void onPremiumTestClick(TestSeriesModel model) {
        onTestSeriesClicked(model);
    }

    @Override
    public void onSubjectsLoaded(List<TestSeriesSubjectDataModel> subjects) {
        Intent intent;
        // Example: three subjects open TestSeriesSubjectActivity with type "test". One subject
        // opens NewTestTitleActivity with testid -1 and that subject's id. An empty list opens
        // NewTestTitleActivity with no subjectId extra.
        if (!AppUtils.isListEmpty(subjects) && subjects.size() >= 2) {
            intent = new Intent(getActivity(), TestSeriesSubjectActivity.class);
            intent.putExtra("type", "test");
        } else {
            intent = new Intent(getActivity(), NewTestTitleActivity.class);
            intent.putExtra("testid", -1);
            if (!AppUtils.isListEmpty(subjects)) {
                intent.putExtra("subjectId", subjects.get(0).getSubjectid());
            }
        }
        startActivity(intent);
    }

    @Override
    public void onQuizSelected(QuizTestSeriesDataModel model) {
    }

    @Override
    public void onQuizListLoaded(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void onRetry() {
        // Reuses the callback field, which points back at this fragment, so the retried result
        // lands in onTestSeriesLoaded again.
        viewModel.fetchMyTestSeries(callback);
    }

    @Override
    public void onPlaybackUpdate(int currentTime, int duration, String videoId, String url) {
    }

    @Override
    public void onPlaybackError(int code, String message) {
    }

    @Override
    public void onDownloadProgress(int progress, int totalSize, String filePath, String videoId) {
    }

    /** A bought series is opened without a purchase prompt, whatever the row says. */
    @Override
    public void onDownloadError(String isPaid) {
    }
}
