package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestPdfModel;

import app.binding.DashboardBinding2;
import app.home.CourseDetailFragment;
import app.home.FolderAllCoursesFragment;
import app.home.TestPdfFragment;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buttons of several dialogs; kind fixes how first, second and third are cast, so arguments that
 * do not match the kind fail with ClassCastException on the tap.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogButtonClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The second option of the live class report dialog: it is marked as the chosen one
            // and the shared flag tells the confirm button that an option was picked.
            case 5: {
                LivePlayer1Activity activity = (LivePlayer1Activity) first;
                Boolean[] optionSelected = (Boolean[]) third;
                ((TextView) activity.reportBinding.firstOption).setBackgroundColor(-1);
                ((TextView) activity.reportBinding.secondOption).setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                optionSelected[0] = Boolean.TRUE;
                break;
            }
            // No thanks on the study material offer: the course is paid for without it.
            case 18: {
                BottomSheetDialog dialog = (BottomSheetDialog) first;
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) second;
                CourseModel course = (CourseModel) third;
                dialog.dismiss();
                fragment.setStudyMaterialSelected(0);
                fragment.startPayment(course);
                break;
            }
            // Start on the attempt-again dialog of an OMR test: a new attempt is made.
            case 19: {
                TestPdfModel test = (TestPdfModel) first;
                TestPdfFragment fragment = (TestPdfFragment) second;
                Dialog dialog = (Dialog) third;
                dialog.dismiss();
                fragment.testOmrViewModel.reattemptTestOmr(test, fragment);
                break;
            }
            // Join on a course open by request: access is asked for, and once the server takes
            // the request the button shows it as requested.
            default: {
                DashboardBinding2 binding = (DashboardBinding2) first;
                CourseDetailFragment fragment = (CourseDetailFragment) second;
                CourseModel course = (CourseModel) third;
                binding.firstButtonText.setEnabled(false);
                ApiClient.getInstance(fragment.requireContext()).getApi()
                        .postItemAccessRequest(new ItemAccessRequestModel(course.getId(), String.valueOf(PurchaseType.Course.getKey())))
                        .enqueue(new Callback<StatusResponseModel>() {
                            @Override
                            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                                if (!fragment.isAdded()) {
                                    return;
                                }
                                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                                    binding.firstButtonText.setText(AppUtils.getStringResource(R.string.access_requested));
                                    binding.firstButtonText.setBackgroundResource(R.drawable.button_grey);
                                } else {
                                    binding.firstButtonText.setEnabled(true);
                                    AppUtils.showToast(fragment.requireContext(), AppUtils.getErrorMessage(response.body() == null ? null : response.body().getMessage()));
                                }
                            }

                            @Override
                            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                                if (!fragment.isAdded()) {
                                    return;
                                }
                                binding.firstButtonText.setEnabled(true);
                                AppUtils.showToast(fragment.requireContext(), AppUtils.getErrorMessage(null));
                            }
                        });
                break;
            }
        }
    }
}
