package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.List;

import app.view.callback.BlogListView;

/**
 * The blog tile's screen: loads the newest blog posts. The post model carries no readable fields
 * yet, so the screen tells how many posts there are, or shows the empty state. The home tiles pass
 * "title".
 */
public class NewBlogActivity extends AppCompatActivity implements BlogListView {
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
        noDataText.setText(blogList.size() == 1 ? "1 post" : blogList.size() + " posts");
        noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNoData() {
        noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError() {
        noDataText.setText(R.string.no_internet_connection);
        noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String title, String message, int action) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
    }

    @Override
    public void onFlagUpdated(String flag, Boolean isFlagged) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
