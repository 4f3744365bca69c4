package app.home;

import android.app.Dialog;
import android.view.View;

/**
 * CourseDetailFragment2's add-on sheets. Kind 0 skips the study material: the sheet closes and
 * the payment goes on without it. Kind 1 takes the book: the sheet closes and the book order
 * screen opens.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final CourseDetailFragment2 fragment;
    public final Dialog dialog;
    public final int kind;

    public SheetClickListener(CourseDetailFragment2 fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        switch (kind) {
            case 0:
                fragment.studyMaterialSelected = 0;
                fragment.proceedToPayment();
                break;
            default:
                fragment.bookSelected = 1;
                fragment.openBookDetail();
                break;
        }
    }
}
