package com.tornevo.core.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;
import com.tornevo.core.viewmodel.CourseLiveDoubtViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.util.UserSession;
import app.view.callback.BaseView;

/**
 * Asks a doubt during a live class. Extras: "courseId" and "videoId" (the class). The doubt is
 * written to the realtime database (its node key kept in firebaseNodeKey) and then posted to the
 * API; with skipFirebase it goes to the API only.
 */
public class CourseLiveDoubtsActivity extends BaseViewActivity implements BaseView {
    public CourseLiveDoubtViewModel viewModel;
    public FirebaseViewModel firebaseViewModel;
    public UserSession loginManager;
    public String courseId;
    public String videoId;
    /** The doubt as typed so far. */
    public String doubtText = "";
    /** The attached image as Base64, or "" without one. */
    public String imageBase64 = "";
    /** Post to the API only, without the realtime database. */
    public boolean skipFirebase;
    /** The node of the last doubt written to the realtime database. */
    public String firebaseNodeKey;
    private EditText doubtInput;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_live_doubts);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Ask a Doubt");
        }
        courseId = getIntent().getStringExtra("courseId");
        videoId = getIntent().getStringExtra("videoId");
        viewModel = new ViewModelProvider(this).get(CourseLiveDoubtViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        loginManager = new UserSession(this);
        progressBar = findViewById(R.id.progress_bar);
        doubtInput = findViewById(R.id.doubt_input);
        findViewById(R.id.ask_doubt_button).setOnClickListener(new a_2(this, 9));
        doubtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                doubtText = s.toString().trim();
            }
        });
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
