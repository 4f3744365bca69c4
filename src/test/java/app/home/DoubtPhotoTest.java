/*
 * Tests the doubt-photo flow: picking an image through the system chooser, cropping it, keeping it
 * as base64 in preferences and retrying, plus the locked states for a free user and for a course
 * not bought. doubtsTab inserts a purchase row, lets My Purchases load it, serves a configuration
 * with DOUBTS_IN_COURSE set, launches the home screen and selects the Doubts tab to reach its
 * PhotoUploadFragment. The last two tests instead host PhotoUploadFragment or DoubtsFragment
 * directly in a bare FragmentActivity with hand-made arguments. Replies from other activities are
 * fed back with ShadowActivity.receiveResult, since Robolectric runs neither the chooser nor the
 * crop. The @After hook calls Home.restore and removes the inserted purchase.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** D2: the courses screen's doubts tab takes the photo of a doubt; a course not bought locks it. */
@RunWith(TestServer.Runner.class)
public class DoubtPhotoTest {
    private StandInServer server;
    /**
     * Stays null unless doubtsTab ran, which is why restore checks it before removing the row.
     */
    private JsonObject purchase;

    @Before
    public void signIn() {
        server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /**
     * Runs after every test, pass or fail; the purchase row is removed only if doubtsTab inserted
     * one.
     */
    @After
    public void restore() {
        Home.restore();
        if (purchase != null) server.table("purchases").remove(purchase);
    }

    /** Opens the courses screen's doubts tab for a user who holds a course, with the configuration's basic settings given. */
    private PhotoUploadFragment doubtsTab(String basic) {
        // a course the user holds (set by the test: the stand-in never marks one paid), listed once by My Purchases
        purchase = new JsonObject();
        // The row ties user 1, the user signIn saved, to course 103.
        purchase.addProperty("user_id", "1");
        purchase.addProperty("item_id", "103");
        purchase.addProperty("folder_wise_course", "0");
        server.insert("purchases", purchase);
        // The wait ends once My Purchases' list holds an item, so the purchase has been read back
        // before the home screen is launched.
        MyPurchaseActivity purchases = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
        TestServer.await(() -> purchases.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.item_list).getAdapter() != null
                && purchases.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.item_list).getAdapter().getItemCount() > 0);

        // basic is spliced into the configuration unchanged, while the course section always turns
        // DOUBTS_IN_COURSE on.
        Home.serve(server, "configuration", "{\"basic\":" + basic + ",\"course\":{\"DOUBTS_IN_COURSE\":\"1\"}}");
        MainActivity activity = Home.launch();
        activity.findViewById(R.id.tab_courses).performClick();
        // doubtsTab(activity) returns -1 until a tab labelled with the doubts string exists, so
        // the await covers the tabs still loading.
        TestServer.await(() -> doubtsTab(activity) >= 0);
        int doubtsTab = doubtsTab(activity);
        ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabAt(doubtsTab).select();
        ((ViewPager2) activity.findViewById(R.id.course_tabs_viewPager)).setCurrentItem(doubtsTab, false);
        // The tab is selected and the pager moved without smooth scrolling; the fragment only
        // counts once it has a view.
        TestServer.await(() -> photoUpload(activity) != null);
        return photoUpload(activity);
    }

    @Test
    public void theDoubtsTabTakesAPhotoThroughTheCrop() throws Exception {
        // An empty basic section leaves the tab unlocked: lock icon gone and the data layout at
        // full opacity.
        PhotoUploadFragment photo = doubtsTab("{}");
        MainActivity activity = (MainActivity) photo.requireActivity();
        assertEquals(View.GONE, photo.binding.iconView.getVisibility());
        assertEquals(1.0f, photo.binding.dataLayout.getAlpha(), 0f);

        // the gallery: the photo picked goes to the crop, whose answer is shown and kept
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With storage permission granted, tapping statusText starts a chooser for a result.
        photo.binding.statusText.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A real 60 by 40 JPEG is written to the cache so the picked URI points at an image that
        // can be decoded.
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answering the chooser with the picked file makes the fragment start CropImageActivity
        // for a result.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop button is reached by position: the content view's first child, its second
        // child, then that group's second child; a change to the crop layout breaks this lookup.
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup)
                ((android.view.ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        // The cropper's own result code and intent are handed back as the reply to the crop
        // request.
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // After the crop the photo is shown, the choices hidden, and the image kept under
        // SAVED_IMAGE_BASE64.
        assertEquals(View.VISIBLE, photo.binding.attemptText.getVisibility());
        assertEquals(View.GONE, photo.binding.containerView.getVisibility());
        assertFalse(AppUtils.getPreferences(activity).getString("SAVED_IMAGE_BASE64", "").isEmpty());

        // retry: the photo is forgotten and the choices come back
        photo.binding.lockIcon.performClick();
        // Retry removes the key outright rather than emptying it, which is why a null default
        // comes back.
        assertEquals(View.GONE, photo.binding.attemptText.getVisibility());
        assertNull(AppUtils.getPreferences(activity).getString("SAVED_IMAGE_BASE64", null));
    }

    /** The courses screen's doubts tab shows a free user its lock. */
    @Test
    public void aFreeUserSeesTheDoubtsTabLocked() {
        // FREE_USER_MODE in basic locks the tab even though the user holds a course: lock icon
        // shown and the data layout dimmed to 0.6.
        PhotoUploadFragment photo = doubtsTab("{\"FREE_USER_MODE\":\"1\"}");
        assertEquals(View.VISIBLE, photo.binding.iconView.getVisibility());
        assertEquals(0.6f, photo.binding.dataLayout.getAlpha(), 0f);
    }

    @Test
    public void aCourseNotBoughtLocksThePhoto() {
        // the tab's arguments for a course the user has not bought
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        PhotoUploadFragment photo = new PhotoUploadFragment();
        Bundle args = new Bundle();
        args.putString("isPurchased", "0");
        photo.setArguments(args);
        // commitNow attaches the fragment synchronously, so its binding can be read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, photo).commitNow();
        assertEquals(View.VISIBLE, photo.binding.iconView.getVisibility());
        assertEquals(0.6f, photo.binding.dataLayout.getAlpha(), 0f);
        // the storage permission asked for on opening
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host).getNextStartedActivity().getAction());
        // With isPurchased 0 the tap only shows a toast; the permission request was already taken
        // off the queue above, so null means nothing new was started.
        photo.binding.statusText.performClick();
        assertEquals("You have to purchase the course to post doubts", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** A bought course's own doubt photo tab (the arguments the course's tabs give): retry after a pick brings back the choices. */
    @Test
    public void aBoughtCoursesDoubtPhotoIsRetried() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DoubtsFragment doubts = new DoubtsFragment();
        Bundle args = new Bundle();
        args.putString("courseid", "101");
        args.putString("isPurchased", "1");
        doubts.setArguments(args);
        // The arguments are those a bought course's tabs give, so no lock icon shows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, doubts).commitNow();
        assertEquals(View.GONE, doubts.binding.iconView.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Here the pick starts from titleText, and the chooser's reply alone shows the photo, with
        // no crop step.
        doubts.binding.titleText.performClick();
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        File picked = new File(host.getCacheDir(), "doubt.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(View.VISIBLE, doubts.binding.attemptText.getVisibility());

        // Retry hides the attempt text and shows containerView again.
        doubts.binding.lockIcon.performClick();
        assertEquals(View.GONE, doubts.binding.attemptText.getVisibility());
        assertEquals(View.VISIBLE, doubts.binding.containerView.getVisibility());
    }

    /**
     * Finds the tab labelled with the doubts string; returns -1 while the tab layout is missing or
     * lacks that tab, so it can serve as an await condition.
     */
    private static int doubtsTab(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            if (activity.getString(R.string.doubts).contentEquals(tabs.getTabAt(i).getText())) return i;
        }
        return -1;
    }

    /**
     * Looks in the child fragments of the fragment in main_frame for a PhotoUploadFragment that
     * has a view; returns null until one does.
     */
    private static PhotoUploadFragment photoUpload(MainActivity activity) {
        Fragment courses = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        for (Fragment f : courses.getChildFragmentManager().getFragments()) {
            if (f instanceof PhotoUploadFragment && f.getView() != null) return (PhotoUploadFragment) f;
        }
        return null;
    }
}
