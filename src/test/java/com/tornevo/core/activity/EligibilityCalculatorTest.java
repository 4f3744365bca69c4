/*
 * Walks the eligibility calculator's three steps: state, date of birth and attempt history. Each
 * step refuses missing or unknown input with a toast and stays where it is. A complete form starts
 * the result screen and finishes the calculator. The result screen lists the exams the server
 * finds for the state and opens the course list filtered by the tapped exam.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TestServer;

/** The eligibility calculator: state, date of birth and attempts, each step checked, then the exams the server finds. */
@RunWith(TestServer.Runner.class)
public class EligibilityCalculatorTest {

    @Test
    public void theFilledFormListsTheExamsTheUserMayTake() {
        TestServer.start();
        EligibilityCalculatorActivity activity = Robolectric.buildActivity(EligibilityCalculatorActivity.class).setup().visible().get();

        // a state that is not in the list is refused
        activity.stateInput.setText("Atlantis");
        // Atlantis is not a listed state, so the state step stays visible and a toast is shown.
        activity.findViewById(R.id.state_next_button).performClick();
        assertEquals("Please select a state", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.stateLayout.getVisibility());

        activity.stateInput.setText("Kerala");
        activity.findViewById(R.id.state_next_button).performClick();
        // A listed state moves the form to the details step.
        assertEquals(View.VISIBLE, activity.detailsLayout.getVisibility());

        activity.calculateButton.performClick();
        // Calculating with no date of birth is refused with a toast.
        assertEquals("Please select dob", ShadowToast.getTextOfLatestToast());
        // The date of birth is typed into dobText in year-month-day form.
        activity.dobText.setText("2005-01-01");
        activity.calculateButton.performClick();
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());

        activity.findViewById(R.id.finish_button).performClick();
        assertEquals("Please select attempt history", ShadowToast.getTextOfLatestToast());
        // With no attempt chosen there is a toast, and no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        RadioGroup attempts = activity.findViewById(R.id.attempt_group);
        // Checking the group's first radio button is enough to pass the last step.
        attempts.check(attempts.getChildAt(0).getId());
        activity.findViewById(R.id.finish_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EligibilityCalculatorResultActivity.class.getName(), started.getComponent().getClassName());
        // The calculator finishes itself once the result screen starts.
        assertTrue(activity.isFinishing());

        EligibilityCalculatorResultActivity result = Robolectric.buildActivity(EligibilityCalculatorResultActivity.class, started).setup().visible().get();
        RecyclerView list = result.findViewById(R.id.result_list);
        // the state-only exam (Bihar) is left out for Kerala
        TestServer.await(() -> list.getChildCount() == 2);
        // The first listed exam is JEE Main.
        assertEquals("JEE Main", ((TextView) list.getChildAt(0).findViewById(R.id.listViewTitle)).getText().toString());

        // Prepare now on the second exam opens the course list with the exam name, NEET UG, as its
        // filter.
        list.getChildAt(1).findViewById(R.id.prepareNow).performClick();
        Intent prepare = shadowOf(result).getNextStartedActivity();
        assertEquals(ExampurStyleCourseActivity.class.getName(), prepare.getComponent().getClassName());
        assertEquals("NEET UG", prepare.getStringExtra("filter"));
    }
}
