package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.TestTitleModel;

import app.home.FolderCourseContentsFragment;

/**
 * The "view result" button of FolderCourseContentsFragment's dialog for a test whose attempts are
 * used up (kind 1, the only kind used): the dialog closes and the test's result opens, the test
 * being the selected one, as the result screen reads it.
 */
public final class TestInfoDialogClickListener implements View.OnClickListener {
    public final TestTitleModel test;
    public final FolderCourseContentsFragment fragment;
    public final Dialog dialog;

    /** Practice or not, the result screen is the same. */
    public TestInfoDialogClickListener(TestTitleModel test, FolderCourseContentsFragment fragment, boolean isPractice, Dialog dialog, int kind) {
        this.test = test;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        fragment.testSeriesViewModel.setSelectedTestTitle(test);
        fragment.startActivity(new Intent(fragment.requireActivity(), TestResultActivity.class));
    }
}
