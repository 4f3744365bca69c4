/*
 * Gives the article tabs a shared pull-to-refresh list. onViewCreated finds the views, wires a
 * CaItemAdapter to the articles list, then calls the subclass's loadData. Loads end in
 * showArticles, which refills the list, or in showMessage, which puts an error in place of the
 * list. loadArticles serves the tabs that take one type out of the full current-affairs response.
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
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CaItemAdapter;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the current-affairs tabs that list articles (monthly, PDFs, bytes): a pull-to-refresh
 * list of CaModel rows; a row opens its link in the host's fragment container. Each tab says
 * which articles it loads (loadData).
 */
public abstract class CaFragment extends BaseFragment implements CaItemAdapter.CaListener {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView articleList;
    public TextView noDataText;
    public CaItemAdapter adapter;
    /**
     * Final and refilled in place by showArticles, so the adapter that was given it always refers
     * to this same list.
     */
    public final List<CaModel> articles = new ArrayList<>();

    /** Fetches this tab's articles and shows them (showArticles). */
    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ca, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        articleList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        articleList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CaItemAdapter(getContext(), articles, getActivity());
        // Row events on the adapter are delivered to this fragment.
        adapter.listener = this;
        articleList.setAdapter(adapter);
        // Runs last, because the adapter and views it reaches through showArticles or showMessage
        // must already exist.
        loadData();
    }

    /** Loads the current affairs and keeps those of the given type ("1" daily, "2" monthly, "3" PDF). */
    public void loadArticles(String type) {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        // Asks with the "-1" argument and does the filtering by type on the device.
        ApiClient.getInstance(getContext()).getApi().getCurrentAffairs("-1").enqueue(new Callback<CaResponse>() {
            @Override
            public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                List<CaModel> found = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    for (CaModel article : response.body().getData()) {
                        // type is the receiver, so an article with a null type is just skipped.
                        // Asked with "2", only articles of type "2" are kept.
                        if (type.equals(article.getType())) {
                            found.add(article);
                        }
                    }
                }
                // An unsuccessful response reaches here with nothing found, so the no-data text
                // shows.
                showArticles(found);
            }

            @Override
            public void onFailure(Call<CaResponse> call, Throwable t) {
                if (!isAdded()) return;
                showMessage(getString(R.string.server_not_responding));
            }
        });
    }

    /** Shows the articles, or the no-data text when there are none. */
    public void showArticles(List<CaModel> found) {
        // Answers can arrive after the fragment left its activity; the views would then be stale.
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        articles.clear();
        articles.addAll(found);
        adapter.notifyDataSetChanged();
        // Resets the text, because an earlier showMessage may have put an error there.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
        articleList.setVisibility(articles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Replaces BaseFragment's toast: the message takes the place of the list in noDataText,
        // and the spinner stops.
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
        articleList.setVisibility(View.GONE);
    }
}
