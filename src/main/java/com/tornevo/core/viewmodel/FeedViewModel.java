package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.FeedResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.util.UserSession;
import app.view.callback.FeedView;

/** The feed: pages of posts, of one category or of all. */
public class FeedViewModel extends AndroidViewModel {

    public FeedViewModel(@NonNull Application application) {
        super(application);
    }

    /** A page of posts of a feed type from offset start: of every category when allCategories is set, else of categoryId. */
    public void getFeed(String categoryId, FeedView view, boolean allCategories, int start, String feedType) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("start", String.valueOf(start));
        query.put("user_id", new UserSession(getApplication()).getUserId());
        if (!allCategories) query.put("category_id", categoryId);
        if (feedType != null && !feedType.isEmpty()) query.put("type", feedType);
        ApiClient.getInstance(getApplication()).getApi().getFeedPosts(query).enqueue(new ViewCall<FeedResponseModel>(getApplication(), view) {
            @Override
            void onData(FeedResponseModel body) {
                view.onFeedsLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onFeedsLoaded(new ArrayList<>());
            }
        });
    }
}
