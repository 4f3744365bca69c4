/*
 * Loads the daily current-affairs list over the network and shows it, or shows a message when
 * there is no network, no data or an error. onViewCreated finds the views and calls
 * fetchDailyData, and pull-to-refresh is handed to a ResultDispatcher built with code 19.
 * fetchDailyData checks for an active network, shows a "please wait" text, then runs
 * getCurrentAffairs("-1") asynchronously and keeps only items whose type is 1. Each outcome ends
 * with one of three views visible: the list, noDataText or noInternetText. The adapter reports
 * item taps back through openCaModel, which opens the link in a PDF viewer or a web view.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ArticleListAdapterAlt;
import app.appx.dispatch.ResultDispatcher;
import app.network.ApiClient;
import app.util.AppUtils;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.jee.one.R;

import java.util.ArrayList;

public class DailyCaFragment extends BaseFragment implements ArticleListAdapterAlt.ItemClickListener {
    public TextView noDataText;
    public TextView noInternetText;
    public RecyclerView recyclerView;
    public Resources resources;
    public SwipeRefreshLayout swipeRefresh;
    public DailyCaFragment fragment;
    public FragmentActivity activity;
    public ArticleListAdapterAlt adapter;
    public ArrayList<CaModel> models;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        fragment = this;
        // Cached so the network callbacks and showNoData can read strings without going through
        // the activity again.
        resources = activity.getResources();
        recyclerView = view.findViewById(R.id.daily_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.dailyNoInternet);
        noDataText =  view.findViewById(R.id.dailyNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh = view.findViewById(R.id.dailyRefresh);
        fetchDailyData();
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 19));
    }

    public final void fetchDailyData() {
        // getActiveNetworkInfo returns null when no network is connected; a non-null value only
        // says some network is up, not that the server can be reached.
        if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            swipeRefresh.setRefreshing(true);
            // The "please wait" text shows through noDataText while the list is hidden, so the
            // same view serves as the loading and the empty message.
            noDataText.setText(resources.getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            // A fresh list per fetch keeps a refresh from adding the earlier results a second
            // time.
            models = new ArrayList<>();
            ApiClient.getInstance(getContext()).getApi().getCurrentAffairs("-1").enqueue(new retrofit2.Callback<CaResponse>() {
                @Override
                public void onResponse(retrofit2.Call<CaResponse> call, retrofit2.Response<CaResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            for (CaModel data : response.body().getData()) {
                                // Only type 1 items are kept; for example, items of types "1", "2"
                                // and "1" leave two in the list.
                                if (Integer.parseInt(data.getType()) == 1) {
                                    models.add(data);
                                }
                            }
                            // An empty list after filtering is treated the same as a missing data
                            // field, and both go to showNoData.
                            if (!AppUtils.isListEmpty(models)) {
                                adapter = new ArticleListAdapterAlt(activity, models, "Daily", getActivity());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                noDataText.setVisibility(View.GONE);
                                noInternetText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Set after the adapter is attached; from then on, taps on items
                                // reach openCaModel.
                                adapter.listener = fragment;
                            } else {
                                showNoData(DailyCaFragment.this);
                            }
                        } else {
                            showNoData(DailyCaFragment.this);
                        }
                    } else if (401 == response.code()) {
                        Toast.makeText(activity, activity.getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    } else {
                        noDataText.setText(resources.getString(R.string.no_response_from_server));
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Reached by every onResponse branch, so the spinner stops whatever the result
                    // was.
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onFailure(retrofit2.Call<CaResponse> call, Throwable th) {
                    // A failed call, such as a timeout or a connection error, shows the
                    // server-not-responding text instead of the list.
                    swipeRefresh.setRefreshing(false);
                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
            // Skips the offline state below, which is only for the case with no active network.
            return;
        }
        swipeRefresh.setRefreshing(false);
        noInternetText.setText(resources.getString(R.string.no_internet_));
        noDataText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void openCaModel(CaModel caModel) {
        Intent intent;
        // The check is case-sensitive: "notes.pdf" opens PdfViewerActivity with save_flag "1",
        // while "notes.PDF" or a page URL opens WebViewActivity with goBack set.
        if (caModel.getPdfLink().endsWith(".pdf")) {
            intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            intent.putExtra("save_flag", "1");
        } else {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("goBack", true);
        }
        startActivity(intent);
    }

    /**
     * Static and given the fragment explicitly, so the anonymous Retrofit callback can call it
     * with DailyCaFragment.this.
     */
    public static void showNoData(DailyCaFragment fragment) {
        fragment.noDataText.setText(fragment.resources.getString(R.string.no_data_available));
        fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.noInternetText.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
