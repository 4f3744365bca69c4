/*
 * Fetches the exams that have free video classes and shows them through ExamClassAdapter, or a
 * message in the list's place. The adapter is made once over the exams field and kept, so each
 * load refills exams in place and notifies the adapter. loadData runs at view creation, and a pull
 * goes through a MultiCallback on this fragment. Results reach showExams, and failures or a
 * missing connection reach showMessage. Both stop the spinner and do nothing once the fragment is
 * no longer added.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ExamClassAdapter;
import app.listeners.MultiCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The exams that have free video classes, with their number of videos; a tap opens the exam's
 * free classes. Pull to refresh loads the list again.
 */
public class RefreshFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView examList;
    public TextView noDataText;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    public final List<YoutubeClassExamListModel> exams = new ArrayList<>();
    public ExamClassAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        examList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        examList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExamClassAdapter(exams);
        examList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 9));
        loadData();
    }

    public void loadData() {
        // With no connection no request is sent; showMessage stops the spinner and hides the list.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        ApiClient.getInstance(getContext()).getApi().getFreeClassMaterialExams().enqueue(new Callback<YoutubeClassExamListResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
                YoutubeClassExamListResponse body = response.body();
                // An error code, an empty body or missing data all become an empty list, which
                // shows the "no data" text.
                showExams(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<YoutubeClassExamListResponse> call, Throwable t) {
                if (!isAdded()) return;
                showMessage(getString(R.string.server_not_responding));
            }
        });
    }

    public void showExams(List<YoutubeClassExamListModel> found) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        exams.clear();
        exams.addAll(found);
        adapter.notifyDataSetChanged();
        // The text is set again because showMessage may have left an error message in the same
        // view.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
        examList.setVisibility(exams.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
        examList.setVisibility(View.GONE);
    }
}
