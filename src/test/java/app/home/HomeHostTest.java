package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** MainActivity's own cases: the home pop-up (ClickDispatcher4 6) and the payment sheet's Play Billing option (MainActivityClickListener 5). */
@RunWith(RobolectricTestRunner.class)
public class HomeHostTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void theServersPopUpShowsOverTheHomeAndATapOpensWhatItAdvertises() {
        TestServer.start();
        MainActivity activity = Home.launch();
        TestServer.await(() -> activity.popUpDialog != null);
        Dialog popUp = activity.popUpDialog;
        assertTrue(popUp.isShowing());
        assertEquals("Daily current-affairs quiz at 8 pm", ((TextView) popUp.findViewById(R.id.title)).getText().toString());

        // type 1: the slider course with the pop-up's item, not from a notification
        popUp.findViewById(R.id.image).performClick();
        assertFalse(popUp.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("type"));
        assertEquals("0", started.getStringExtra("id"));
        assertEquals("https://news.example/quiz", started.getStringExtra("url"));
        assertFalse(started.getBooleanExtra("is_notification", true));
    }

    @Test
    public void playBillingOnThePaymentSheetClosesItAndBuysNothing() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"},\"course\":{\"PLAY_BILLING\":\"1\"}}");
        MainActivity activity = Home.launch();
        TestServer.await(() -> activity.popUpDialog != null);
        activity.popUpDialog.dismiss();
        RecyclerView courses = activity.findViewById(R.id.recorded_course_recycler);
        TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 1);
        courses.scrollToPosition(1);
        TestServer.await(() -> courses.findViewHolderForAdapterPosition(1) != null);
        courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.play_billing).getVisibility());

        int before = server.requests().size();
        sheet.findViewById(R.id.play_billing).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(activity.getString(R.string.error_payment_init), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.contains("createorder")));
    }
}
