package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.viewmodel.OfflineCenterViewModel;

import java.util.List;

import app.adapter.OfflineCenterAdapter;
import app.view.callback.OfflineCenterView;

/**
 * The offline centres tile's screen: the centres (OfflineCenterViewModel), a tap opening the courses
 * of one (OfflineCenterAdapter); none says so. The home tiles may pass "title".
 */
public class OfflineCenterActivity extends BaseViewActivity implements OfflineCenterView {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center, getIntent().getStringExtra("title"));
        recyclerView = list(R.id.centers_recycler);
        new ViewModelProvider(this).get(OfflineCenterViewModel.class).getCenters(this);
    }

    @Override
    public void onCentersLoaded(List<OfflineCenterModel> centers) {
        recyclerView.setAdapter(new OfflineCenterAdapter(this, centers));
        showEmpty(centers);
    }

    /** The courses of a centre show on OfflineCenterCoursesActivity. */
    @Override
    public void onCoursesLoaded(List<OfflineCenterCourseModel> courses) {
    }

    @Override
    public void onCourseSelected(OfflineCenterCourseModel model) {
    }
}
