/*
 * Handles two controls of a TestFullSolutionFragment, chosen by kind. Kind 0 starts the video
 * player on the solution's video with the fragment's title; any other value opens a dialog that
 * asks for a reason. A non-blank reason closes the dialog and is posted with the selected test's
 * id, the question's id and the user's id, and the result is shown as a toast. The listener reads
 * solution, title, question and testViewModel from the fragment, so those must be set before a
 * click.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jee.one.R;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestTitleModel;

import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The full solution screen's controls: kind 0 plays the solution's video, kind 1 reports the
 * question on screen to the moderator with a reason (an empty reason is not sent).
 */
public final class FullSolutionClickListener implements View.OnClickListener {
    public final TestFullSolutionFragment fragment;
    public final int kind;

    public FullSolutionClickListener(TestFullSolutionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(fragment.requireContext(), CustomExoPlayerActivity.class);
            intent.putExtra("model", new CustomExoPlayerBundle(fragment.solution.getSolutionVideo(), fragment.title));
            fragment.startActivity(intent);
            return;
        }
        EditText reasonInput = new EditText(fragment.requireContext());
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.report_content_moderator)
                .setView(reasonInput)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.report_content_moderator, null)
                .create();
        // The positive button's listener is replaced after show, the only point at which getButton
        // returns it. This stops AlertDialog's automatic dismiss, so a blank reason keeps the
        // dialog open and shows a hint.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
            // The reason is trimmed first, so a reason of only spaces counts as empty.
            String reason = reasonInput.getText().toString().trim();
            if (reason.isEmpty()) {
                Toast.makeText(fragment.requireContext(), R.string.select_an_issue, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            report(reason);
        }));
        dialog.show();
    }

    /** Posts the report for the question on screen of the selected test. */
    private void report(String reason) {
        TestTitleModel test = fragment.testViewModel.getSelectedTestTitle();
        // With no selected test, the report carries an empty test id.
        ReportQuestionRequestModel request = new ReportQuestionRequestModel(test == null ? "" : test.getId(),
                fragment.question.getQuestionId(), new UserSession(fragment.requireContext()).getUserId(), reason);
        ApiClient.getInstance(fragment.requireContext()).getApi().reportQuestion(request).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                // The reply can arrive after the fragment has left its activity; isAdded guards
                // requireContext, which would throw then.
                if (fragment.isAdded()) {
                    // A successful reply with a body shows the server's message; anything else
                    // shows the generic error text.
                    AppUtils.showToast(fragment.requireContext(), response.isSuccessful() && response.body() != null
                            ? response.body().getMessage() : AppUtils.getErrorMessage(null));
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                if (fragment.isAdded()) {
                    AppUtils.showToast(fragment.requireContext(), AppUtils.getErrorMessage(null));
                }
            }
        });
    }
}
