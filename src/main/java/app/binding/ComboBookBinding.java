package app.binding;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import b7.c_2;
import b7.g_2;
import common.ClickHandler;
import xj.a_2;

/**
 * One holder class serves several layouts and also a chart coordinate transform. What each field
 * holds depends on layoutType, and the field names only describe some of these modes.
 */
public class ComboBookBinding {
    // Tells which constructor built this instance (layout binding or chart transform).
    public final int layoutType;

    /**
     * In mode 4 this is the offset Matrix set by resetTranslation and applied last. In other modes
     * it holds a view.
     */
    public Object viewMatrix;

    public Object kickerView;

    public Object dataMatrix;

    public Object titleView;

    public Object priceValueLayout;

    /**
     * In mode 4 this is the two-float buffer shared by every point mapping, so each call
     * overwrites its contents.
     */
    public Object pointBuffer;

    /**
     * In mode 4 this is the value Matrix built by computeScaleMatrix and applied first. In modes 0
     * and 1 it holds a RelativeLayout.
     */
    public Object rootView;

    /**
     * In mode 4 this is a scratch Matrix that each invertMapPoints call overwrites.
     */
    public Object invertMatrix;

    /**
     * In mode 4 this holds the viewport object, whose field a is the middle Matrix stage.
     */
    public Object chartBounds;

    public Object scratchC;

    public Object scratchD;

    /**
     * Mode 3 leaves every field null, so getRootView returns null and the mapping methods throw
     * NullPointerException.
     */
    public ComboBookBinding() {
        this.layoutType = 3;
    }

    /**
     * Builds a mode-1 instance with the mode-1 field meanings: chartBounds holds the proceed
     * button, titleView the skip button, and scratchD the header.
     */
    public static ComboBookBinding inflate(LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not applied, and the caller
        // has to attach the root itself.
        View root = inflater.inflate(R.layout.course_e_book_layout, null, false);
        // id always holds the lookup in progress, so after the first null it names the missing
        // view.
        int id = R.id.comboBookHeading;
        TextView heading = (TextView) a_2.j(root, id);
        if (heading != null) {
            id = R.id.comboBookImage;
            ImageView image = (ImageView) a_2.j(root, id);
            if (image != null) {
                id = R.id.comboBookOfferPrice;
                TextView offerPrice = (TextView) a_2.j(root, id);
                if (offerPrice != null) {
                    id = R.id.comboBookPrice;
                    TextView price = (TextView) a_2.j(root, id);
                    if (price != null) {
                        id = R.id.comboBookPriceImage;
                        ImageView priceImage = (ImageView) a_2.j(root, id);
                        if (priceImage != null) {
                            id = R.id.comboBookPriceImage2;
                            ImageView priceImage2 = (ImageView) a_2.j(root, id);
                            if (priceImage2 != null) {
                                id = R.id.comboBookProceed;
                                Button proceed = (Button) a_2.j(root, id);
                                if (proceed != null) {
                                    id = R.id.comboBookSkip;
                                    Button skip = (Button) a_2.j(root, id);
                                    if (skip != null) {
                                        id = R.id.comboBookTitle;
                                        TextView title = (TextView) a_2.j(root, id);
                                        if (title != null) {
                                            id = R.id.header;
                                            FrameLayout header = (FrameLayout) a_2.j(root, id);
                                            if (header != null) {
                                                // The layout's root must be a RelativeLayout, or
                                                // this cast throws ClassCastException.
                                                return new ComboBookBinding((RelativeLayout) root, heading, image, offerPrice, price, priceImage, priceImage2, proceed, skip, title, header);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package:type/name
        // form.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Maps a value-space point to screen space through the same stages as mapPoints2. Because it
     * shares pointBuffer, read the result before making another mapping call.
     */
    public final c_2 mapPoint(float pointX, float pointY) {
        float[] buffered = (float[]) pointBuffer;
        buffered[0] = pointX;
        buffered[1] = pointY;
        mapPoints2(buffered);
        float[] updated = (float[]) pointBuffer;
        return c_2.b(updated[0], updated[1]);
    }

    /**
     * In mode 4 rootView holds a Matrix, so this cast throws ClassCastException. In mode 3 it
     * returns null. In mode 2 it returns the proceed layout.
     */
    public final RelativeLayout getRootView() {
        switch (this.layoutType) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Allocates a new result on every call; mapPointInto reuses a caller-owned object instead.
     */
    public final c_2 mapPointValue(float viewX, float viewY) {
        c_2 out = c_2.b(0.0D, 0.0D);
        mapPointInto(viewX, viewY, out);
        return out;
    }

    /**
     * Screen space to value space, the inverse of mapPoint. out.b receives x and out.c receives y.
     */
    public final void mapPointInto(float viewX, float viewY, c_2 out) {
        float[] pts = (float[]) pointBuffer;
        pts[0] = viewX;
        pts[1] = viewY;
        invertMapPoints(pts);
        float[] src = (float[]) pointBuffer;
        out.b = src[0];
        out.c = src[1];
    }

    /**
     * Uses the same stage order as mapPoints2: value matrix, viewport matrix, then offset matrix.
     */
    public final void transformPath(Path p) {
        p.transform((Matrix) rootView);
        p.transform(((g_2) chartBounds).a);
        p.transform((Matrix) viewMatrix);
    }

    /**
     * Undoes mapPoints2 by applying the inverses in reverse order, so changing either order breaks
     * round trips. The reset means a singular viewMatrix leaves inv as identity, and that stage
     * then passes points through unchanged.
     */
    public final void invertMapPoints(float[] pts) {
        Matrix inv = (Matrix) invertMatrix;
        inv.reset();
        ((Matrix) viewMatrix).invert(inv);
        inv.mapPoints(pts);
        ((g_2) chartBounds).a.invert(inv);
        inv.mapPoints(pts);
        ((Matrix) rootView).invert(inv);
        inv.mapPoints(pts);
    }

    /**
     * The order matters because matrix products do not commute; transformPath, mapRect2 and
     * invertMapPoints must stay in step with it.
     */
    public final void mapPoints2(float[] pts) {
        ((Matrix) rootView).mapPoints(pts);
        ((g_2) chartBounds).a.mapPoints(pts);
        ((Matrix) viewMatrix).mapPoints(pts);
    }

    /**
     * The reset drops any earlier offset, so repeated calls set the translation rather than add to
     * it.
     */
    public void resetTranslation() {
        ((Matrix) viewMatrix).reset();
        ((Matrix) viewMatrix).postTranslate(((g_2) chartBounds).b.left, ((g_2) chartBounds).d - ((g_2) chartBounds).k());
    }

    /**
     * Builds translate-then-scale. For example, a() = 400 and dy = 100 give scaleX = 4; height 300
     * and weight 60 give scaleY = 5. A point at (dx + 25, adjustedBottom + 10) then maps to (100,
     * -50), and the negative y scale flips the y axis upward.
     */
    public final void computeScaleMatrix(float dx, float dy, float weight, float adjustedBottom) {
        float scaleX = ((g_2) chartBounds).a() / dy;
        float scaleY = ((g_2) chartBounds).b.height() / weight;
        // A zero dy or weight with a nonzero size gives infinity, which is clamped to 0 so the
        // matrix never holds infinities.
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0F;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0F;
        }
        ((Matrix) rootView).reset();
        ((Matrix) rootView).postTranslate(-dx, -adjustedBottom);
        ((Matrix) rootView).postScale(scaleX, -scaleY);
    }

    /**
     * mapRect replaces bounds with the axis-aligned box around the mapped corners, so top stays at
     * or above bottom even after the y flip.
     */
    public final void mapRect2(RectF bounds) {
        ((Matrix) rootView).mapRect(bounds);
        ((g_2) chartBounds).a.mapRect(bounds);
        ((Matrix) viewMatrix).mapRect(bounds);
    }

    /**
     * Mode 4: rootView, viewMatrix, invertMatrix and pointBuffer get the matrices and buffer that
     * the mapping methods cast them to.
     */
    public ComboBookBinding(g_2 chartViewport) {
        this.layoutType = 4;
        rootView = new Matrix();
        viewMatrix = new Matrix();
        titleView = new float[1];
        priceValueLayout = new float[1];
        scratchC = new float[1];
        kickerView = new float[1];
        invertMatrix = new Matrix();
        pointBuffer = new float[2];
        dataMatrix = new Matrix();
        scratchD = new Matrix();
        chartBounds = chartViewport;
    }

    /**
     * Mode 2: the root LinearLayout goes into viewMatrix and the proceed RelativeLayout into
     * rootView.
     */
    public ComboBookBinding(LinearLayout rootView, ImageView comboBookImage, TextView comboBookHeading, TextView comboBookTitle, TextView comboBookPrice,
                            TextView comboBookOfferPrice, TextView comboBookPriceImage, ImageView comboBookPriceImage2, RelativeLayout comboBookProceed, View comboBookSkip, View comboBookTitle2) {
        this.layoutType = 2;
        this.viewMatrix = rootView;
        this.chartBounds = comboBookImage;
        this.kickerView = comboBookHeading;
        this.invertMatrix = comboBookTitle;
        this.pointBuffer = comboBookPrice;
        this.dataMatrix = comboBookOfferPrice;
        this.titleView = comboBookPriceImage;
        this.priceValueLayout = comboBookPriceImage2;
        this.rootView = comboBookProceed;
        this.scratchC = comboBookSkip;
        this.scratchD = comboBookTitle2;
    }

    /**
     * Mode 0: the stored field names do not match the argument names, so read the assignments
     * below to find each view.
     */
    public ComboBookBinding(RelativeLayout rootView, RelativeLayout constraintLayout2, Button guidelinesVideoWatchNext, BookItem guidelinesVideoTitle, RecyclerView imAuthCredentials,
                            Button message, TextView time, ClickHandler viewBottom, TextView viewLeft, TextView viewRight, TextView viewScroll) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.viewMatrix = constraintLayout2;
        this.chartBounds = guidelinesVideoWatchNext;
        this.priceValueLayout = guidelinesVideoTitle;
        this.scratchC = imAuthCredentials;
        this.titleView = message;
        this.kickerView = time;
        this.scratchD = viewBottom;
        this.invertMatrix = viewLeft;
        this.pointBuffer = viewRight;
        this.dataMatrix = viewScroll;
    }

    /**
     * Mode 1, built by inflate; rootView holds the root RelativeLayout.
     */
    public ComboBookBinding(RelativeLayout rootView, TextView edBookHeading, ImageView imageView, TextView irsaExp, TextView irsaPrice,
                            ImageView tagImage, ImageView tagImage2, Button tagName, Button tagOfferPrice, TextView tagPrice, FrameLayout tagTitle) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.kickerView = edBookHeading;
        this.viewMatrix = imageView;
        this.invertMatrix = irsaExp;
        this.pointBuffer = irsaPrice;
        this.priceValueLayout = tagImage;
        this.scratchC = tagImage2;
        this.chartBounds = tagName;
        this.titleView = tagOfferPrice;
        this.dataMatrix = tagPrice;
        this.scratchD = tagTitle;
    }
}
