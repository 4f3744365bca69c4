/*
 * Lists feed posts in a vertical RecyclerView. onViewCreated reads the category and type
 * arguments, wires the views and adapter, and starts a first load through the same listener the
 * swipe gesture uses. Loaded posts come back through onFeedsLoaded, which replaces the adapter's
 * items, stops the spinner and shows or hides the empty text. onFeedSelected, called from the
 * adapter, opens a post's image full size. Both callbacks use fields set in onViewCreated, so that
 * method must have run first.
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
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;

import java.util.List;

import app.adapter.FeedAdapter;
import app.appx.dispatch.ResultDispatcher;
import app.view.callback.FeedView;

/**
 * The feed: the posts of one category ("categoryId" argument; none: every category) of one type
 * ("feedType"); a post's picture opens full size. Pull to refresh loads the feed again.
 */
public class FeedFragment extends BaseFragment implements FeedView {
    public String categoryId;
    public String feedType;
    public FeedViewModel feedViewModel;
    public FeedAdapter feedAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView feedList;
    public TextView noDataText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // A missing key keeps the field's current value, which is null on first creation and
            // stands for every category.
            categoryId = getArguments().getString("categoryId", categoryId);
            feedType = getArguments().getString("feedType", "");
        }
        // feedType is non-null after this line whether the arguments or the key are missing, so
        // later code needs no null check for it.
        if (feedType == null) feedType = "";
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        feedList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        feedList.setLayoutManager(new LinearLayoutManager(getContext()));
        feedAdapter = new FeedAdapter(this);
        feedList.setAdapter(feedAdapter);
        // The listener is called once by hand so the first load starts without a pull; later pulls
        // go through the same object.
        ResultDispatcher refresh = new ResultDispatcher(this, 22);
        swipeRefresh.setOnRefreshListener(refresh);
        refresh.onRefresh();
    }

    @Override
    public void onFeedsLoaded(List<FeedDataModel> feeds) {
        swipeRefresh.setRefreshing(false);
        // The adapter's list is emptied and refilled in place, so each load replaces the posts
        // rather than appending to them.
        feedAdapter.items.clear();
        feedAdapter.items.addAll(feeds);
        feedAdapter.notifyDataSetChanged();
        noDataText.setVisibility(feeds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFeedSelected(FeedDataModel feed) {
        Intent intent = new Intent(getActivity(), FullImageViewActivity.class);
        intent.putExtra("image", feed.getImageUrl());
        startActivity(intent);
    }
}
