package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.PaymentType;

import app.network.ApiClient;
import app.util.AppUtils;
import app.view.callback.CounsellingView;

/**
 * The counselling sessions' view model: the home screens create it, and the counselling screen pays
 * for a session through it.
 */
public class CounsellingViewModel extends PaymentViewModel {

    /** Item type of a course: a session is sold as part of the course it belongs to. */
    private static final int COURSE_ITEM_TYPE = 1;
    /** Item type of a session that stands alone (no course): the server sells the session itself. */
    private static final int COUNSELLING_ITEM_TYPE = 7;

    public CounsellingViewModel(@NonNull Application application) {
        super(application);
    }

    /** The sessions on offer (get/counsellinglist): onCounsellingLoaded with them, or onCounsellingEmpty. */
    public void fetchCounselling(CounsellingView view) {
        if (!ViewCall.begin(getApplication(), view)) {
            return;
        }
        ApiClient.getInstance(getApplication()).getApi().getCounsellingList().enqueue(new ViewCall<CounsellingResponseModel>(getApplication(), view) {
            @Override
            void onData(CounsellingResponseModel body) {
                if (AppUtils.isNullOrEmpty(body.getData())) {
                    view.onCounsellingEmpty();
                } else {
                    view.onCounsellingLoaded(body.getData());
                }
            }

            @Override
            void onNothing() {
                view.onCounsellingEmpty();
            }
        });
    }

    /**
     * Pays for a counselling session of courseId (batchId: the batch it belongs to) shown at price:
     * the order is created at the server with the applied coupon and the gateway's checkout opens;
     * RAZORPAY is the only gateway. Without a course, the session chosen on the counselling screen
     * is the item.
     */
    public void startPaymentApi(Activity activity, String courseId, String batchId, String price, PaymentType type) {
        int itemId;
        int itemType = COURSE_ITEM_TYPE;
        if (AppUtils.isBlank(courseId) && activity instanceof CounsellingActivity) {
            itemId = ((CounsellingActivity) activity).counsellingId;
            itemType = COUNSELLING_ITEM_TYPE;
        } else {
            try {
                itemId = Integer.parseInt(courseId.trim());
            } catch (NumberFormatException | NullPointerException e) {
                itemId = 0;
            }
        }
        createOrder(activity, viewOf(activity), itemId, itemType, appliedCouponCode(), "0", "0", "0",
                "Counselling " + batchId);
    }
}
