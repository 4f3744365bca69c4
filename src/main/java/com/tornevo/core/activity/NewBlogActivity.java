/*
 * Lists the newest blog posts and opens a tapped one in a dialog. onCreate titles the bar and asks
 * CurrentAffairsViewModel for the posts, passing this activity as the BlogListView callback.
 * showBlogs then fills the list and toggles the empty text, and onBlogClick opens a post.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.List;

import app.adapter.RefreshListener;
import app.view.callback.BlogListView;

/**
 * The blog tile's screen: the titles of the newest blog posts, or the empty state; a tapped post
 * (RefreshListener) opens with its content. The home tiles pass "title".
 */
public class NewBlogActivity extends BaseViewActivity implements BlogListView, RefreshListener.RefreshHandler {
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_blog);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            // Only a null extra falls back to "Blogs"; an empty string is shown as it is.
            getSupportActionBar().setTitle(title == null ? "Blogs" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        // The view model is scoped to this activity, so it survives rotation.
        CurrentAffairsViewModel currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        currentAffairsViewModel.getNewBlogs(this);
    }

    @Override
    public void showBlogs(List<NewBlogsDataModel> blogList) {
        // Each delivery builds a new adapter over the given list and replaces the old one.
        list(R.id.blog_list).setAdapter(new RefreshListener(blogList, this));
        // An empty list keeps the list view but shows the no data text over it.
        noDataText.setVisibility(blogList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBlogClick(NewBlogsDataModel blog) {
        // FROM_HTML_MODE_COMPACT turns the post's HTML into styled text with compact block
        // spacing; this overload needs API 24 or later.
        new AlertDialog.Builder(this).setTitle(blog.getTitle())
                .setMessage(Html.fromHtml(blog.getContent(), Html.FROM_HTML_MODE_COMPACT)).show();
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
