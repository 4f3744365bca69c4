package com.tornevo.core.activity;

import app.listeners.CoursePaymentActivity;

/**
 * Base of the course screens that host the course detail and free-course fragments: they reach
 * the payment flow (purchase notification, checkout) through CoursePaymentActivity and show or
 * hide the action bar around the demo player.
 */
public class CustomAppCompatActivity extends CoursePaymentActivity {
}
