package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.PaymentType;

/**
 * The counselling sessions' view model: the home screens create it, and the counselling screen pays
 * for a session through it.
 */
public class CounsellingViewModel extends PaymentViewModel {

    /** Item type of a course: a session is sold as part of the course it belongs to. */
    private static final int COURSE_ITEM_TYPE = 1;

    public CounsellingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Pays for a counselling session of courseId (batchId: the batch it belongs to) shown at price:
     * the order is created at the server with the applied coupon and the gateway's checkout opens;
     * RAZORPAY is the only gateway.
     */
    public void startPaymentApi(Activity activity, String courseId, String batchId, String price, PaymentType type) {
        int itemId;
        try {
            itemId = Integer.parseInt(courseId.trim());
        } catch (NumberFormatException | NullPointerException e) {
            itemId = 0;
        }
        createOrder(activity, viewOf(activity), itemId, COURSE_ITEM_TYPE, appliedCouponCode(), "0", "0", "0",
                "Counselling " + batchId);
    }
}
