/*
 * Shows the free test series as a plain list of titles, fed by TestSeriesViewModel through the
 * TestSeriesView callbacks this fragment implements. Once the view exists, the refresh control,
 * list and empty message are found and the first fetch starts. Each loaded answer replaces the
 * held series and rebuilds the adapter from their titles. Row positions index that held list, so
 * the two must always be rebuilt together. Messages arrive through showMessage, which also stops
 * the refresh spinner.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.home.BaseFragment;
import app.home.TestPdfFragment;
import app.view.callback.TestSeriesView;

/**
 * The free test series. A pull refreshes them (ResultDispatcher kind 24); a picked series opens
 * its PDF tests in this list's place, Back returns.
 */
public final class CourseDiffCallback extends BaseFragment implements TestSeriesView {
    public TestSeriesViewModel testSeriesViewModel;
    public TestSeriesView testSeriesListener;
    private SwipeRefreshLayout swipeRefresh;
    private ListView listView;
    private TextView noDataText;
    /**
     * Backing list for the rows: row n is testSeriesList.get(n), because the adapter's titles are
     * built from it in the same order.
     */
    private final List<TestSeriesModel> testSeriesList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_diff_callback, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        listView = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        // The fragment passes itself as the listener, so the view model's answers come back to
        // these methods.
        testSeriesListener = this;
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        listView.setOnItemClickListener((parent, row, position, id) -> onTestSeriesSelected(testSeriesList.get(position)));
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 24));
        testSeriesViewModel.fetchFreeTestSeries(testSeriesListener);
    }

    @Override
    public void onTestSeriesLoaded(List<TestSeriesModel> list) {
        swipeRefresh.setRefreshing(false);
        testSeriesList.clear();
        testSeriesList.addAll(list);
        List<String> titles = new ArrayList<>();
        for (TestSeriesModel series : testSeriesList) {
            titles.add(series.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        noDataText.setVisibility(testSeriesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTestSeriesEmpty() {
        swipeRefresh.setRefreshing(false);
        // Keeps the rows of an earlier load; the message shows only if nothing was loaded or the
        // last load was empty.
        noDataText.setVisibility(testSeriesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {
        testSeriesViewModel.setSelectedTestSeries(model);
        // Swaps this fragment's container for the PDF tests and puts the swap on the back stack,
        // so Back restores this list. The chosen series is stored in the view model before the
        // swap.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), new TestPdfFragment())
                .addToBackStack(null)
                .commit();
    }

    /** Only test series are listed here. */
    @Override
    public void onQuizSelected(QuizTestSeriesDataModel model) {
    }

    @Override
    public void onQuizListLoaded(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void onRetry() {
        testSeriesViewModel.fetchFreeTestSeries(testSeriesListener);
    }

    @Override
    public void showMessage(String message) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // A message that arrives after the fragment is detached is dropped, since requireContext
        // would throw then; empty text shows nothing.
        if (isAdded() && message != null && !message.isEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
