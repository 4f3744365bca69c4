package app.home;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * Two buttons of the course detail page. Kind 7, the free button of a free course (price "-10"):
 * the course is added to the user's purchases for free. Kind 8, "skip" on the study material
 * sheet: the sheet closes and the payment options open without the study material.
 */
public final class CoursePurchaseListener implements View.OnClickListener {
    private final CourseDetailFragment fragment;
    private final CourseModel course;
    private final Dialog sheet;
    private final int kind;

    public CoursePurchaseListener(CourseDetailFragment fragment, CourseModel course, int kind) {
        this.fragment = fragment;
        this.course = course;
        this.sheet = null;
        this.kind = kind;
    }

    public CoursePurchaseListener(Dialog sheet, CourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.course = null;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            fragment.onFlagUpdated(course.getId(), Boolean.FALSE);
            return;
        }
        sheet.dismiss();
        fragment.setStudyMaterialSelected(0);
        fragment.showPaymentOptions();
    }
}
