package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * A full-screen notice from the payment screens (their showDialog): extras "title", "message"
 * and "type" (the status the screen reported). It starts a new task, so "Continue" goes to the
 * home screen.
 */
public class CheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ((TextView) findViewById(R.id.check_title)).setText(title == null ? "" : title);
        ((TextView) findViewById(R.id.check_message)).setText(message == null ? "" : message);
        findViewById(R.id.continue_button).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }
}
