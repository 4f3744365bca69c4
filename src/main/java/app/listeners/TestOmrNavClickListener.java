/*
 * Handles navigation clicks for TestOmrMainActivity, chosen by action. Action 0 asks
 * testOmrViewModel to move to the previous question and passes the activity along. Any other
 * action forwards the click to the binding's navButton image, so that button's own listener does
 * the work. A null view model or binding aborts with Checks.throwUninitialized.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import app.binding.OmrMainBinding;
import app.common.Checks;

public final class TestOmrNavClickListener implements View.OnClickListener {
    public final int action;
    public final TestOmrMainActivity activity;

    public TestOmrNavClickListener(TestOmrMainActivity testOmrMainActivity, int i) {
        this.action = i;
        this.activity = testOmrMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TestOmrMainActivity testOmrMainActivity = this.activity;
                Checks.checkParameterNotNull(testOmrMainActivity, "this$0");
                TestOmrViewModel testOmrViewModel = testOmrMainActivity.testOmrViewModel;
                if (testOmrViewModel != null) {
                    // The activity is passed in so the view model can act on it while moving back
                    // one question.
                    testOmrViewModel.goToPreviousQuestion(testOmrMainActivity);
                    return;
                } else {
                    Checks.throwUninitialized("testOmrViewModel");
                    throw null;
                }
            default:
                TestOmrMainActivity testOmrMainActivity2 = this.activity;
                Checks.checkParameterNotNull(testOmrMainActivity2, "this$0");
                OmrMainBinding contentBinding = testOmrMainActivity2.binding;
                // callOnClick calls only navButton's attached OnClickListener and does not report
                // an accessibility event, so this click behaves like a tap on that button.
                if (contentBinding != null) {
                    ((ImageView) contentBinding.navButton).callOnClick();
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
