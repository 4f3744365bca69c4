/*
 * Shows each page of a PDF file as a white-backed bitmap in its own ImageView of a ViewPager. The
 * renderer is opened once in the constructor and kept. instantiateItem draws a page when the pager
 * asks for it, and destroyItem removes that view again.
 */
package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * The pages of a downloaded PDF file, one page per pager item, each drawn at the pager's width.
 * A file that cannot be opened shows no pages.
 */
public final class PdfPagerAdapter extends PagerAdapter {
    public final Context context;
    public PdfRenderer renderer;

    public PdfPagerAdapter(Context context, String path) {
        this.context = context;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            // A null renderer makes getCount return 0, so the pager never calls instantiateItem
            // with it.
            renderer = null;
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView pageView = new ImageView(context);
        pageView.setBackgroundColor(Color.WHITE);
        PdfRenderer.Page page = renderer.openPage(position);
        // Before layout the container's width is still 0, so the screen width is used instead.
        int width = container.getWidth() > 0 ? container.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // The height keeps the page's shape: a 612 by 792 page at width 1080 gives 1080*792/612 =
        // 1397 pixels. Both Math.max calls keep a zero-width page and a zero result from breaking
        // the division or the bitmap.
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer allows only one open page at a time, so the page is closed before the next
        // one can be drawn.
        page.close();
        pageView.setImageBitmap(bitmap);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
