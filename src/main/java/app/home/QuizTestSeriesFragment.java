/*
 * Shows the quiz test series titles fetched by TestSeriesViewModel and, on a tap, swaps this
 * fragment for the chosen series' quiz list. onViewCreated starts the fetch with this fragment as
 * the TestSeriesView. The view model answers through onQuizListLoaded, and onRetry repeats the
 * fetch. quizSeries and the adapter are filled together in the same order, so a row's position
 * indexes the matching series. The callbacks for plain test series (onTestSeriesEmpty,
 * onTestSeriesSelected, onTestSeriesLoaded) do nothing here.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MultiCallback;
import app.view.callback.TestSeriesView;

/**
 * The quiz test series; a tap opens the series' quizzes (QuizTestTitlesFragment) in this
 * fragment's place. Pull to refresh loads the list again.
 */
public class QuizTestSeriesFragment extends BaseFragment implements TestSeriesView {
    public TestSeriesViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public ListView seriesList;
    public TextView noDataText;
    /**
     * Kept in the same order as the adapter's titles; the row click reads it by position.
     */
    public final List<QuizTestSeriesDataModel> quizSeries = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_test_series, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        seriesList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        seriesList.setAdapter(adapter);
        seriesList.setOnItemClickListener((parent, row, position, id) -> onQuizSelected(quizSeries.get(position)));
        // A pull goes through a MultiCallback holding this fragment; the first load is started
        // directly below instead.
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 16));
        viewModel.fetchQuizTestSeries(this);
    }

    @Override
    public void onQuizListLoaded(List<QuizTestSeriesDataModel> list) {
        swipeRefresh.setRefreshing(false);
        quizSeries.clear();
        quizSeries.addAll(list);
        // ArrayAdapter's clear and add notify the list themselves, so no separate
        // notifyDataSetChanged is needed.
        adapter.clear();
        for (QuizTestSeriesDataModel series : list) {
            adapter.add(series.getTitle());
        }
        // The empty text shows only when the loaded list has no series; the list view itself stays
        // visible.
        noDataText.setVisibility(quizSeries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQuizSelected(QuizTestSeriesDataModel model) {
        // getId() is the container this fragment sits in, so the titles fragment takes this one's
        // place, and Back returns to the series; a null parentId means the series' top level.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), new QuizTestTitlesFragment(model, null), "QuizTestTitlesFragment")
                .addToBackStack("QuizTestTitlesFragment")
                .commit();
    }

    @Override
    public void onTestSeriesEmpty() {
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {
    }

    @Override
    public void onTestSeriesLoaded(List<TestSeriesModel> list) {
    }

    @Override
    public void onRetry() {
        viewModel.fetchQuizTestSeries(this);
    }
}
