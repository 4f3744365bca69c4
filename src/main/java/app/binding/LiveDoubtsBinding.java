/*
 * Binds one of several layouts into a single holder of eleven loosely typed view slots, with
 * layoutType recording which constructor filled them. Three static factories do the lookups:
 * inflateLiveDoubts and inflateProduct inflate a layout first, while bind works on a view that is
 * already inflated. Each factory looks up its required ids one at a time in a nested chain and
 * records the id being tried. It builds the holder once all are found, or else throws
 * NullPointerException naming the first missing id. getRootLayout and getRootCard then cast the
 * root to the container class of the chosen layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;

import views.ViewFinder;

public final  class LiveDoubtsBinding {
    /**
     * Constructor codes: 0 and 5 have CardView roots, 1 and 4 have RelativeLayout roots, 2 has a
     * ProgressBar and 3 a SwipeRefreshLayout.
     */
    public final int layoutType;
    /**
     * Declared LinearLayout because every constructor passes one here.
     */
    @NonNull
    public final LinearLayout attemptLayout;
    @NonNull
    public final View attemptText;
    /**
     * Typed View so it can also hold the ProgressBar of layout 2; the getters cast it to
     * RelativeLayout or CardView.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View reattemptText;
    @NonNull
    public final View statusText;
    @NonNull
    public final View containerView;
    @NonNull
    public final View lockIcon;
    /**
     * ViewGroup rather than View because each constructor passes a container here: a LinearLayout
     * or, in layout 3, a WebView.
     */
    @NonNull
    public final ViewGroup dataLayout;
    @NonNull
    public final View thumbnailLayout;
    /**
     * Widget kind varies by layout: an ImageButton in layout 1, a TextView in 4 and a Button in 0,
     * so check layoutType before casting.
     */
    @NonNull
    public final View titleText;
    @NonNull
    public final View iconView;

    /**
     * Layout 1, built by inflateLiveDoubts. Slot names do not match the views stored: iconView
     * receives the image found under R.id.lock and titleText the ImageButton under
     * R.id.pick_from_gallery.
     */
    public LiveDoubtsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout attemptLayout,
                             @NonNull LinearLayout dataLayout, @NonNull ImageView iconView,
                             @NonNull LinearLayout containerView, @NonNull ImageButton titleText,
                             @NonNull RelativeLayout attemptText, @NonNull ImageView reattemptText,
                             @NonNull Button lockIcon, @NonNull ImageButton statusText,
                             @NonNull Button thumbnailLayout) {
        layoutType=1;
        this.rootView = rootView;
        this.attemptLayout = attemptLayout;
        this.dataLayout = dataLayout;
        this.iconView = iconView;
        this.containerView = containerView;
        this.titleText = titleText;
        this.attemptText = attemptText;
        this.reattemptText = reattemptText;
        this.lockIcon = lockIcon;
        this.statusText = statusText;
        this.thumbnailLayout = thumbnailLayout;
    }

    @NonNull
    public static LiveDoubtsBinding inflateLiveDoubts(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached and without
        // parent layout params.
        View view = inflater.inflate(R.layout.fragment_live_doubts, null, false);
        // id always holds the resource being looked up, so when a lookup returns null, the code
        // after the chain reports that exact id. For example, a missing R.id.retry leaves id at
        // R.id.retry.
        int id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findView(view, R.id.bottom_layout);
        // Lookups run in this fixed order and stop at the first null, so later ids are never
        // checked once one is missing.
        if (bottomLayout != null) {
            id = R.id.layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(view, R.id.layout);
            if (contentLayout != null) {
                id = R.id.lock;
                ImageView lock = (ImageView) ViewFinder.findView(view, R.id.lock);
                if (lock != null) {
                    id = R.id.options_layout;
                    LinearLayout optionsLayout = (LinearLayout) ViewFinder.findView(view, R.id.options_layout);
                    if (optionsLayout != null) {
                        id = R.id.pick_from_gallery;
                        ImageButton pickFromGallery = (ImageButton) ViewFinder.findView(view, R.id.pick_from_gallery);
                        if (pickFromGallery != null) {
                            id = R.id.preview;
                            RelativeLayout preview = (RelativeLayout) ViewFinder.findView(view, R.id.preview);
                            if (preview != null) {
                                id = R.id.preview_image;
                                ImageView previewImage = (ImageView) ViewFinder.findView(view, R.id.preview_image);
                                if (previewImage != null) {
                                    id = R.id.retry;
                                    Button retry = (Button) ViewFinder.findView(view, R.id.retry);
                                    if (retry != null) {
                                        id = R.id.take_photo;
                                        ImageButton takePhoto = (ImageButton) ViewFinder.findView(view, R.id.take_photo);
                                        if (takePhoto != null) {
                                            id = R.id.upload;
                                            Button upload = (Button) ViewFinder.findView(view, R.id.upload);
                                            if (upload != null) {
                                                // The root is cast to RelativeLayout only here,
                                                // after all ten lookups succeed; the argument types
                                                // select the layout 1 constructor.
                                                return new LiveDoubtsBinding((RelativeLayout) view, bottomLayout,
                                                        contentLayout, lock, optionsLayout, pickFromGallery, preview,
                                                        previewImage, retry, takePhoto, upload);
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
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LiveDoubtsBinding bind(@NonNull View view) {
        // Same chain pattern as inflateLiveDoubts, but on a view the caller supplies, which must
        // be a RelativeLayout.
        int id = R.id.attempt;
        LinearLayout attempt = (LinearLayout) ViewFinder.findView(view, R.id.attempt);
        if (attempt != null) {
            id = R.id.attempt_text;
            TextView attemptText = (TextView) ViewFinder.findView(view, R.id.attempt_text);
            if (attemptText != null) {
                id = R.id.data_layout;
                LinearLayout dataLayout = (LinearLayout) ViewFinder.findView(view, R.id.data_layout);
                if (dataLayout != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewFinder.findView(view, R.id.icon);
                    if (icon != null) {
                        // The cast happens mid-chain, after the first four lookups, so a view that
                        // is not a RelativeLayout throws ClassCastException before the remaining
                        // ids are checked.
                        RelativeLayout root = (RelativeLayout) view;
                        id = R.id.lock;
                        ImageView lock = (ImageView) ViewFinder.findView(view, R.id.lock);
                        if (lock != null) {
                            id = R.id.reattempt;
                            TextView reattempt = (TextView) ViewFinder.findView(view, R.id.reattempt);
                            if (reattempt != null) {
                                id = R.id.status;
                                TextView status = (TextView) ViewFinder.findView(view, R.id.status);
                                if (status != null) {
                                    id = R.id.thumbnail_layout;
                                    RelativeLayout thumbnailLayout = (RelativeLayout) ViewFinder.findView(view, R.id.thumbnail_layout);
                                    if (thumbnailLayout != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewFinder.findView(view, R.id.title);
                                        if (title != null) {
                                            // root fills both rootView and containerView, so those
                                            // two slots are the same object here; the argument
                                            // types pick the layout 4 constructor.
                                            return new LiveDoubtsBinding(root, attempt, attemptText, dataLayout, icon,
                                                    root, lock, reattempt, status, thumbnailLayout, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same reporting step as in inflateLiveDoubts; the message names the last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LiveDoubtsBinding inflateProduct(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent) {
        // Inflates with the parent for layout params but with attachToRoot false, so the returned
        // view is not added to parent here.
        View view = inflater.inflate(R.layout.element_pdf_product, parent, false);
        int id = R.id.buy;
        Button buy = (Button) ViewFinder.findView(view, R.id.buy);
        if (buy != null) {
            id = R.id.demo;
            Button demo = (Button) ViewFinder.findView(view, R.id.demo);
            if (demo != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findView(view, R.id.image);
                if (image != null) {
                    // The root is cast to CardView after the first three lookups; any other root
                    // class throws ClassCastException before the rest are checked.
                    CardView card = (CardView) view;
                    id = R.id.mrp;
                    TextView mrp = (TextView) ViewFinder.findView(view, R.id.mrp);
                    if (mrp != null) {
                        id = R.id.price;
                        TextView price = (TextView) ViewFinder.findView(view, R.id.price);
                        if (price != null) {
                            id = R.id.price_layout;
                            LinearLayout priceLayout = (LinearLayout) ViewFinder.findView(view, R.id.price_layout);
                            if (priceLayout != null) {
                                id = R.id.share_layout;
                                LinearLayout shareLayout = (LinearLayout) ViewFinder.findView(view, R.id.share_layout);
                                if (shareLayout != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewFinder.findView(view, R.id.title);
                                    if (title != null) {
                                        id = R.id.view;
                                        Button viewButton = (Button) ViewFinder.findView(view, R.id.view);
                                        if (viewButton != null) {
                                            // The types pick the layout 0 constructor. card fills
                                            // rootView and containerView, buy goes to lockIcon,
                                            // the title text to statusText and the R.id.view
                                            // button to titleText.
                                            return new LiveDoubtsBinding(card, buy, demo, image, card, mrp, price,
                                                    priceLayout, shareLayout, title, viewButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; reports the recorded id as in the other factories.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both branches cast the same way, so this works for layouts 1 and 4, whose roots are
     * RelativeLayouts, and throws ClassCastException for the others.
     */
    public final RelativeLayout getRootLayout() {
        switch (layoutType){
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Works for layouts 0 and 5, the CardView roots; any other root class throws
     * ClassCastException on the cast.
     */
    public final CardView getRootCard() {
        switch (layoutType){
            case 0:
                return (CardView) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * Layout 4, used by bind. Here the slot names match the views found under same-named ids;
     * statusText, for example, is the view at R.id.status.
     */
    public LiveDoubtsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout attemptLayout,
                             @NonNull TextView attemptText, @NonNull LinearLayout dataLayout,
                             @NonNull ImageView iconView, @NonNull RelativeLayout containerView,
                             @NonNull ImageView lockIcon, @NonNull TextView reattemptText,
                             @NonNull TextView statusText, @NonNull RelativeLayout thumbnailLayout,
                             @NonNull TextView titleText) {
        layoutType=4;
        this.rootView = rootView;
        this.attemptLayout = attemptLayout;
        this.attemptText = attemptText;
        this.dataLayout = dataLayout;
        this.iconView = iconView;
        this.containerView = containerView;
        this.lockIcon = lockIcon;
        this.reattemptText = reattemptText;
        this.statusText = statusText;
        this.thumbnailLayout = thumbnailLayout;
        this.titleText = titleText;
    }

    /**
     * Layout 0, used by inflateProduct. It differs from layout 5 by taking a Button, not an
     * ImageView, as its third argument, and that is how overload resolution tells the two apart.
     */
    public LiveDoubtsBinding(@NonNull CardView rootView, @NonNull Button lockIcon,
                             @NonNull Button thumbnailLayout, @NonNull ImageView iconView,
                             @NonNull CardView containerView, @NonNull TextView attemptText,
                             @NonNull TextView reattemptText, @NonNull LinearLayout attemptLayout,
                             @NonNull LinearLayout dataLayout, @NonNull TextView statusText,
                             @NonNull Button titleText) {
        layoutType=0;
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.thumbnailLayout = thumbnailLayout;
        this.iconView = iconView;
        this.containerView = containerView;
        this.attemptText = attemptText;
        this.reattemptText = reattemptText;
        this.attemptLayout = attemptLayout;
        this.dataLayout = dataLayout;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    /**
     * Layout 5: CardView root like layout 0, but containerView takes any View and thumbnailLayout
     * takes an ImageView.
     */
    public LiveDoubtsBinding(@NonNull CardView rootView, @NonNull Button lockIcon,
                             @NonNull ImageView iconView, @NonNull TextView attemptText,
                             @NonNull View containerView, @NonNull ImageView thumbnailLayout,
                             @NonNull LinearLayout attemptLayout, @NonNull TextView reattemptText,
                             @NonNull TextView statusText, @NonNull LinearLayout dataLayout,
                             @NonNull TextView titleText) {
        layoutType=5;
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.iconView = iconView;
        this.attemptText = attemptText;
        this.containerView = containerView;
        this.thumbnailLayout = thumbnailLayout;
        this.attemptLayout = attemptLayout;
        this.reattemptText = reattemptText;
        this.statusText = statusText;
        this.dataLayout = dataLayout;
        this.titleText = titleText;
    }

    /**
     * Layout 2: the root slot holds a ProgressBar, so neither getRootLayout nor getRootCard can
     * cast it; read rootView directly.
     */
    public LiveDoubtsBinding(@NonNull LinearLayout attemptLayout, @NonNull TextView attemptText,
                             @NonNull ProgressBar rootView, @NonNull TextView reattemptText,
                             @NonNull TextView statusText, @NonNull TextView containerView,
                             @NonNull TextView lockIcon, @NonNull LinearLayout dataLayout,
                             @NonNull TextView thumbnailLayout, @NonNull TextView titleText,
                             @NonNull TextView iconView) {
        layoutType=2;
        this.attemptLayout = attemptLayout;
        this.attemptText = attemptText;
        this.rootView = rootView;
        this.reattemptText = reattemptText;
        this.statusText = statusText;
        this.containerView = containerView;
        this.lockIcon = lockIcon;
        this.dataLayout = dataLayout;
        this.thumbnailLayout = thumbnailLayout;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    /**
     * Layout 3: rootView and iconView both take a SwipeRefreshLayout and dataLayout takes a
     * WebView; neither getter's cast fits this root.
     */
    public LiveDoubtsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView attemptText,
                             @NonNull TextView reattemptText, @NonNull Button lockIcon,
                             @NonNull LinearLayout attemptLayout, @NonNull ConstraintLayout containerView,
                             @NonNull TextView statusText, @NonNull TextView thumbnailLayout,
                             @NonNull TextView titleText, @NonNull SwipeRefreshLayout iconView,
                             @NonNull WebView dataLayout) {
        layoutType=3;
        this.rootView = rootView;
        this.attemptText = attemptText;
        this.reattemptText = reattemptText;
        this.lockIcon = lockIcon;
        this.attemptLayout = attemptLayout;
        this.containerView = containerView;
        this.statusText = statusText;
        this.thumbnailLayout = thumbnailLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.dataLayout = dataLayout;
    }
}
