/*
 * Drives two OMR test actions: action 0 fills in and shows the on-screen answer sheet, and any
 * other value hides it and opens a bottom-sheet submit summary. Both read the selected test and
 * the attempt list from the activity's view model. The sheet shows mark labels, attempted and
 * unattempted counts and a question list. The summary shows total questions, remaining time and
 * the answered count, and wires its submit and close buttons. The summary layout is inflated fresh
 * on each click and its five required views are checked in order; the first one missing ends the
 * click with a NullPointerException naming its resource.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestOmrAdapter;
import app.binding.OmrSheetBinding;
import app.util.AppUtils;
import app.utils.DisplayUtils;
import app.util.GridSpacingDecoration;
import views.ViewFinder;

import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrAttemptState;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

import java.util.Locale;

public final class TestOmrClickListener implements View.OnClickListener {

    // 0 shows the OMR answer sheet, any other value opens the submit dialog
    public final int action;
    public final TestOmrMainActivity activity;

    public TestOmrClickListener(TestOmrMainActivity testOmrMainActivity, int action) {
        this.action = action;
        this.activity = testOmrMainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Holds the unattempted count in case 0 and the answered count otherwise; as a local it
        // restarts at 0 on every click.
        int count = 0;
        switch (this.action) {
            case 0: {
                TestOmrMainActivity testOmrMainActivity = this.activity;
                ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).sheetLayout.setVisibility(View.VISIBLE);
                ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).totalQuestions).setText(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getQuestions());
                // The marks area is hidden only when both marks are empty. Otherwise each label
                // shows or hides on its own, so a positive mark of "4" with no negative mark shows
                // "+ 4" and hides the negative label.
                if (AppUtils.isEmpty(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getPositiveMark()) && AppUtils.isEmpty(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getNegativeMark())) {
                    ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).marksLayout.setVisibility(View.GONE);
                    ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).positiveMark).setVisibility(View.GONE);
                    ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).negativeMark).setVisibility(View.GONE);
                } else {
                    ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).marksLayout.setVisibility(View.VISIBLE);
                    if (!AppUtils.isEmpty(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getPositiveMark())) {
                        ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).positiveMark).setVisibility(View.VISIBLE);
                        ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).positiveMark).setText("+ " + testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getPositiveMark());
                    } else {
                        ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).positiveMark).setVisibility(View.GONE);
                    }
                    if (!AppUtils.isEmpty(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getNegativeMark())) {
                        ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).negativeMark).setVisibility(View.VISIBLE);
                        ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).negativeMark).setText("- " + testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getNegativeMark());
                    } else {
                        ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).negativeMark).setVisibility(View.GONE);
                    }
                }
                // A question counts as attempted only when its state is ATTEMPTED and an option is
                // selected. It counts as unattempted when its state is UNATTEMPTED or no option is
                // selected, so ATTEMPTED with an empty option is unattempted. Any other state with
                // a selected option falls into neither count, so the two totals can add up to less
                // than the number of questions.
                int attempted = 0;
                for (TestOmrAttemptModel testOmrAttemptModel : testOmrMainActivity.testOmrViewModel.getTestOMRModel().getTestAttempt()) {
                    if (testOmrAttemptModel.getState() != TestOmrAttemptState.ATTEMPTED || AppUtils.isEmpty(testOmrAttemptModel.getOptionSelected())) {
                        if (testOmrAttemptModel.getState() == TestOmrAttemptState.UNATTEMPTED || AppUtils.isEmpty(testOmrAttemptModel.getOptionSelected())) {
                            count++;
                        }
                    } else {
                        attempted++;
                    }
                }
                ((TextView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).unattemptedCount).setText(String.valueOf(count));
                ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).attemptedCount.setText(String.valueOf(attempted));
                ((RecyclerView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).questionList).setLayoutManager(new LinearLayoutManager(testOmrMainActivity));
                ((RecyclerView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).questionList).addItemDecoration(new GridSpacingDecoration(Integer.parseInt(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getOptionCount()), DisplayUtils.dpToPx(testOmrMainActivity, 0)));
                ((RecyclerView) ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).questionList).setAdapter(new TestOmrAdapter(testOmrMainActivity.testOmrViewModel.getTestOMRModel(), Integer.parseInt(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getOptionCount()), testOmrMainActivity));
                // Before returning, the question list gets a new LinearLayoutManager, a
                // GridSpacingDecoration with 0 px spacing and a TestOmrAdapter. Both of the last
                // two take the option count parsed as an int, which throws NumberFormatException
                // if it is not numeric.
                return;
            }
            default: {
                TestOmrMainActivity testOmrMainActivity = this.activity;
                ((OmrSheetBinding) testOmrMainActivity.binding.omrSheet).sheetLayout.setVisibility(View.GONE);
                // Inflated with no parent and not attached; the BottomSheetDialog becomes its
                // container below.
                View dialogView = testOmrMainActivity.getLayoutInflater().inflate(R.layout.test_omr_submit_test_dialog_layout, (ViewGroup) null, false);
                // Set to each id just before that view is looked up, so on failure it names the
                // first view not found. If close and questions_answered are found but submit is
                // not, it holds R.id.submit.
                int missingId = R.id.close;
                ImageView closeView = (ImageView) ViewFinder.findChildViewById(dialogView, R.id.close);
                if (closeView != null) {
                    missingId = R.id.questions_answered;
                    TextView questionsAnswered = (TextView) ViewFinder.findChildViewById(dialogView, R.id.questions_answered);
                    if (questionsAnswered != null) {
                        missingId = R.id.submit;
                        Button submitButton = (Button) ViewFinder.findChildViewById(dialogView, R.id.submit);
                        if (submitButton != null) {
                            missingId = R.id.time_remaining;
                            TextView timeRemaining = (TextView) ViewFinder.findChildViewById(dialogView, R.id.time_remaining);
                            if (timeRemaining != null) {
                                missingId = R.id.total_questions;
                                TextView totalQuestions = (TextView) ViewFinder.findChildViewById(dialogView, R.id.total_questions);
                                if (totalQuestions != null) {
                                    // The layout's root must be a LinearLayout for this cast to
                                    // work.
                                    LinearLayout linearLayout = (LinearLayout) dialogView;
                                    BottomSheetDialog sheetDialog = new BottomSheetDialog(testOmrMainActivity, R.style.SheetDialog);
                                    sheetDialog.setContentView(linearLayout);
                                    sheetDialog.setCanceledOnTouchOutside(true);
                                    // The dialog is shown before its texts are filled; the views
                                    // set below still update the visible sheet.
                                    sheetDialog.show();
                                    totalQuestions.setText(testOmrMainActivity.testOmrViewModel.getSelectedTestPdfModel().getQuestions());
                                    long millis = testOmrMainActivity.remainingTime;
                                    // Splits the milliseconds into hours, minutes and seconds. For
                                    // example, 3,725,000 ms gives 1, 62 % 60 = 2 and 3725 % 60 =
                                    // 5, which prints "01:02:05". Hours do not wrap, so 90,000,000
                                    // ms shows 25 hours.
                                    timeRemaining.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", Long.valueOf(millis / 3600000), Long.valueOf((millis / 60000) % 60), Long.valueOf((millis / 1000) % 60)));
                                    for (TestOmrAttemptModel testOmrAttemptModel : testOmrMainActivity.testOmrViewModel.getTestOMRModel().getTestAttempt()) {
                                        // Uses the same rule as the attempted count in case 0:
                                        // state ATTEMPTED with a non-empty selected option.
                                        if (testOmrAttemptModel.getState() == TestOmrAttemptState.ATTEMPTED && !AppUtils.isEmpty(testOmrAttemptModel.getOptionSelected())) {
                                            count++;
                                        }
                                    }
                                    questionsAnswered.setText(String.valueOf(count));
                                    // Submit gets an ActionClickListener with code 10 holding this
                                    // dialog and the activity; close gets a
                                    // SheetDialogClickListener with code 2 holding the dialog.
                                    submitButton.setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(sheetDialog, testOmrMainActivity, 10));
                                    closeView.setOnClickListener(new SheetDialogClickListener(sheetDialog, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returned null; getResourceName gives
                // the full resource name for the id left in missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
        }
    }
}
