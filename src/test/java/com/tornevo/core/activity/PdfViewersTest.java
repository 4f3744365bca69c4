/*
 * Runs three PDF viewer activities against a small file host and checks what each shows or offers
 * once its file arrives. A JDK HttpServer on a loopback port serves a generated two-page PDF for
 * the whole class; fileUrl builds links from the port the system picked. PdfRenderer is shadowed
 * so that constructing one fails. PdfViewerActivity is checked with the served file and with a
 * link that returns no PDF. NewPDFViewerActivity and PdfWebViewActivity are checked for their
 * download and save-offline buttons; save offline opens DownloadsActivity on tab 1 and finishes
 * the viewer.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import com.jee.one.R;
import com.sun.net.httpserver.HttpServer;
import com.tornevo.core.Appx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The PDF viewers: each fetches its file and hands it to the PDF view or pager, then offers what the file's save flag allows. */
@RunWith(TestServer.Runner.class)
@Config(shadows = PdfViewersTest.NoNativePdfRenderer.class)
public class PdfViewersTest {
    /**
     * The PDF renderer draws through the device's native PDF library, which this JVM lacks (on SDK 35 it
     * reaches FileDescriptor methods that only Android's java.io has): here it opens no file.
     */
    @Implements(PdfRenderer.class)
    public static class NoNativePdfRenderer {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            input.close();
            throw new IOException("No native PDF renderer");
        }
    }

    /** The file host the PDF links point at: serves a two-page PDF at /notes.pdf. */
    private static HttpServer files;

    @BeforeClass
    public static void startFileHost() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/notes.pdf", exchange -> {
            // Each request builds the bytes anew. Sending their exact length with the 200 status
            // sets Content-Length, and closing the body stream ends the exchange.
            byte[] pdf = pdf(2);
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        files.start();
    }

    @AfterClass
    public static void stopFileHost() {
        files.stop(0);
    }

    private static String fileUrl(String name) {
        return "http://127.0.0.1:" + files.getAddress().getPort() + "/" + name;
    }

    /** A PDF of the given number of empty pages. */
    private static byte[] pdf(int pages) {
        StringBuilder kids = new StringBuilder();
        // Page objects are numbered from 3, because 1 is the catalog and 2 is the page tree; for 2
        // pages, kids reads 3 0 R 4 0 R.
        for (int i = 0; i < pages; i++) kids.append(3 + i).append(" 0 R ");
        // There are pages plus 2 objects, and array slot i is written as object number i + 1.
        String[] objects = new String[2 + pages];
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objects[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>";
        for (int i = 0; i < pages; i++) objects[2 + i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>";
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each offset is where its object's header starts. All text is ASCII, so the character
            // count equals the byte count.
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The cross-reference table has one entry more than there are objects, since entry 0 is
        // the free-list head with generation 65535. For 2 pages it opens with 0 5.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        // Each in-use entry is a ten-digit zero-padded offset, generation 00000 and flag n, with a
        // space before the newline so every entry is 20 bytes.
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        // startxref gives the offset of the xref keyword, and /Root points the reader at object 1,
        // the catalog.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void theViewerHandsTheFetchedFileToThePdfViewAndShowsItsButtons() {
        TestServer.start();
        // as a daily current-affairs post opens it
        Intent intent = new Intent(Appx.instance, PdfViewerActivity.class);
        intent.putExtra("url", fileUrl("notes.pdf"));
        intent.putExtra("title", "RBI keeps the repo rate unchanged");
        intent.putExtra("save_flag", "1");
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // Hiding loadingLayout marks the end of loading; the page count of 2 then matches the
        // served file.
        TestServer.await(() -> activity.binding.loadingLayout.getVisibility() == View.GONE);
        assertEquals(2, activity.binding.pdfView.getPageCount());
        // With save flag 1, the action and extended buttons show, and the secondary button stays
        // hidden.
        assertEquals(View.VISIBLE, activity.binding.actionButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.extendedButton.getVisibility());
        assertEquals(View.GONE, activity.binding.secondaryButton.getVisibility());
    }

    @Test
    public void aLinkThatGivesNoPdfSaysSo() {
        StandInServer server = TestServer.start();
        Intent intent = new Intent(Appx.instance, PdfViewerActivity.class);
        // The test server has no file at this path, so the viewer receives no PDF.
        intent.putExtra("url", server.baseUrl() + "files/missing.pdf");
        intent.putExtra("save_flag", "0");
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // The test waits on the progress bar, since loadingLayout stays visible to hold the error
        // text.
        TestServer.await(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(Appx.instance.getString(R.string.error_loading_pdf), ((TextView) activity.findViewById(R.id.loading_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.binding.loadingLayout.getVisibility());
    }

    @Test
    public void thePagedViewerDownloadsAndSavesTheFileOffline() {
        TestServer.start();
        Intent intent = new Intent(Appx.instance, NewPDFViewerActivity.class);
        intent.putExtra("url", fileUrl("notes.pdf"));
        intent.putExtra("title", "Mechanics notes");
        intent.putExtra("save_flag", "1");
        NewPDFViewerActivity activity = Robolectric.buildActivity(NewPDFViewerActivity.class, intent).setup().get();
        View download = activity.findViewById(R.id.download_fab);
        // The download button shows only once the file is loaded, so its visibility marks the end
        // of loading.
        TestServer.await(() -> download.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertNotNull(((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pdf_view_pager)).getAdapter());

        // download: a copy under the title in the app's downloads folder
        download.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to "));
        // The copy is named from the title extra plus .pdf, inside the app's external downloads
        // directory.
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Mechanics notes.pdf").isFile());

        // save offline: handed to the downloads screen's PDF tab
        View save = activity.findViewById(R.id.save_fab);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // Save offline hides its own button, opens DownloadsActivity on tab 1 and finishes the
        // viewer.
        assertEquals(View.GONE, save.getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("tab", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWebViewerDownloadsOrSavesTheNotesOffline() {
        TestServer.start();
        // as a course's notes row opens it
        Intent intent = new Intent(Appx.instance, PdfWebViewActivity.class);
        intent.putExtra("url", fileUrl("notes.pdf"));
        intent.putExtra("title", "Kinematics notes");
        PdfWebViewActivity activity = Robolectric.buildActivity(PdfWebViewActivity.class, intent).setup().get();
        // No save_flag is passed, yet the download button is visible straight after setup.
        assertEquals(View.VISIBLE, activity.binding.downloadFab.getVisibility());

        activity.binding.downloadFab.performClick();
        assertTrue(activity.downloadRequested);
        assertNotNull(activity.downloadId);
        // The download goes through the system DownloadManager: the shadow records one enqueued
        // request, and the activity keeps its id.
        assertEquals(1, shadowOf((android.app.DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());

        activity.findViewById(R.id.save_offline_fab).performClick();
        // Save offline also hides the download button before it hands over to the downloads
        // screen.
        assertEquals(View.GONE, activity.binding.downloadFab.getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("tab", 0));
        assertTrue(activity.isFinishing());
    }
}
