package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.util.List;

import app.adapter.VideoDoubtAdapter;
import app.view.callback.VideoDoubtView;

/**
 * The live doubts tile's screen: the user's live doubts (get/user_live_doubts) with their status and
 * answer, or the empty state when there are none. The home tiles pass "title".
 */
public class LiveDoubtsActivity extends BaseViewActivity implements VideoDoubtView {
    private final VideoDoubtAdapter adapter = new VideoDoubtAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_doubts, getIntent().getStringExtra("title"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        list(R.id.item_list).setAdapter(adapter);
        new ViewModelProvider(this).get(CustomDoubtsViewModel.class).getVideoDoubts(this);
    }

    @Override
    public void onDoubtUsersLoaded(List<VideoDoubtUserDataModel> list) {
        adapter.differ.submitList(list);
        showEmpty(list);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
