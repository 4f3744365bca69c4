package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;

import java.util.List;

import app.adapter.OfflineCenterAdapter;
import app.view.callback.OfflineCenterView;

/**
 * The offline centres tile's screen: the centres from the server; a tap opens the centre's courses
 * (OfflineCenterCoursesActivity). The home tiles may pass "title".
 */
public class OfflineCenterActivity extends CustomAppCompatActivity implements OfflineCenterView {
    private RecyclerView recyclerView;
    private TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        recyclerView = findViewById(R.id.recycler_view);
        noDataText = findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        courseViewModel.fetchOfflineCenters(this);
    }

    @Override
    public void onCentersLoaded(List<OfflineCenterModel> centers) {
        recyclerView.setAdapter(new OfflineCenterAdapter(this, centers));
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(centers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCoursesLoaded(List<OfflineCenterCourseModel> courses) {
        // a centre's courses show on its own screen
    }

    @Override
    public void onCourseSelected(OfflineCenterCourseModel model) {
        // a centre's courses show on its own screen
    }

    @Override
    public void showMessage(String message) {
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }
}
