package app.task;

import android.view.View;

import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.adapter.BookAdapter;
import app.adapter.StudyAdapter;

/**
 * A delayed step posted by list rows and the finance home. {@code kind} picks the step and
 * {@code target} is the object it works on.
 */
public final class RowDelayedStep implements Runnable {
    public final Object target;
    public final int kind;

    public RowDelayedStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                // Ends the double-tap guard on a book's open button.
                ((View) ((BookAdapter.BookViewHolder) target).binding.openButton).setEnabled(true);
                return;
            }
            case 23: {
                // Ends the double-tap guard on a study item's PDF button.
                ((View) ((StudyAdapter.StudyViewHolder) target).binding.viewPdfButton).setEnabled(true);
                return;
            }
            default: {
                // The market sections that are not held (commodities, currencies, featured stocks)
                // are requested once the ticker request is under way.
                FinanceMainHomeFragment home = (FinanceMainHomeFragment) target;
                home.sensexDataViewModel.getMarketSections(home);
            }
        }
    }
}
