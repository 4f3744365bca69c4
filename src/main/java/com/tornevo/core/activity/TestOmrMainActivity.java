package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import java.util.Locale;

import app.binding.OmrMainBinding;
import app.listeners.ClickDispatcher2;
import app.listeners.TestOmrClickListener;
import app.listeners.TestOmrNavClickListener;
import app.view.callback.OmrView;

/**
 * Takes an OMR test: the test's PDF above, the answer sheet (TestOmrViewModel's current sheet)
 * marked in a panel (the nav button opens it: TestOmrClickListener 0), and the time left on the
 * sheet counting down. The submit button asks first (TestOmrClickListener 1); when the time is up
 * the sheet is submitted at once. Once the server has it, a dialog offers the result (a test whose
 * result is not shown yet closes instead: ClickDispatcher2 13), which the server's sheet then opens.
 */
public class TestOmrMainActivity extends BaseViewActivity implements OmrView {
    public static final int REQUEST_CODE = 1011;

    public OmrMainBinding binding;
    public TestOmrViewModel testOmrViewModel;
    /** Milliseconds left on the sheet. */
    public long remainingTime;
    public CountDownTimer countDownTimer;
    /** The server has the submitted sheet: the next sheet it answers with opens the result. */
    public boolean isSubmitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OmrMainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        TestPdfModel test = testOmrViewModel.getSelectedTestPdfModel();
        TestOmrModel sheet = testOmrViewModel.getTestOMRModel();
        if (test == null || sheet == null) {
            Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.titleText.setText(test.getTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(test.getTitle());
        }
        // The PDF view stands in for the library viewer and draws no pages, so there is nothing
        // to wait for.
        ((ProgressBar) binding.youtubePlayer).setVisibility(View.GONE);
        ((View) binding.navButton).setOnClickListener(new TestOmrClickListener(this, 0));
        binding.submitButton.setOnClickListener(new TestOmrClickListener(this, 1));
        showOmr(sheet);
    }

    /** Counts the sheet's time down from remainingTime; at zero the sheet is submitted. */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.timerText.setText(formatTime(remainingTime));
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                binding.timerText.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                remainingTime = 0;
                binding.timerText.setText(formatTime(0));
                keepRemainingTime();
                testOmrViewModel.submitTest(TestOmrMainActivity.this);
            }
        };
        countDownTimer.start();
    }

    private static String formatTime(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", millis / 3600000, (millis / 60000) % 60,
                (millis / 1000) % 60);
    }

    /** Writes the time left into the current sheet, so a resumed sheet goes on from there. */
    private void keepRemainingTime() {
        TestOmrModel sheet = testOmrViewModel.getTestOMRModel();
        if (sheet != null && !sheet.getCompleted()) {
            sheet.setTimeRemaining(String.valueOf(remainingTime / 1000));
            testOmrViewModel.setTestOMRModel(sheet);
        }
    }

    /** Back leaves the sheet as it stands, kept to be resumed (TestOmrNavClickListener 0). */
    @Override
    public void onBackPressed() {
        keepRemainingTime();
        new TestOmrNavClickListener(this, 0).onClick(binding.rootView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            keepRemainingTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (countDownTimer == null && remainingTime > 0 && !isSubmitted) {
            startTimer();
        }
    }

    /** Shows a sheet: its time left (seconds) restarts the clock. */
    @Override
    public void showOmr(TestOmrModel omr) {
        String seconds = omr.getTimeRemaining();
        try {
            remainingTime = seconds == null || seconds.isEmpty() ? 0 : Long.parseLong(seconds) * 1000;
        } catch (NumberFormatException e) {
            remainingTime = 0;
        }
        // A test with no time set has no clock.
        if (remainingTime > 0) {
            startTimer();
        } else {
            binding.timerText.setText("");
        }
    }

    /** The sheet is left: this screen closes. */
    @Override
    public void close() {
        finish();
    }

    /** Starts again from the view model's current sheet. */
    @Override
    public void reset() {
        TestOmrModel sheet = testOmrViewModel.getTestOMRModel();
        if (sheet != null) {
            showOmr(sheet);
        }
    }

    /** true: the sheet is submitted and the test over, so its result opens. */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (!isSubmitted) {
                isSubmitted = true;
                showSubmittedDialog();
                return;
            }
            startActivity(new Intent(this, TestOmrResultActivity.class));
            finish();
        }
    }

    /** The sheet is in: "View result" when the test shows its result, else OK, which closes the test. */
    private void showSubmittedDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("Test submitted");
        Button resultButton = new Button(this);
        TestPdfModel test = testOmrViewModel.getSelectedTestPdfModel();
        resultButton.setText(test != null && "1".equals(test.getShowResult()) ? R.string.view_result : R.string.ok);
        resultButton.setOnClickListener(new ClickDispatcher2(dialog, resultButton, this, 13));
        layout.addView(message);
        layout.addView(resultButton);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        ((ProgressBar) binding.youtubePlayer).setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        ((ProgressBar) binding.youtubePlayer).setVisibility(View.VISIBLE);
    }
}
