/*
 * Hosts one purchased-course fragment, passing it three string extras under the same keys, and
 * decides where Back leads.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.CompletePurchasedCourseFragment;

/**
 * A purchased course's contents (its tabs: classes, recordings, quizzes...). Extras: "courseid",
 * "testid", "isPurchased" and "is_notification" (opened from the purchase notification: Back goes
 * to the home screen).
 */
public class MyCourseActivity extends AppCompatActivity {
    public CompletePurchasedCourseFragment purchasedCourseFragment;
    private boolean isNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        Intent intent = getIntent();
        // An absent extra means false, so Back behaves normally.
        isNotification = intent.getBooleanExtra("is_notification", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("My Course");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A fresh fragment is made on each onCreate; its arguments are set before the commit, so
        // they are there from the fragment's start.
        purchasedCourseFragment = new CompletePurchasedCourseFragment();
        Bundle args = new Bundle();
        args.putString("courseid", intent.getStringExtra("courseid"));
        args.putString("testid", intent.getStringExtra("testid"));
        args.putString("isPurchased", intent.getStringExtra("isPurchased"));
        purchasedCourseFragment.setArguments(args);
        // replace leaves only this fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, purchasedCourseFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (isNotification) {
            // Starts the main screen and finishes this one, instead of the default Back.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed, so both follow the notification rule.
        onBackPressed();
        return true;
    }
}
