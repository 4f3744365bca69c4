/*
 * Fetches the user's attempts at one subjective test from the server and lists them as numbered
 * rows, one per attempt, in the order the server returns them. loadResults sends the request, both
 * on first view and on each pull to refresh. showResults refills the attempt list and the row
 * labels together, so a tapped row's position finds its attempt for ClickHandler. The no-data
 * wording and error messages share one TextView: showMessage writes into it, and showResults
 * writes the wording back.
 */
package app.home;

import android.app.Activity;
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
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickHandler;
import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The checked answer sheets of the user's attempts at a subjective test ("test_id" argument,
 * the test selected in the view model); a row opens its checked sheet (PDF).
 */
public class TestSubjectiveResultFragment extends BaseFragment {
    public static final int FLAG = 0;
    public TestSeriesViewModel viewModel;
    public Activity subjectiveActivity;
    public String testId;
    public SwipeRefreshLayout swipeRefresh;
    public ListView resultList;
    public TextView noDataText;
    public final List<TestSubjectiveResultModel> results = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_subjective_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subjectiveActivity = requireActivity();
        // Scoped to the activity, so this is the same TestSeriesViewModel instance that any
        // fragment asking through this activity gets.
        viewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        // With no arguments, or no "test_id" among them, the request goes out with an empty test
        // id.
        testId = getArguments() == null ? "" : getArguments().getString("test_id", "");
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        resultList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        resultList.setAdapter(adapter);
        // This works because showResults adds one row per attempt in the same order, so row 0 maps
        // to results.get(0).
        resultList.setOnItemClickListener((parent, row, position, id) ->
                new ClickHandler(this, results.get(position), 21).onClick(row));
        swipeRefresh.setOnRefreshListener(this::loadResults);
        loadResults();
    }

    public void loadResults() {
        // Offline, no request is made and the rows already shown stay; showMessage also stops any
        // spinner a pull has started.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        ApiClient.getInstance(getContext()).getApi().getSubjectiveTestAttempt(new UserSession(requireContext()).getUserId(), testId)
                .enqueue(new Callback<TestSubjectiveResponseResultModel>() {
                    @Override
                    public void onResponse(Call<TestSubjectiveResponseResultModel> call, Response<TestSubjectiveResponseResultModel> response) {
                        TestSubjectiveResponseResultModel body = response.body();
                        // A failed status, an empty body or missing data all become an empty list,
                        // which shows the no-data wording rather than an error.
                        showResults(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(Call<TestSubjectiveResponseResultModel> call, Throwable t) {
                        // A late failure is dropped once the fragment has left its activity, since
                        // getString needs one; rows from an earlier load stay.
                        if (!isAdded()) return;
                        showMessage(getString(R.string.server_not_responding));
                    }
                });
    }

    public void showResults(List<TestSubjectiveResultModel> found) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        results.clear();
        results.addAll(found);
        adapter.clear();
        // Labels count from one: two attempts give "<attempt> 1 - <view pdf>" and "<attempt> 2 -
        // <view pdf>", built from the string resources.
        for (int i = 0; i < found.size(); i++) {
            adapter.add(getString(R.string.attempt) + " " + (i + 1) + " - " + getString(R.string.view_pdf));
        }
        // The wording is restored on every load, because showMessage may have left an error
        // message in this same view.
        noDataText.setText(R.string.result_would_be_declared_soon);
        noDataText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Messages go into the no-data text, shown over the list, and any refresh spinner stops.
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }
}
