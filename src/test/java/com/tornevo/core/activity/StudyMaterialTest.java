package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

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

        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class, started).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.study_recycler);
        // the books (type 1) only
        TestServer.await(() -> list.getChildCount() == 2);
        assertEquals("Mechanics e-book", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // an item's share icon shares its link
        list.getChildAt(0).findViewById(R.id.share).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/ebook/701"));

        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/pdf/material/701.pdf", started.getStringExtra("url"));
        assertEquals("1", started.getStringExtra("save_flag"));

        // a paid e-book: its payment sheet with its price, where a coupon may be entered
        list.getChildAt(1).findViewById(R.id.action_button).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        assertEquals("Physical Chemistry e-book", ((TextView) activity.paymentDialogBinding.titleView).getText().toString());
        assertTrue(((TextView) activity.paymentDialogBinding.priceView).getText().toString().contains("149"));
        activity.paymentDialogBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, activity.paymentDialogBinding.couponLayout.getVisibility());
        activity.paymentDialog.dismiss();

        activity.findViewById(R.id.search_button).performClick();
        assertEquals(StoreSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void externalBooksOpenTheirDemoAndTheirPdf() {
        ExternalBookActivity books = Robolectric.buildActivity(ExternalBookActivity.class, PdfNotesTest.openTile("EXTERNAL_BOOK", "Books")).setup().visible().get();
        RecyclerView list = books.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getChildCount() == 2);
        View card = list.getChildAt(0);
        assertEquals("Mechanics e-book", ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.demo).performClick();
        assertEquals("https://cdn.example.com/pdf/material/701-demo.pdf", shadowOf(books).getNextStartedActivity().getStringExtra("url"));
        card.findViewById(R.id.button).performClick();
        Intent started = shadowOf(books).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/pdf/material/701.pdf", started.getStringExtra("url"));
    }
}
