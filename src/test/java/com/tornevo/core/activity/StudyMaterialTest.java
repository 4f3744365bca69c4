/*
 * Checks the study-material screens opened from dashboard tiles, with the test server's tables as
 * data: the e-book list opens free books in the PDF viewer and paid ones in a payment sheet whose
 * purchases land in the server's orders table. The external-books list opens a book's demo and
 * full PDF. Tiles are opened through PdfNotesTest.openTile, and the intent it returns starts the
 * screen. Orders are counted before each purchase, so orders that earlier tests left for the same
 * item don't affect the checks. The installment_amount change on item 702 is set back in finally.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/**
 * N3: the e-books tile: a free e-book opens in the PDF viewer, a paid one shows its payment sheet; search opens the store search.
 * The external books tile: a book's demo and its own PDF open in the PDF viewer.
 */
@RunWith(TestServer.Runner.class)
public class StudyMaterialTest {
    @Test
    public void freeEBooksOpenAndPaidOnesShowTheirPaymentSheet() {
        Intent started = PdfNotesTest.openTile("E_BOOKS", "e-books");
        // The tile's intent is kept in eBooks so the same list can be opened a second time for the
        // pay-later case further down.
        Intent eBooks = started;

        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class, started).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.study_recycler);
        // the books (type 1) only
        TestServer.await(() -> list.getChildCount() == 2);
        // The first row is item 701, the free book the share and open checks below use.
        assertEquals("Mechanics e-book", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // an item's share icon shares its link
        list.getChildAt(0).findViewById(R.id.share).performClick();
        // The share tap starts a chooser; the text sits in the wrapped EXTRA_INTENT, and only its
        // ending, the item path with id 701, is checked.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/ebook/701"));

        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/pdf/material/701.pdf", started.getStringExtra("url"));
        // The viewer receives save_flag "1" for this free e-book.
        assertEquals("1", started.getStringExtra("save_flag"));

        // a paid e-book: its payment sheet with its price, where a coupon may be entered
        list.getChildAt(1).findViewById(R.id.action_button).performClick();
        // The second row is item 702, the paid one; its action button shows the sheet rather than
        // starting an activity.
        assertTrue(activity.paymentDialog.isShowing());
        assertEquals("Physical Chemistry e-book", ((TextView) activity.paymentDialogBinding.titleView).getText().toString());
        assertTrue(((TextView) activity.paymentDialogBinding.priceView).getText().toString().contains("149"));
        activity.paymentDialogBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, activity.paymentDialogBinding.couponLayout.getVisibility());
        // no Apply: nothing checks the coupon on this sheet
        assertEquals(View.GONE, ((View) activity.paymentDialogBinding.submitCouponLayout).getVisibility());
        // paid online with the typed coupon; no Google Play, and no pay later without an installment amount
        assertEquals(View.GONE, activity.paymentDialogBinding.playBillingLayout.getVisibility());
        assertEquals(View.GONE, activity.paymentDialogBinding.bharatxLayout.getVisibility());
        // start() is called here to get the server handle for reading orders. The user id and
        // token are stored before the payment tap, so the order is placed as user 1.
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // The count is taken before the purchase, so the new order is the one at index orders,
        // whatever earlier tests left.
        int orders = server.where("orders", "item_id", "702").size();
        ((EditText) activity.paymentDialogBinding.couponTextView).setText("WELCOME10");
        activity.paymentDialogBinding.razorpayLayout.performClick();
        // Tapping the online payment option closes the sheet before the order request completes,
        // so the order is awaited below.
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "702").size() == orders + 1);
        JsonObject order = server.where("orders", "item_id", "702").get(orders).getAsJsonObject();
        // Item type 5, amount 134 rather than the listed 149, and the typed coupon code, joined
        // with slashes so one assertion checks all three.
        assertEquals("5/134/WELCOME10", order.get("item_type").getAsString() + "/" + order.get("amount").getAsString() + "/"
                + order.get("coupon_code").getAsString());

        // with an installment amount, pay later orders it through the EMI flow
        server.first("study_materials", "id", "702").addProperty("installment_amount", "50");
        // Setting installment_amount to "50" on the server row is what makes the pay-later option
        // show on the next sheet.
        try {
            // A fresh screen from the kept eBooks intent, so the list and the row's installment
            // amount are fetched again after the change.
            StudyMaterialActivity emi = Robolectric.buildActivity(StudyMaterialActivity.class, eBooks).setup().visible().get();
            RecyclerView items = emi.findViewById(R.id.study_recycler);
            TestServer.await(() -> items.getChildCount() == 2);
            items.getChildAt(1).findViewById(R.id.action_button).performClick();
            assertEquals(View.VISIBLE, emi.paymentDialogBinding.bharatxLayout.getVisibility());
            emi.paymentDialogBinding.bharatxLayout.performClick();
            assertFalse(emi.paymentDialog.isShowing());
            // The pay-later order is the second one for 702 in this test, at index orders + 1, and
            // it also has item type 5.
            TestServer.await(() -> server.where("orders", "item_id", "702").size() == orders + 2);
            assertEquals("5", server.where("orders", "item_id", "702").get(orders + 1).getAsJsonObject().get("item_type").getAsString());
        } finally {
            // Reset to "0" in finally, so that a failed assertion in the pay-later case doesn't
            // leave the row changed for other tests.
            server.first("study_materials", "id", "702").addProperty("installment_amount", "0");
        }

        // The first screen is still open, and its search button starts the store search.
        activity.findViewById(R.id.search_button).performClick();
        assertEquals(StoreSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void externalBooksOpenTheirDemoAndTheirPdf() {
        // The EXTERNAL_BOOK tile lists two books. Item 701's card has a demo button and a main
        // button, which give the viewer different URLs.
        ExternalBookActivity books = Robolectric.buildActivity(ExternalBookActivity.class, PdfNotesTest.openTile("EXTERNAL_BOOK", "Books")).setup().visible().get();
        RecyclerView list = books.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getChildCount() == 2);
        View card = list.getChildAt(0);
        assertEquals("Mechanics e-book", ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.demo).performClick();
        // The demo tap starts an intent whose url extra is the demo PDF; the main button below
        // gives the full one.
        assertEquals("https://cdn.example.com/pdf/material/701-demo.pdf", shadowOf(books).getNextStartedActivity().getStringExtra("url"));
        card.findViewById(R.id.button).performClick();
        Intent started = shadowOf(books).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/pdf/material/701.pdf", started.getStringExtra("url"));
    }
}
