package com.tornevo.core.activity;

import app.listeners.CoursePaymentActivity;
import app.view.callback.LifecycleView;

/**
 * Base of the course screens that host the course detail and free-course fragments: they reach
 * the payment flow (purchase notification, checkout) through CoursePaymentActivity and show or
 * hide the action bar around the demo player. The detail fragments hand their host to the
 * checkout as its LifecycleView.
 */
public class CustomAppCompatActivity extends CoursePaymentActivity implements LifecycleView {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
