package com.tornevo.core.model;

/**
 * The payment gateway a payment goes through.
 */
public enum PaymentType {
    RAZORPAY
}
