package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.viewmodel.OfflineCenterViewModel;

import java.util.List;

import app.adapter.OfflineCenterAdapter;
import app.util.UserSession;
import app.view.callback.OfflineCenterView;

/**
 * The offline centres tile's screen: the centres (OfflineCenterViewModel), a tap opening the courses
 * of one (OfflineCenterAdapter); none says so. The home tiles may pass "title".
 */
public class OfflineCenterActivity extends AppCompatActivity implements OfflineCenterView {
    private RecyclerView recyclerView;
    private View noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.centers_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new ViewModelProvider(this).get(OfflineCenterViewModel.class).getCenters(this);
    }

    @Override
    public void onCentersLoaded(List<OfflineCenterModel> centers) {
        recyclerView.setAdapter(new OfflineCenterAdapter(this, centers));
        noDataText.setVisibility(centers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The courses of a centre show on OfflineCenterCoursesActivity. */
    @Override
    public void onCoursesLoaded(List<OfflineCenterCourseModel> courses) {
    }

    @Override
    public void onCourseSelected(OfflineCenterCourseModel model) {
    }

    /** The request ended. */
    @Override
    public void showLoading() {
    }

    /** The session is no longer valid (the server answered 401): the user signs in again. */
    @Override
    public void hideLoading() {
        new UserSession(this).clear();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNoData() {
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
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
}
