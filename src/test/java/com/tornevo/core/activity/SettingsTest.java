/*
 * Opens the settings screen the way a user does, from the main screen's menu, and tests what each
 * row leads to. openSettings stores user 1's sign-in and contact details first. open clicks a row,
 * checks which screen it started and builds that screen from the same intent. Because the server's
 * tables persist through the run, tests that add rows remove them, tests that change the user put
 * the old value back, and counts are read from the server rather than fixed. Work that ends in a
 * server reply or a posted UI change is awaited with TestServer.await or by idling the main
 * looper.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.LanguageDialogFragment;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The settings screen, opened from the main screen's menu, and the screens its rows open. */
@RunWith(TestServer.Runner.class)
public class SettingsTest {
    /** The first user of users.json is signed in; the settings screen is opened from the main screen's menu. */
    private static SettingActivity openSettings(StandInServer server) {
        // Along with the id and token, an email and phone are stored, for screens that read them
        // from preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", "1")
                .putString("TOKEN", server.first("users", "id", "1").get("token").getAsString())
                .putString("EMAIL", "aarav.sharma@example.com").putString("PHONE", "9876543210").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the menu item only records the started intent, which is then used to build the
        // settings screen.
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static <T extends android.app.Activity> T open(SettingActivity settings, int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Checking the target class first means a row that opens the wrong screen fails here, not
        // in a later assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A depth-first search of the view tree returns the first Button in pre-order; it returns null
     * when there is none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theLanguageDialogSwitchesToHindiAndRestartsSettings() {
        SettingActivity settings = openSettings(TestServer.start());
        settings.findViewById(R.id.language_text).performClick();
        // Idling the main looper lets the dialog fragment's transaction run, so it can be found by
        // its "language" tag.
        shadowOf(Looper.getMainLooper()).idle();
        LanguageDialogFragment dialog = (LanguageDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("language");
        // The language toggle is taken to be the first Button in the dialog's window; it is
        // labelled with the other language's name.
        Button toggle = findButton(dialog.getDialog().getWindow().getDecorView());
        assertEquals("हिन्दी", toggle.getText().toString());
        toggle.performClick();
        // The choice is kept in the dialog's view model as the language code.
        assertEquals("hi", dialog.settingViewModel.getLanguage());
        // The settings screen finishes and starts itself again so it is rebuilt in the new
        // language.
        assertTrue(settings.isFinishing());
        assertEquals(SettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // the screens opened after it read the Hindi strings
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String greeting = ((TextView) main.findViewById(R.id.welcome_title)).getText().toString();
        assertTrue(greeting, greeting.startsWith("नमस्ते"));
    }

    @Test
    public void changePasswordChecksTheConfirmationThenTheServerSetsIt() {
        StandInServer server = TestServer.start();
        SettingActivity settings = openSettings(server);
        settings.findViewById(R.id.change_password_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The form is the first child of the settings container, with children 0 to 2 as current,
        // new and confirm fields and child 3 as the submit control.
        ViewGroup form = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.settings_container)).getChildAt(0);
        form.getChildAt(3).performClick();
        // All fields empty: the first check fails.
        assertEquals(settings.getString(R.string.field_is_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) form.getChildAt(0)).setText("wrong-pass");
        ((EditText) form.getChildAt(1)).setText("aarav@2025");
        ((EditText) form.getChildAt(2)).setText("aarav@2026");
        form.getChildAt(3).performClick();
        // New and confirmation differ, so the form is stopped before any request is sent.
        assertEquals(settings.getString(R.string.new_passwords_not_matched), ShadowToast.getTextOfLatestToast());

        ((EditText) form.getChildAt(2)).setText("aarav@2025");
        form.getChildAt(3).performClick();
        // With a matching pair the request is sent, and the server rejects the current password,
        // so the reply's message is shown as a toast.
        TestServer.await(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.getChildAt(0)).setText("aarav@2024");
        form.getChildAt(3).performClick();
        TestServer.await(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After success, the server holds the new password for user 1.
        assertEquals("aarav@2025", server.first("users", "id", "1").get("password").getAsString());
    }

    @Test
    public void referralCopiesAndSharesTheCode() {
        SettingActivity settings = openSettings(TestServer.start());
        ReferralActivity referral = open(settings, R.id.referral_text, ReferralActivity.class);
        // The code shown here, and copied below, is "1", the same as the signed-in user's id.
        assertEquals("1", referral.binding.upcomingText.getText().toString());
        referral.findViewById(R.id.copy_button).performClick();
        assertEquals("Referral Code Copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        referral.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent carries the activity's shareMessage as its text.
        assertEquals(referral.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));
        // no WhatsApp on this device
        referral.findViewById(R.id.whatsapp_button).performClick();
        // No installed app answers the messaging button, so a toast is shown instead of starting
        // an activity.
        assertEquals(referral.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpListsTheUsersRequestsAndSendsANewOne() {
        StandInServer server = TestServer.start();
        SettingActivity settings = openSettings(server);
        MyHelpActivity help = open(settings, R.id.help_text, MyHelpActivity.class);
        RecyclerView tickets = help.findViewById(R.id.tickets_recycler_view);
        // User 1 starts with one help request on the server.
        TestServer.await(() -> tickets.getAdapter().getItemCount() == 1);
        help.findViewById(R.id.add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add button shows the new-request form in a fragment container, after the looper runs
        // the fragment transaction.
        assertEquals(View.VISIBLE, help.findViewById(R.id.fragmentContainer).getVisibility());
        help.findViewById(R.id.help_submit).performClick();
        // Submitting with both fields empty is refused.
        assertEquals("Please fill in the subject and the issue", ShadowToast.getTextOfLatestToast());
        ((EditText) help.findViewById(R.id.help_reason)).setText("Payment");
        ((EditText) help.findViewById(R.id.help_issue)).setText("The invoice of my last order is missing.");
        help.findViewById(R.id.help_submit).performClick();
        // The screen finishes once the server accepts the request.
        TestServer.await(help::isFinishing);
        // The stored row is found by user and subject, so the check does not depend on how many
        // tickets exist.
        assertEquals("The invoice of my last order is missing.",
                server.first("help_tickets", "user_id", "1", "title", "Payment").get("issue").getAsString());
    }

    @Test
    public void theAlarmIsSetInTheClockAppAtThePickedTime() {
        SettingActivity settings = openSettings(TestServer.start());
        AlarmSetActivity alarm = open(settings, R.id.alarm_text, AlarmSetActivity.class);
        alarm.findViewById(R.id.set_alarm_button).performClick();
        // Setting the alarm before a time is picked is refused.
        assertEquals("Select Sleeping Time first", ShadowToast.getTextOfLatestToast());
        alarm.findViewById(R.id.pick_time_button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 22:30 and confirmed with its positive button, as a user would.
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shown time is upper-cased so the check holds whatever case the AM/PM marker has:
        // 22:30 reads "10:30 PM".
        assertEquals("10:30 PM", ((TextView) alarm.findViewById(R.id.selected_time)).getText().toString().toUpperCase());
        alarm.findViewById(R.id.set_alarm_button).performClick();
        Intent set = shadowOf(alarm).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, set.getAction());
        // The clock intent gets the hour in 24-hour form, 22, not the 10 shown on screen.
        assertEquals(22, set.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, set.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
    }

    @Test
    public void myPurchasesListsTheUsersCourses() {
        StandInServer server = TestServer.start();
        // a purchase made by the test (the stand-in never marks one paid)
        com.google.gson.JsonObject purchase = new com.google.gson.JsonObject();
        purchase.addProperty("user_id", "1");
        purchase.addProperty("item_id", "103");
        purchase.addProperty("folder_wise_course", "0");
        // The purchase is inserted before the screen opens, so it is in the first load.
        server.insert("purchases", purchase);
        SettingActivity settings = openSettings(server);
        MyPurchaseActivity purchases = open(settings, R.id.my_purchases_text, MyPurchaseActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = purchases.findViewById(R.id.item_list);
        // every course the server holds bought by the user (earlier tests of the run may have left theirs)
        int bought = server.where("purchases", "user_id", "1").size();
        // The adapter is checked for null first, since the list may have no adapter until the data
        // arrives.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == bought);
        assertEquals(View.GONE, purchases.findViewById(R.id.no_data_text).getVisibility());
        // The inserted row is removed, so later tests see user 1's purchases as before.
        server.table("purchases").remove(purchase);
    }

    @Test
    public void aCourseWhoseValidityCanBeExtendedOpensThePaymentSheetAndItsCouponEntry() {
        StandInServer server = TestServer.start();
        com.google.gson.JsonObject purchase = new com.google.gson.JsonObject();
        purchase.addProperty("user_id", "1");
        purchase.addProperty("item_id", "102");
        purchase.addProperty("folder_wise_course", "0");
        server.insert("purchases", purchase);
        MyPurchaseActivity purchases = open(openSettings(server), R.id.my_purchases_text, MyPurchaseActivity.class);
        RecyclerView list = purchases.findViewById(R.id.item_list);
        // Each poll idles the looper so bound rows appear, then clicks the open control of the row
        // with that title; it returns false until that row has been bound.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if ("NEET 2026 Biology Crash Course".equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                    row.findViewById(R.id.open).performClick();
                    return true;
                }
            }
            return false;
        });
        // The purchase is removed right after the click, before the assertions, so a failing
        // assertion still leaves the table as it was.
        server.table("purchases").remove(purchase);
        assertTrue(purchases.paymentDialog.isShowing());
        // Tapping the coupon link opens the coupon entry inside the payment sheet.
        purchases.paymentsBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, purchases.paymentsBinding.couponLayout.getVisibility());
        assertEquals(View.GONE, purchases.findViewById(R.id.no_purchase_container).getVisibility());

        ((EditText) purchases.paymentsBinding.couponTextView).setText("WELCOME10");
        purchases.paymentsBinding.submitCouponLayout.performClick();
        // The coupon is checked with a GET that carries both the code and the item id, 102 as
        // inserted above.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/discount_coupon")
                && r.contains("coupon_code=WELCOME10") && r.contains("item_id=102")));
    }

    @Test
    public void theProfilePageRenamesTheUserAndOpensDeveloperAccess() {
        StandInServer server = TestServer.start();
        SettingActivity settings = openSettings(server);
        // The current name is saved so it can be put back at the end.
        String before = server.first("users", "id", "1").get("name").getAsString();
        settings.findViewById(R.id.profile_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile page holds the developer-access link, so it is clicked after the page is
        // shown.
        settings.findViewById(R.id.developer_access).performClick();
        assertEquals(DeveloperAccessActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.edit_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = settings.findViewById(R.id.name_input);
        // A name of only a space counts as empty and is refused.
        name.setText(" ");
        settings.findViewById(R.id.save_profile).performClick();
        assertEquals(settings.getString(R.string.enter_your_name), ShadowToast.getTextOfLatestToast());
        name.setText("Aarav S. Sharma");
        settings.findViewById(R.id.save_profile).performClick();
        // The toast names the new name, and the server's copy of the user is checked right after.
        TestServer.await(() -> "Your name is now Aarav S. Sharma".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Aarav S. Sharma", server.first("users", "id", "1").get("name").getAsString());
        // back on the profile page
        TestServer.await(() -> settings.findViewById(R.id.edit_profile) != null);
        // The old name is restored in the server's data for later tests.
        server.first("users", "id", "1").addProperty("name", before);
    }

    @Test
    public void thePreferredCategoryIsChosenFromTheAppsCategories() {
        StandInServer server = TestServer.start();
        SettingActivity settings = openSettings(server);
        PreferenceCategoryActivity activity = open(settings, R.id.preference_category_text, PreferenceCategoryActivity.class);
        android.widget.ListView list = activity.findViewById(R.id.category_list);
        // The app's three categories load into the list.
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_text).getVisibility());
        // Clicking position 1, the second entry, picks that category; the screen finishes once the
        // server stores it as app_category.
        list.performItemClick(null, 1, 1);
        TestServer.await(activity::isFinishing);
        assertEquals("Your category is now NEET", ShadowToast.getTextOfLatestToast());
        assertEquals("NEET", server.first("users", "id", "1").get("app_category").getAsString());
    }

    @Test
    public void theEighthTapOnTheVersionRefreshesTheScreenshotSetting() {
        SettingActivity settings = openSettings(TestServer.start());
        // Eight taps reach the screenshot check; with the preference unset it says screenshots are
        // not enabled.
        for (int i = 0; i < 8; i++) settings.findViewById(R.id.version_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Screenshot not enabled", ShadowToast.getTextOfLatestToast());
        // The preference is set directly, and one more tap, the ninth, reaches the check again and
        // now reads it as already enabled.
        settings.preferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true).commit();
        settings.findViewById(R.id.version_text).performClick();
        assertEquals("Screenshot Already Enabled", ShadowToast.getTextOfLatestToast());
    }
}
