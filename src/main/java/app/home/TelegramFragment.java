/*
 * Lists the Telegram links of one course, fetched from the server on open and on each
 * pull-to-refresh. onRefresh sends the request, and its callback hands either the received list or
 * an empty one to showTelegramLinks, which refills links and the adapter. Network problems go to
 * showMessage, which reuses noDataText for the error. Both methods end the refresh spinner, and
 * both return early once the fragment is detached.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TelegramResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TelegramAdapter;
import app.listeners.MultiCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import app.view.callback.TelegramView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A course's Telegram groups (the "courseid" argument); a tap opens the group's link.
 */
public class TelegramFragment extends BaseFragment implements TelegramView {
    public String courseId;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView linkList;
    public TextView noDataText;
    /**
     * Final and refilled in place, so the object given to TelegramAdapter stays the one that
     * changes.
     */
    public final List<TelegramModel> links = new ArrayList<>();
    public TelegramAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_telegram, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        linkList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        linkList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TelegramAdapter(links, new MultiCallback(this, 0));
        linkList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        // The first load runs right away rather than waiting for a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner is not started and the message shows in place of the empty-list
        // text; rows already loaded stay.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        ApiClient.getInstance(getContext()).getApi().getTelegramLink(courseId, "1").enqueue(new Callback<TelegramResponse>() {
            @Override
            public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                TelegramResponse body = response.body();
                // An error status, a null body or null data all count as an empty list, which
                // shows the no-data text rather than an error.
                showTelegramLinks(response.isSuccessful() && body != null && body.getData() != null
                        ? body.getData() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<TelegramResponse> call, Throwable t) {
                if (!isAdded()) return;
                showMessage(getString(R.string.server_not_responding));
            }
        });
    }

    @Override
    public void showTelegramLinks(List<TelegramModel> found) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        links.clear();
        links.addAll(found);
        adapter.notifyDataSetChanged();
        // The text is reset here because showMessage may have replaced it with an error earlier.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(links.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the group in Telegram (or the browser). */
    public void onTelegramSelected(TelegramModel telegram) {
        // A link that AppUtils.isEmpty rejects opens nothing.
        if (AppUtils.isEmpty(telegram.getLink())) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegram.getLink())));
    }

    @Override
    public void showMessage(String message) {
        if (!isAdded()) return;
        // Stops the spinner that onRefresh started, since failures never reach showTelegramLinks.
        swipeRefresh.setRefreshing(false);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }
}
