package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * A teacher's page in the other course layout: the teacher's name, and the call-back request
 * (phoneDialog, which the phone check closes once a 10-digit number is entered). No view model in
 * the tree loads the teacher's paid courses yet, so the list shows its empty state. Extra: "name".
 */
public class UpTeacherDetailsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1013;

    public Dialog phoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_teacher_details);
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.teacher_name)).setText(name);
        if (name != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
        }
    }
}
