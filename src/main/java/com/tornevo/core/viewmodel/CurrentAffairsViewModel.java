/*
 * Fetches blog posts for a blog list screen. getNewBlogs first asks ViewCall.begin whether to go
 * ahead, then enqueues getBlogs with "0" through a ViewCall that hands the posts to showBlogs, or
 * an empty list to showBlogs on the onNothing path.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.NewBlogsResponseModel;

import java.util.ArrayList;

import app.network.ApiClient;
import app.view.callback.BlogListView;

/** Current affairs: the newest blog posts. */
public class CurrentAffairsViewModel extends AndroidViewModel {

    public CurrentAffairsViewModel(@NonNull Application application) {
        super(application);
    }

    /** The newest blog posts, from the first. */
    public void getNewBlogs(BlogListView view) {
        // When ViewCall.begin returns false, no request is made and showBlogs is not called from
        // here.
        if (!ViewCall.begin(getApplication(), view)) return;
        ApiClient.getInstance(getApplication()).getApi().getBlogs("0").enqueue(new ViewCall<NewBlogsResponseModel>(getApplication(), view) {
            @Override
            void onData(NewBlogsResponseModel body) {
                view.showBlogs(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                // A new empty list, so the screen still gets a showBlogs call when no posts come
                // back.
                view.showBlogs(new ArrayList<>());
            }
        });
    }
}
