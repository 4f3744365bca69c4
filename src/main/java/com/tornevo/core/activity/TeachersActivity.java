package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.List;

import app.adapter.InstructorAdapter;
import app.view.callback.InstructorListView;

/**
 * The teachers tile's screen: the app's teachers as the teachers' home lists them (InstructorAdapter),
 * or the empty state; a tapped teacher opens on the teacher's page (ItemAdapter 5). The home tiles
 * may pass "title".
 */
public class TeachersActivity extends BaseViewActivity implements InstructorListView {
    private InstructorAdapter instructorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers, getIntent().getStringExtra("title"));
        instructorAdapter = new InstructorAdapter(this, true);
        list(R.id.item_list).setAdapter(instructorAdapter);
        new ViewModelProvider(this).get(DashboardViewModel.class).getInstructors(this, 0);
    }

    @Override
    public void showInstructors(List<InstructorDataItem> instructorList) {
        instructorAdapter.setList(instructorList);
        showEmpty(instructorList);
    }
}
