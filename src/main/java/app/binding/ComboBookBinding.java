/*
 * Holds the views of R.layout.course_e_book_layout and of other layouts in ten untyped slots, with
 * layoutType recording which of four constructors filled them. inflate is the only factory here.
 * It inflates the layout, looks up ten required children in a fixed order and passes them to the
 * mode 1 constructor, throwing on the first child that is missing. The other constructors take
 * ready-made views, so callers must know the mode before casting a slot; a wrong cast fails with
 * ClassCastException in the caller. getRootView casts the rootView slot to RelativeLayout whatever
 * the mode.
 */
package app.binding;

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

import common.ClickHandler;
import androidx.viewbinding.ViewBindings;

/**
 * One holder class serves several layouts. What each field holds depends on layoutType, and the
 * field names only describe some of these modes.
 */
public class ComboBookBinding {
    // Tells which constructor built this instance.
    public final int layoutType;

    /**
     * Mode 0 stores the second RelativeLayout argument here and mode 1 the comboBookImage
     * ImageView that inflate supplies. Mode 2 stores the LinearLayout passed as that constructor's
     * root, which is not what getRootView returns.
     */
    public Object viewMatrix;

    /**
     * A TextView in modes 0 to 2; from inflate it is the comboBookHeading view.
     */
    public Object kickerView;

    /**
     * A TextView in modes 0 to 2. From inflate it holds comboBookTitle, while mode 2 puts its
     * offer-price argument here.
     */
    public Object dataMatrix;

    /**
     * Modes 0 and 1 store a Button here despite the name; from inflate it is the comboBookSkip
     * button. Only mode 2 stores a TextView.
     */
    public Object titleView;

    /**
     * A BookItem in mode 0 and an ImageView in modes 1 and 2; from inflate it is
     * comboBookPriceImage.
     */
    public Object priceValueLayout;

    /**
     * A TextView in modes 0 to 2; from inflate it is comboBookPrice.
     */
    public Object pointBuffer;

    /**
     * In modes 0 and 1 it holds a RelativeLayout.
     */
    public Object rootView;

    /**
     * A TextView in modes 0 to 2; from inflate it is comboBookOfferPrice.
     */
    public Object invertMatrix;

    /**
     * A Button in modes 0 and 1 (comboBookProceed when built by inflate) and an ImageView in mode
     * 2.
     */
    public Object chartBounds;

    /**
     * A RecyclerView in mode 0, an ImageView in mode 1 (comboBookPriceImage2 from inflate) and a
     * plain View in mode 2.
     */
    public Object scratchC;

    /**
     * A ClickHandler in mode 0, a FrameLayout in mode 1 (the header view from inflate) and a plain
     * View in mode 2.
     */
    public Object scratchD;

    /**
     * Mode 3 leaves every field null, so getRootView returns null.
     */
    public ComboBookBinding() {
        this.layoutType = 3;
    }

    /**
     * Inflates the layout with no parent, so the returned tree is detached and the caller must
     * attach it. The ten children are looked up one after another, and each lookup runs only when
     * every earlier one succeeded.
     */
    public static ComboBookBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.course_e_book_layout, null, false);
        // id is reassigned before each lookup, so on failure it still holds the id of the first
        // view that was not found.
        int id = R.id.comboBookHeading;
        TextView heading = (TextView) ViewBindings.findChildViewById(root, id);
        if (heading != null) {
            id = R.id.comboBookImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
            if (image != null) {
                id = R.id.comboBookOfferPrice;
                TextView offerPrice = (TextView) ViewBindings.findChildViewById(root, id);
                if (offerPrice != null) {
                    id = R.id.comboBookPrice;
                    TextView price = (TextView) ViewBindings.findChildViewById(root, id);
                    if (price != null) {
                        id = R.id.comboBookPriceImage;
                        ImageView priceImage = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (priceImage != null) {
                            id = R.id.comboBookPriceImage2;
                            ImageView priceImage2 = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (priceImage2 != null) {
                                id = R.id.comboBookProceed;
                                Button proceed = (Button) ViewBindings.findChildViewById(root, id);
                                if (proceed != null) {
                                    id = R.id.comboBookSkip;
                                    Button skip = (Button) ViewBindings.findChildViewById(root, id);
                                    if (skip != null) {
                                        id = R.id.comboBookTitle;
                                        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (title != null) {
                                            id = R.id.header;
                                            FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                            if (header != null) {
                                                // Every child was found, so the mode 1 constructor
                                                // runs, since its parameter types match this
                                                // argument order. The root cast throws
                                                // ClassCastException if the layout's top view is not
                                                // a RelativeLayout.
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
        // Reached when any lookup returned null. getResourceName turns the saved id into its full
        // resource name for the message, so a missing comboBookSkip is reported under that name
        // and no binding is returned.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * In mode 3 it returns null. In mode 2 it returns the proceed layout.
     */
    public final RelativeLayout getRootView() {
        // Both branches perform the same cast, so the result depends only on what the constructor
        // stored in rootView: a RelativeLayout in modes 0 to 2 and null in mode 3.
        switch (this.layoutType) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Mode 2. Parameter names do not line up with the slots. For example, comboBookPriceImage is a
     * TextView stored in titleView, and the root LinearLayout goes to viewMatrix rather than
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
     * Mode 0. Takes its root as a RelativeLayout and spreads the other values over the untyped
     * slots, including a BookItem, a RecyclerView and a ClickHandler.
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
     * Mode 1, the constructor that inflate calls. The parameter names differ from what inflate
     * passes: edBookHeading receives comboBookHeading, imageView receives comboBookImage and
     * tagTitle receives the header FrameLayout.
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
