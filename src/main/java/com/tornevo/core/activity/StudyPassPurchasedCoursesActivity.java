package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The courses of a bought study pass, from the menu: no view model in the tree loads them yet, so it
 * shows the empty state.
 */
public class StudyPassPurchasedCoursesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_pass_purchased_courses);
    }
}
