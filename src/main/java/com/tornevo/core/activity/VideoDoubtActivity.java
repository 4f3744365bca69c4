package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.util.List;

import app.adapter.VideoDoubtAdapter;
import app.util.UserSession;
import app.view.callback.VideoDoubtView;

/**
 * The video doubts tile's screen: the user's photo doubts with their status, and the video solution
 * of those answered. The home tiles may pass "title".
 */
public class VideoDoubtActivity extends AppCompatActivity implements VideoDoubtView {
    private VideoDoubtAdapter adapter;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubt);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        noDataText = findViewById(R.id.no_data_text);
        RecyclerView doubtList = findViewById(R.id.item_list);
        doubtList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoDoubtAdapter();
        doubtList.setAdapter(adapter);
        new ViewModelProvider(this).get(CustomDoubtsViewModel.class).getVideoDoubts(this);
    }

    @Override
    public void onDoubtUsersLoaded(List<VideoDoubtUserDataModel> list) {
        adapter.differ.submitList(list);
        noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
    }

    /** The session is no longer valid: the user signs in again. */
    @Override
    public void hideLoading() {
        new UserSession(this).clear();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
    }

    @Override
    public void onFlagUpdated(String flag, Boolean isFlagged) {
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void showDialog(String title, String message, int action) {
        showMessage(message);
    }

    @Override
    public void showMessage(String msg) {
        noDataText.setText(msg);
        noDataText.setVisibility(View.VISIBLE);
    }
}
