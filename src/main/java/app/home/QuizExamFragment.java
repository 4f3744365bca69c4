/*
 * Loads the job notifications of one category from the API and shows them in a list, or a message
 * in the list's place. onViewCreated binds the views and calls loadNotifications, which a pull on
 * swipeRefresh also calls. A result goes to showNotifications; a failure or a missing connection
 * goes to showMessage. Both methods use the same three views, both stop the refresh spinner, and
 * both return early once the fragment is no longer added, so a late answer after the tab has gone
 * touches no view. category must be set before the view is created, since both the request and the
 * adapter use it.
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
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.JobNotificationResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.JobNotificationAdapter;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One job-alert tab: the job notifications of its category (vacancies, results, admit cards),
 * first page, newest first; a row opens the notification's link. Pull to refresh loads again.
 */
public class QuizExamFragment extends BaseFragment {
    /** The job notification category this tab shows. */
    public int category;
    public String examTitle;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView notificationList;
    public TextView noDataText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_exam, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        notificationList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        notificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull runs the same load as the first opening of the tab.
        swipeRefresh.setOnRefreshListener(this::loadNotifications);
        loadNotifications();
    }

    public void loadNotifications() {
        // With no connection no request is sent, and the message takes the list's place;
        // showMessage is what turns off the spinner in this case.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        // Asks for page 0 of this tab's category; Retrofit on Android delivers the callback on the
        // main thread, so the views can be touched from it.
        ApiClient.getInstance(getContext()).getApi().getJobNotifications(0, category).enqueue(new Callback<JobNotificationResponse>() {
            @Override
            public void onResponse(Call<JobNotificationResponse> call, Response<JobNotificationResponse> response) {
                JobNotificationResponse body = response.body();
                // An error code, an empty body or a body without data all become an empty list, so
                // the "no data" text shows instead of an error.
                showNotifications(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<JobNotificationResponse> call, Throwable t) {
                if (!isAdded()) return;
                showMessage(getString(R.string.server_not_responding));
            }
        });
    }

    public void showNotifications(List<JobNotification> notifications) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        boolean empty = notifications.isEmpty();
        // The text is set again on each load because showMessage may have left an error message in
        // the same view.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        notificationList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new adapter is built on every load instead of updating the old one, so the previous
        // rows are dropped whole.
        notificationList.setAdapter(new JobNotificationAdapter(requireActivity(), notifications, category));
    }

    @Override
    public void showMessage(String message) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
        notificationList.setVisibility(View.GONE);
    }
}
