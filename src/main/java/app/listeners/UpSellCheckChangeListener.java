package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CourseDetailActivity;

import app.util.AppUtils;

/**
 * The pay button of CourseDetailActivity's payment sheet once a book delivery address is given
 * (kind 1, the only kind used): the sheet closes and the course is paid for with the study
 * material and book choices given here (no study material, with the book).
 */
public final class UpSellCheckChangeListener implements View.OnClickListener {
    public final CourseDetailActivity activity;
    public final int studyMaterialSelected;
    public final int bookSelected;

    public UpSellCheckChangeListener(CourseDetailActivity activity, int studyMaterialSelected, int bookSelected, int kind) {
        this.activity = activity;
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
    }

    @Override
    public final void onClick(View view) {
        activity.paymentDialog.dismiss();
        String price = activity.paymentViewModel.getTransactionPrice(AppUtils.getCoursePrice(activity.courseModel));
        activity.paymentViewModel.callPaymentApi(activity, activity.itemId, price, activity, activity.itemType,
                studyMaterialSelected, bookSelected);
    }
}
