/*
 * Collects answers into calculatorModel across layouts that the button handlers switch between.
 * The state-next button, the calculate button and the finish button each pass to a dispatcher with
 * its own selector. Only the attempt choice is written to the model in this class, from the
 * checked radio button's label. The date picker only fills dobText, and stateInput offers
 * stateList as its dropdown.
 */
package com.tornevo.core.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;
import com.tornevo.core.model.EligibilityCalculatorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.listeners.ClickDispatcher;

/**
 * The eligibility calculator, step by step: the state (stateLayout, checked against stateList by
 * devmenu.ClickDispatcher#9), then the date of birth (detailsLayout, devmenu.a_2#12), then the
 * result step (resultLayout): the number of earlier attempts (attempt_group), then its button opens
 * the result screen with the filled calculatorModel (ClickDispatcher#6).
 */
public class EligibilityCalculatorActivity extends AppCompatActivity {
    /**
     * Created fresh in onCreate, so a recreated screen starts the steps over with an empty model.
     */
    public EligibilityCalculatorModel calculatorModel;
    /**
     * Also backs the dropdown, so the states offered to the user and the list they are checked
     * against are the same.
     */
    public List<String> stateList;
    public AutoCompleteTextView stateInput;
    public View stateLayout;
    public View detailsLayout;
    public View resultLayout;
    public View summaryLayout;
    public View dobLayout;
    public TextView dobText;
    public Button calculateButton;
    public TextView instructionText;
    public ProgressBar progressBar;
    public TextView percentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Eligibility Calculator");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        calculatorModel = new EligibilityCalculatorModel();
        // Entry 0 of the shared list is the spinners' "Select State" prompt, not a state.
        stateList = new ArrayList<>(Arrays.asList(OTPSignUpActivity.STATES).subList(1, OTPSignUpActivity.STATES.length));
        stateInput = findViewById(R.id.state_input);
        stateLayout = findViewById(R.id.state_layout);
        detailsLayout = findViewById(R.id.details_layout);
        resultLayout = findViewById(R.id.result_layout);
        summaryLayout = findViewById(R.id.summary_layout);
        dobLayout = findViewById(R.id.dob_layout);
        dobText = findViewById(R.id.dob_text);
        calculateButton = findViewById(R.id.calculate_button);
        instructionText = findViewById(R.id.instruction_text);
        progressBar = findViewById(R.id.progress_bar);
        percentText = findViewById(R.id.percent_text);
        stateInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stateList));
        dobText.setOnClickListener(v -> pickDob());
        RadioGroup attemptGroup = findViewById(R.id.attempt_group);
        // Stores the checked button's visible label, not its id, so editing a label in the layout
        // changes the stored value.
        attemptGroup.setOnCheckedChangeListener((group, checkedId) ->
                calculatorModel.setAttemptHistory(((RadioButton) findViewById(checkedId)).getText().toString()));
        findViewById(R.id.state_next_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 9));
        calculateButton.setOnClickListener(new a_2(this, 12));
        findViewById(R.id.finish_button).setOnClickListener(new ClickDispatcher(this, 6));
    }

    /** Opens a date picker; the chosen date is written to dobText as yyyy-MM-dd. */
    private void pickDob() {
        Calendar today = Calendar.getInstance();
        // The picker opens on today's month and day but 18 years earlier. DatePickerDialog months
        // run from 0 to 11, so one is added before formatting: month 0 is written as 01.
        new DatePickerDialog(this, (picker, year, month, day) ->
                dobText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the whole screen from any step instead of going back one step.
        finish();
        return true;
    }
}
