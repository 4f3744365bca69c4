package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;

/**
 * A teacher's page in the other course layout: the teacher's name, and the call-back request
 * (phoneDialog, which the phone check, devmenu.ActionClickListener#12, closes once a 10-digit number
 * is entered). No view model in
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
        phoneDialog = new Dialog(this);
        phoneDialog.setContentView(R.layout.dialog_call_back);
        phoneDialog.findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, phoneDialog.findViewById(R.id.phone_input), 12));
        findViewById(R.id.call_back_button).setOnClickListener(v -> phoneDialog.show());
        if (name != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
        }
    }
}
