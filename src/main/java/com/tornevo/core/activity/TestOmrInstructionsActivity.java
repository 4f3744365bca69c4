/*
 * Reads the test chosen earlier from TestOmrViewModel and fills the instruction screen with its
 * title, question count, time and marks. The screen finishes at once when no test is selected. The
 * marking line is hidden only when both marks are empty. The binding is made after the plain text
 * views are filled, and the start button gets its enabled state from the accept box before either
 * listener is attached.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import app.binding.TestOmrInstructionsBinding;
import app.listeners.ClickHandler;
import app.listeners.OptionCheckedListener;
import app.util.AppUtils;

/**
 * The instructions of the OMR test selected on the PDF test list (TestOmrViewModel reads it back):
 * its questions, time and marking. The accept box enables the start button (OptionCheckedListener,
 * mode 0), and the start button opens the answer sheet (ClickHandler, kind 9).
 */
public class TestOmrInstructionsActivity extends AppCompatActivity {
    public TestOmrViewModel testOmrViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_omr_instructions);
        // The view model comes from this activity's ViewModelProvider, and the selected test is
        // read from it straight away.
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        TestPdfModel test = testOmrViewModel.getSelectedTestPdfModel();
        // With no selected test there is nothing to describe, so the screen finishes before any
        // view is touched.
        if (test == null) {
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(test.getTitle());
        }
        ((TextView) findViewById(R.id.test_title)).setText(test.getTitle());
        ((TextView) findViewById(R.id.test_questions)).setText("Questions: " + test.getQuestions());
        ((TextView) findViewById(R.id.test_time)).setText("Time: " + test.getTime() + " minutes");
        ((TextView) findViewById(R.id.test_marks)).setText("Marks: " + test.getMarks());
        TextView marking = findViewById(R.id.test_marking);
        // If only one mark is set, the line still shows, and the other mark appears as its getter
        // returns it.
        if (AppUtils.isEmpty(test.getPositiveMark()) && AppUtils.isEmpty(test.getNegativeMark())) {
            marking.setVisibility(View.GONE);
        } else {
            marking.setText("Correct: +" + test.getPositiveMark() + "   Wrong: -" + test.getNegativeMark());
        }
        // The binding is built over the first child of the content frame, which is the root of the
        // layout set by setContentView above, so it wraps the same views as the findViewById
        // calls.
        TestOmrInstructionsBinding binding = TestOmrInstructionsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The listener only reacts to later changes, so this sets the button to match the box's
        // initial state.
        binding.startButton.setEnabled(binding.acceptInstructions.isChecked());
        binding.acceptInstructions.setOnCheckedChangeListener(new OptionCheckedListener(binding, this, 0));
        binding.startButton.setOnClickListener(new ClickHandler(this, binding, 9));
    }
}
