/*
 * Fetches a course's test series with Retrofit and shows them in a RecyclerView backed by
 * TestSeriesAdapter2, which reports taps back here. onRetry serves both as the first load and as
 * the pull handler. A successful answer fills the list and any other non-401 answer empties it,
 * both through showTestSeries, which refills the adapter's items and swaps the list with the empty
 * text. A tapped series starts SliderTestSeriesActivity with its id.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CourseTestSeriesResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSeriesAdapter2;
import app.network.ApiClient;
import app.network.NetworkUtils;
import app.view.callback.TestSeriesView2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The test tab of a bought course: the course's test series (the "courseid" argument;
 * "isFolderCourse" for a folder course), one row each (TestSeriesAdapter2); a picked series opens
 * its tests. A pull asks again. No view model in the tree loads them, so the tab asks the API
 * itself.
 */
public class LiveVideoAdapter extends BaseFragment implements TestSeriesView2, TestSeriesAdapter2.OnTestSeriesClickListener {
    public String courseId;
    public boolean isFolderCourse;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView seriesList;
    public TextView noDataText;
    public TestSeriesAdapter2 adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_class, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments leave courseId null and isFolderCourse false, so a plain course is
        // assumed.
        courseId = getArguments() == null ? null : getArguments().getString("courseid");
        isFolderCourse = getArguments() != null && getArguments().getBoolean("isFolderCourse", false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        seriesList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        seriesList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestSeriesAdapter2(this, this);
        seriesList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::onRetry);
        onRetry();
    }

    /** Asks for the course's test series. */
    @Override
    public void onRetry() {
        // Offline, the spinner is stopped and a toast is shown; the list already on screen is kept
        // and no request goes out.
        if (!NetworkUtils.isConnected(requireContext())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        onNetworkError();
        // The folder flag travels as the string "1" or "0", and the user id comes from the
        // inherited loginManager.
        ApiClient.getInstance(requireContext()).getApi()
                .getTestSeriesByCourse(0, loginManager.getUserId(), courseId, isFolderCourse ? "1" : "0")
                .enqueue(new Callback<CourseTestSeriesResponseModel>() {
                    @Override
                    public void onResponse(Call<CourseTestSeriesResponseModel> call, Response<CourseTestSeriesResponseModel> response) {
                        showLoading();
                        // A late answer after the fragment is detached is dropped, since
                        // requireContext would throw IllegalStateException.
                        if (!isAdded()) {
                            return;
                        }
                        // A 401 answer stops here with hideLoading and leaves the list and the
                        // spinner as they are.
                        if (response.code() == 401) {
                            hideLoading();
                        } else if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            showTestSeries(response.body().getData());
                        } else {
                            showTestSeries(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<CourseTestSeriesResponseModel> call, Throwable t) {
                        showLoading();
                        if (isAdded()) {
                            // On failure the list is left as it was; only the spinner stops and a
                            // toast reports the error.
                            swipeRefresh.setRefreshing(false);
                            Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void showTestSeries(List<CourseTestSeriesDataModel> testSeriesList) {
        swipeRefresh.setRefreshing(false);
        // Items are replaced in place in the adapter's own list, so notifyDataSetChanged is needed
        // to redraw.
        adapter.items.clear();
        adapter.items.addAll(testSeriesList);
        adapter.notifyDataSetChanged();
        // Empty input shows the no-data text and hides the list; otherwise the reverse.
        noDataText.setVisibility(testSeriesList.isEmpty() ? View.VISIBLE : View.GONE);
        seriesList.setVisibility(testSeriesList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Opens the picked series' tests. */
    @Override
    public void onTestSeriesClick(CourseTestSeriesDataModel testSeries) {
        Intent intent = new Intent(requireContext(), SliderTestSeriesActivity.class);
        // The test series screen receives nothing but this id.
        intent.putExtra("id", testSeries.getId());
        startActivity(intent);
    }
}
