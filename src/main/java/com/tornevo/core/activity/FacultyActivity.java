package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;
import com.tornevo.core.model.FacultyDataModel;

/**
 * A course's faculty member, opened from the faculty list with the model as the "faculty" extra.
 * The model carries no readable fields yet, so only an absent extra is told apart (empty state).
 */
public class FacultyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Faculty");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        if (faculty == null) {
            ((TextView) findViewById(R.id.no_data_text)).setText(R.string.no_data_available);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
