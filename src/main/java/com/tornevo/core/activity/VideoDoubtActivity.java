/*
 * Shows the user's video doubts in a list. onCreate sets up the list and asks
 * CustomDoubtsViewModel to load the doubts, passing this activity as the callback. The loaded list
 * reaches the adapter's differ through onDoubtUsersLoaded. The no-data text also serves as the
 * message area: it shows when the list is empty or when showMessage is called.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.util.List;

import app.adapter.VideoDoubtAdapter;
import app.view.callback.VideoDoubtView;

/**
 * The video doubts tile's screen: the user's photo doubts with their status, and the video solution
 * of those answered. The home tiles may pass "title".
 */
public class VideoDoubtActivity extends BaseViewActivity implements VideoDoubtView {
    private VideoDoubtAdapter adapter;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubt);
        String title = getIntent().getStringExtra("title");
        // The title changes only when the "title" extra is present and the theme gives an action
        // bar; otherwise the default title stays.
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        noDataText = findViewById(R.id.no_data_text);
        RecyclerView doubtList = findViewById(R.id.item_list);
        doubtList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoDoubtAdapter();
        doubtList.setAdapter(adapter);
        // The activity itself is the callback, so the results come back into onDoubtUsersLoaded or
        // showMessage.
        new ViewModelProvider(this).get(CustomDoubtsViewModel.class).getVideoDoubts(this);
    }

    @Override
    public void onDoubtUsersLoaded(List<VideoDoubtUserDataModel> list) {
        // The differ compares the new list with the current one and redraws only the rows that
        // changed; an empty list clears every row.
        adapter.differ.submitList(list);
        // Visibility is worked out again on each load, so a later non-empty list hides the text.
        noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void showMessage(String msg) {
        // The message replaces the no-data text, and that text stays changed even after a later
        // non-empty load hides the view.
        noDataText.setText(msg);
        noDataText.setVisibility(View.VISIBLE);
    }
}
