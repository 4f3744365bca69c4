package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.home.TestTitleFragment;

/**
 * The tests of one test series subject, opened from the home test series row and the subject list
 * with "testid" (-1: the selected series) and "subjectId"; TestTitleFragment lists them. The
 * selected series' paid flag says whether its locked tests open.
 */
public class NewTestTitleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_test_title);
        TestSeriesModel series = new ViewModelProvider(this).get(TestSeriesViewModel.class).getSelectedTestSeriesModel();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(series == null ? "Tests" : series.getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("testid", String.valueOf(getIntent().getIntExtra("testid", -1)));
            args.putString("subjectId", getIntent().getStringExtra("subjectId"));
            args.putString("isPurchased", series == null ? "0" : series.getIsPaid());
            TestTitleFragment fragment = new TestTitleFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
