package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.TestimonialViewModel;

import app.adapter.TestimonialAdapter;
import app.binding.BookItemBinding;
import app.home.CourseRepository;
import app.listeners.ClickDispatcher5;
import app.util.UserSession;
import app.view.callback.ResultView;
import app.view.callback.TestimonialView;

import java.util.List;

/**
 * Lets the user rate the app and write a testimonial; the submit button (ClickDispatcher5, kind 0)
 * posts both through TestimonialViewModel as the signed-in user, and the answer comes to onResult. The screen's card is a BookItemBinding with the
 * rating bar and the review field. The approved testimonials show under it (TestimonialAdapter).
 */
public class TestimonialActivity extends BaseViewActivity implements ResultView, TestimonialView {
    public UserSession loginManager;
    public BookItemBinding binding;
    public TestimonialViewModel testimonialViewModel;
    public ProgressBar progressBar;
    public final TestimonialAdapter testimonialAdapter = new TestimonialAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimonial);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Testimonial");
        }
        loginManager = new UserSession(this);
        binding = new BookItemBinding((CardView) findViewById(R.id.testimonial_card),
                (TextView) findViewById(R.id.title), (Button) findViewById(R.id.submit_button));
        binding.ratingBar = findViewById(R.id.rating_bar);
        binding.reviewInput = findViewById(R.id.review_input);
        progressBar = findViewById(R.id.progress_bar);
        testimonialViewModel = new ViewModelProvider(this).get(TestimonialViewModel.class);
        findViewById(R.id.submit_button).setOnClickListener(new ClickDispatcher5(this, 0));
        RecyclerView approvedList = findViewById(R.id.approved_list);
        approvedList.setLayoutManager(new LinearLayoutManager(this));
        approvedList.setAdapter(testimonialAdapter);
        CourseRepository.getTestimonials(this);
    }

    @Override
    public void onTestimonialsLoaded(List<TestimonialsDataModel> list) {
        testimonialAdapter.differ.submitList(list);
    }

    @Override
    public void onTestimonialsEmpty() {
    }

    /** The testimonial was posted (the screen closes) or refused; the server's message shows. */
    @Override
    public void onResult(boolean success, String message) {
        progressBar.setVisibility(View.GONE);
        if (message != null && !message.isEmpty()) {
            showMessage(message);
        }
        if (success) {
            finish();
        }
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
}
