package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (com.razorpay:checkout): the served versions need Play
 * services artifacts (auth-api-phone 17.1.0, wallet 18.1.3) that no registry here serves, and no
 * payment gateway is reachable from here. open() takes no payment and sends no result, so the
 * order stays unpaid.
 */
public class Checkout {
    private int image;

    public Checkout() {
    }

    /** Nothing to load ahead here. */
    public static void preload(Context context) {
    }

    /** The logo resource the payment page would show. */
    public void setImage(int image) {
        this.image = image;
    }

    public void open(Activity activity, JSONObject options) {
    }
}
