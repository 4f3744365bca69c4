package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OrderModel;

/**
 * The cart's payment: the cart's order is paid through the gateway's checkout like any other
 * ({@link PaymentViewModel}: the server creates the order unpaid, with the applied coupon).
 */
public class MainPaymentViewModel extends PaymentViewModel {

    public MainPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void initiatePayment(Activity activity, OrderModel order) {
        String description = order.getItem() instanceof CourseModel
                ? ((CourseModel) order.getItem()).getCourseName()
                : getApplication().getString(R.string.app_name);
        createOrder(activity, viewOf(activity), order.getItemId(), order.getItemType(), appliedCouponCode(),
                "0", "0", "0", description);
    }
}
