package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jee.one.R;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

import app.home.CourseDetailFragment;
import app.home.CourseDetailFragment2;
import app.home.FolderAllCoursesFragment;
import app.home.FolderCourseFragment;
import app.home.QuizFragment;

/**
 * One click listener for several screens; kind picks what first and second are:
 * <ul>
 * <li>3: CourseDetailFragment2 and a bought course: opens the course.</li>
 * <li>4: CourseDetailFragment2 and its book sheet: skips the book and goes on to pay.</li>
 * <li>6: a photo/audio chooser dialog and its fragment: picks an audio file; the fragment gets it
 * in onActivityResult under {@link #PICK_AUDIO}.</li>
 * <li>7: FolderAllCoursesFragment and its order: pays through the gateway's checkout.</li>
 * <li>10: QuizFragment and the warning icon: reports the question on screen with a reason.</li>
 * <li>12: FolderCourseFragment and its order: pays through the gateway's checkout.</li>
 * <li>15: CourseDetailFragment's study material sheet and the fragment: adds the study material
 * and goes on to pay.</li>
 * </ul>
 */
public final class WarningClickListener implements View.OnClickListener {
    public static final int PICK_AUDIO = 102;

    public final Object first;
    public final Object second;
    public final int kind;

    public WarningClickListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                CourseDetailFragment2 fragment = (CourseDetailFragment2) first;
                CourseModel course = (CourseModel) second;
                fragment.courseViewModel16.setSelectedCourse(course);
                Intent intent = new Intent(fragment.hostActivity, MyCourseActivity.class);
                intent.putExtra("courseid", course.getId());
                intent.putExtra("testid", course.getTest_series_id());
                intent.putExtra("isPurchased", "1");
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                CourseDetailFragment2 fragment = (CourseDetailFragment2) first;
                ((Dialog) second).dismiss();
                fragment.bookSelected = 0;
                fragment.proceedToPayment();
                break;
            }
            case 6: {
                ((Dialog) first).dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                ((Fragment) second).startActivityForResult(Intent.createChooser(intent, null), PICK_AUDIO);
                break;
            }
            case 7: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) first;
                fragment.paymentDialog.dismiss();
                fragment.showCustomOrder((CustomOrderModel) second);
                break;
            }
            case 10:
                showReportDialog((QuizFragment) first, (Drawable) second);
                break;
            case 12: {
                FolderCourseFragment fragment = (FolderCourseFragment) first;
                fragment.paymentDialog.dismiss();
                fragment.showCustomOrder((CustomOrderModel) second);
                break;
            }
            default: {
                CourseDetailFragment fragment = (CourseDetailFragment) second;
                ((Dialog) first).dismiss();
                fragment.setStudyMaterialSelected(1);
                fragment.showPaymentOptions();
                break;
            }
        }
    }

    /** Asks why the question on screen is wrong; an empty reason is not sent. */
    private static void showReportDialog(QuizFragment fragment, Drawable warning) {
        EditText reasonInput = new EditText(fragment.requireContext());
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                .setIcon(warning)
                .setTitle(R.string.report_content_moderator)
                .setView(reasonInput)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.report_content_moderator, null)
                .create();
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
            String reason = reasonInput.getText().toString().trim();
            if (reason.isEmpty()) {
                Toast.makeText(fragment.requireContext(), R.string.select_an_issue, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            fragment.mainViewModel.reportQuestion(fragment, fragment.quizId, fragment.currentQuestion.getId(), reason);
        }));
        dialog.show();
    }
}
