package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The tests of one test series subject, opened from the home test series row with "testid" (-1:
 * every test) and "subjectId". No view model in the tree lists a subject's test titles yet, so the
 * screen shows its title and the empty state.
 */
public class NewTestTitleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_test_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Tests");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
