package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.BlogListView;

/**
 * The blog tile's screen: the titles of the newest blog posts, or the empty state. The home tiles
 * pass "title".
 */
public class NewBlogActivity extends BaseViewActivity implements BlogListView {
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_blog);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Blogs" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        CurrentAffairsViewModel currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        currentAffairsViewModel.getNewBlogs(this);
    }

    @Override
    public void showBlogs(List<NewBlogsDataModel> blogList) {
        List<String> titles = new ArrayList<>();
        for (NewBlogsDataModel blog : blogList) {
            titles.add(blog.getTitle());
        }
        ((ListView) findViewById(R.id.blog_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        noDataText.setVisibility(blogList.isEmpty() ? View.VISIBLE : View.GONE);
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
