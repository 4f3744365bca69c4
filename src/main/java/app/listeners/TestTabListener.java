/*
 * Keeps a test screen's question timer and section state in step with its section tabs. Every tab
 * event cancels the running countdown. Selecting a tab also saves the time spent on the current
 * question, switches the view model to the section at that tab's position, and loads the question
 * at the current index. When the test has part tabs, it then selects the part tab for the new
 * section.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.google.android.material.tabs.TabLayout;

import app.logging.Logger2;

public final class TestTabListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity activity;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        TestActivity testActivity = this.activity;
        CountDownTimer countDownTimer = testActivity.countDownTimer;
        if (countDownTimer != null) {
            // Reselecting only cancels the timer; nothing here starts it again.
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        TestActivity testActivity = this.activity;
        // currentQuestion is read before the section switches, so the time is recorded against the
        // question shown before the switch. With no current question, nothing is saved.
        TestQuestionModel testQuestionModel = testActivity.currentQuestion;
        if (testQuestionModel != null) {
            testActivity.testViewModel.updateQuestionTimeConsumed(testQuestionModel.getQuestionNumber(), this.activity.questionTimeConsumed);
        }

        // Logs the tab position and whether the view model reports that tab as disabled. The
        // section switch below runs either way.
        Logger2.debug(new StringBuilder("Unrestricted ").append(tab.getPosition()).append(" ")
                .append(this.activity.testViewModel.isCurrentTabDisabled(tab.getPosition())).toString());
        this.activity.testViewModel.setCurrentTestSectionId(tab.getPosition());
        TestActivity testActivity2 = this.activity;
        testActivity2.testViewModel.getCurrentQuestion(testActivity2.currentQuestionIndex);

        if (this.activity.hasPartTabs) {
            int partIndex = -1;
            // Scans partTitles for the selected section's part title. The loop stops at a match
            // past index 0.
            for (int i = 0; i < this.activity.partTitles.size(); i++) {
                if (this.activity.testViewModel.getSelectedTestSection().getPartTitle().equals(this.activity.partTitles.get(i))) {
                    partIndex = i;
                }

                if (partIndex > 0) {
                    break;
                }
            }
            // The selected section's part title is mapped to the tab position. A later put for the same title
            // replaces the earlier value.
            this.activity.partSectionMap.put(this.activity.testViewModel.getSelectedTestSection().getPartTitle(), tab.getPosition());

            // Select the tab of the selected section's part
            this.activity.partTabLayout.getTabAt(partIndex).select();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public TestTabListener(TestActivity testActivity) {
        this.activity = testActivity;
    }
}
