/*
 * Holds the views of R.layout.dialog_payments: coupon entry, price, discount, GST and total rows,
 * several payment containers, a referral box and a loading indicator. inflate resolves thirty-five
 * required children in alphabetical id order, then four optional ones; the first missing required
 * id aborts with a NullPointerException naming it. A second constructor fills the same final
 * fields from unrelated views and bindings. For that reason several fields are typed Object, View
 * or ViewGroup, and their runtime type depends on which constructor ran, so callers must cast
 * accordingly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.smarteist.autoimageslider.SliderView;

import common.ClickHandler;
import offers.OfferInfo;
import payment.PaymentOption;
import pricing.PriceInfo;
import androidx.viewbinding.ViewBindings;

public final class PaymentsDialogBinding {
    /**
     * From inflate, a LinearLayout found by id; the second constructor stores its first argument,
     * its root LinearLayout, here instead of in rootView.
     */
    public final LinearLayout bharatxLayout;

    /**
     * The coupon_layout container from inflate; the receivedLayout argument from the second
     * constructor.
     */
    public final LinearLayout couponLayout;

    /**
     * The NestedScrollView at the top of dialog_payments when built by inflate; the second
     * constructor puts a RecyclerView here, so a cast to NestedScrollView only holds after
     * inflate.
     */
    public final ViewGroup rootView;

    /**
     * The address TextView from inflate, the tabTitle TextView from the second constructor.
     */
    public final TextView addressView;

    /**
     * Holds a TextView (kicker) or a CardSliderBinding (tab).
     */
    public final Object kickerView;

    /**
     * coupon_message_layout from inflate; tabPageView from the second constructor.
     */
    public final LinearLayout couponMessageLayout;

    /**
     * A TextView (kicker_text) from inflate but a RecyclerView from the second constructor, hence
     * the View type.
     */
    public final View kickerTextView;

    /**
     * apply_coupon from inflate; pageIcon from the second constructor.
     */
    public final TextView applyCouponView;

    /**
     * discount_layout from inflate; pageText from the second constructor.
     */
    public final LinearLayout discountLayout;

    /**
     * A TextView (price) from inflate, a RecyclerView from the second constructor.
     */
    public final View priceView;

    /**
     * coupon_message from inflate; seed from the second constructor.
     */
    public final TextView couponMessageView;

    /**
     * gst_layout from inflate; waveRadius from the second constructor.
     */
    public final LinearLayout gstLayout;

    /**
     * A TextView (price_text) from inflate, a RecyclerView from the second constructor.
     */
    public final View priceTextView;

    /**
     * discount from inflate; thumbSize from the second constructor.
     */
    public final TextView discountView;

    /**
     * kicker_layout from inflate; thumbStroke from the second constructor.
     */
    public final LinearLayout kickerLayout;

    /**
     * discount_text from inflate; barWidth from the second constructor.
     */
    public final TextView discountTextView;

    /**
     * coupon_icon from inflate; barHeight from the second constructor.
     */
    public final ImageView couponIconView;

    /**
     * A TextView (title) from inflate; the second constructor stores a PriceInfo here, so the
     * field is typed Object.
     */
    public final Object titleView;

    /**
     * A TextView (total) from inflate, a RelativeLayout from the second constructor.
     */
    public final View totalView;

    /**
     * A TextView (total_text) from inflate, a CardView from the second constructor.
     */
    public final View totalTextView;

    /**
     * physical_book from inflate; cornerTopRight from the second constructor.
     */
    public final LinearLayout physicalBookLayout;

    /**
     * The price_layout LinearLayout from inflate, a RecyclerView from the second constructor.
     */
    public final ViewGroup priceLayout;

    /**
     * discounted_gst from inflate; cornerBottomRight from the second constructor.
     */
    public final TextView discountedGstView;

    /**
     * The price_value_layout LinearLayout from inflate; the second constructor stores an
     * OfferInfo, so the field is typed Object.
     */
    public final Object priceValueLayout;

    /**
     * A LinearLayout from inflate and a CardView from the second constructor.
     */
    public final ViewGroup razorpayLayout;

    /**
     * discounted_price from inflate; emptyViewFrame from the second constructor.
     */
    public final TextView discountedPriceView;

    /**
     * gst from inflate; emptyViewInner from the second constructor.
     */
    public final TextView gstView;

    /**
     * The submit_coupon LinearLayout from inflate, a SliderView from the second constructor.
     */
    public final ViewGroup submitCouponLayout;

    /**
     * play_billing from inflate; emptyGravity from the second constructor.
     */
    public final LinearLayout playBillingLayout;

    /**
     * Holds a LinearLayout or a CardBinding.
     */
    public final Object totalLayout;

    /**
     * Holds an ImageView or a CardSliderBinding.
     */
    public final Object imageView;

    /**
     * An EditText (coupon_text) from inflate, a PaymentOption from the second constructor.
     */
    public final Object couponTextView;

    /**
     * A ProgressBar (loading) from inflate, a RecyclerView from the second constructor.
     */
    public final View loadingBar;

    /**
     * gst_tag from inflate; emptyExtraView from the second constructor.
     */
    public final TextView gstTagView;

    /**
     * A CheckBox (referral) from inflate, a ClickHandler from the second constructor.
     */
    public final Object referralBox;

    /**
     * gst_text from inflate; trainNo from the second constructor.
     */
    public final TextView gstTextView;

    /** Looked up by inflate; left null by the two constructors. */
    public LinearLayout paymentOptions;

    /**
     * Null when dialog_payments has no secondary_payment_option view, because inflate does not
     * require it.
     */
    public LinearLayout secondaryPaymentOption;

    /**
     * Null if installment_button is absent; like the other optional lookups it is assigned after
     * construction, so it is not final.
     */
    public Button installmentButton;

    /**
     * Null if phone_input is absent, and the second constructor never sets it, so it stays null
     * there.
     */
    public EditText phoneInput;

    /**
     * Called by inflate with parameters in the same alphabetical order as the id lookups. Each
     * argument goes to the field of the matching role, so the fields hold the concrete view types;
     * for example, couponTextView receives the EditText.
     */
    public PaymentsDialogBinding(NestedScrollView scrollRoot, TextView address, TextView applyCoupon, LinearLayout bharatx, ImageView couponIcon, LinearLayout coupon, TextView couponMessage, LinearLayout couponMessageContainer, EditText couponText, TextView discount, LinearLayout discountContainer, TextView discountText, TextView discountedGst, TextView discountedPrice, TextView gst, LinearLayout gstContainer, TextView gstTag, TextView gstText, ImageView image, TextView kicker, LinearLayout kickerContainer, TextView kickerText, ProgressBar loading, LinearLayout physicalBook, LinearLayout playBilling, TextView price, LinearLayout priceContainer, TextView priceText, LinearLayout priceValueContainer, LinearLayout razorpay, CheckBox referral, LinearLayout submitCoupon, TextView title, TextView total, LinearLayout totalContainer, TextView totalText) {
        rootView = scrollRoot;
        addressView = address;
        applyCouponView = applyCoupon;
        bharatxLayout = bharatx;
        couponIconView = couponIcon;
        couponLayout = coupon;
        couponMessageView = couponMessage;
        couponMessageLayout = couponMessageContainer;
        couponTextView = couponText;
        discountView = discount;
        discountLayout = discountContainer;
        discountTextView = discountText;
        discountedGstView = discountedGst;
        discountedPriceView = discountedPrice;
        gstView = gst;
        gstLayout = gstContainer;
        gstTagView = gstTag;
        gstTextView = gstText;
        imageView = image;
        kickerView = kicker;
        kickerLayout = kickerContainer;
        kickerTextView = kickerText;
        loadingBar = loading;
        physicalBookLayout = physicalBook;
        playBillingLayout = playBilling;
        priceView = price;
        priceLayout = priceContainer;
        priceTextView = priceText;
        priceValueLayout = priceValueContainer;
        razorpayLayout = razorpay;
        referralBox = referral;
        submitCouponLayout = submitCoupon;
        titleView = title;
        totalView = total;
        totalLayout = totalContainer;
        totalTextView = totalText;
    }

    /**
     * Assigns its thirty-six arguments to the final fields strictly in declaration order, so the
     * receivedContainer RecyclerView lands in rootView. Several slots receive CardSliderBinding,
     * CardBinding, PriceInfo, OfferInfo, PaymentOption or ClickHandler values instead of the views
     * inflate puts there. The four optional fields are left null.
     */
    public PaymentsDialogBinding(LinearLayout root1, LinearLayout receivedLayout, RecyclerView receivedContainer, TextView tabTitle, CardSliderBinding tab, LinearLayout tabPageView, RecyclerView tabPageContainer, TextView pageIcon, LinearLayout pageText, RecyclerView pageRoot, TextView seed, LinearLayout waveRadius, RecyclerView waveFill, TextView thumbSize, LinearLayout thumbStroke, TextView barWidth, ImageView barHeight, PriceInfo cornerBackground, RelativeLayout cornerStroke, CardView cornerTopLeft, LinearLayout cornerTopRight, RecyclerView cornerBottomLeft, TextView cornerBottomRight, OfferInfo cornerXml, CardView emptyTextAppearance, TextView emptyViewFrame, TextView emptyViewInner, SliderView emptyItalic, LinearLayout emptyGravity, CardBinding emptyPaddingTop, CardSliderBinding emptyPaddingLeft, PaymentOption emptyExtra, RecyclerView emptyEmpty, TextView emptyExtraView, ClickHandler chatArrowView, TextView trainNo) {
        bharatxLayout = root1;
        couponLayout = receivedLayout;
        rootView = receivedContainer;
        addressView = tabTitle;
        kickerView = tab;
        couponMessageLayout = tabPageView;
        kickerTextView = tabPageContainer;
        applyCouponView = pageIcon;
        discountLayout = pageText;
        priceView = pageRoot;
        couponMessageView = seed;
        gstLayout = waveRadius;
        priceTextView = waveFill;
        discountView = thumbSize;
        kickerLayout = thumbStroke;
        discountTextView = barWidth;
        couponIconView = barHeight;
        titleView = cornerBackground;
        totalView = cornerStroke;
        totalTextView = cornerTopLeft;
        physicalBookLayout = cornerTopRight;
        priceLayout = cornerBottomLeft;
        discountedGstView = cornerBottomRight;
        priceValueLayout = cornerXml;
        razorpayLayout = emptyTextAppearance;
        discountedPriceView = emptyViewFrame;
        gstView = emptyViewInner;
        submitCouponLayout = emptyItalic;
        playBillingLayout = emptyGravity;
        totalLayout = emptyPaddingTop;
        imageView = emptyPaddingLeft;
        couponTextView = emptyExtra;
        loadingBar = emptyEmpty;
        gstTagView = emptyExtraView;
        referralBox = chatArrowView;
        gstTextView = trainNo;
    }

    /**
     * Inflates the layout with no parent and resolves the required children one after another. A
     * lookup runs only after every earlier one succeeded.
     */
    public static PaymentsDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_payments, null, false);
        // id always holds the id being searched. For example, if discount_layout is absent,
        // discount_text and every later id are never searched, and the message names
        // discount_layout.
        int id = R.id.address;
        TextView address = (TextView) ViewBindings.findChildViewById(root, id);
        if (address != null) {
            id = R.id.apply_coupon;
            TextView applyCoupon = (TextView) ViewBindings.findChildViewById(root, id);
            if (applyCoupon != null) {
                id = R.id.bharatx_layout;
                LinearLayout bharatxLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (bharatxLayout != null) {
                    id = R.id.coupon_icon;
                    ImageView couponIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (couponIcon != null) {
                        id = R.id.coupon_layout;
                        LinearLayout couponLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (couponLayout != null) {
                            id = R.id.coupon_message;
                            TextView couponMessage = (TextView) ViewBindings.findChildViewById(root, id);
                            if (couponMessage != null) {
                                id = R.id.coupon_message_layout;
                                LinearLayout couponMessageLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (couponMessageLayout != null) {
                                    id = R.id.coupon_text;
                                    // coupon_text must be an EditText; it is kept in the Object
                                    // field couponTextView.
                                    EditText couponText = (EditText) ViewBindings.findChildViewById(root, id);
                                    if (couponText != null) {
                                        id = R.id.discount;
                                        TextView discount = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (discount != null) {
                                            id = R.id.discount_layout;
                                            LinearLayout discountLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (discountLayout != null) {
                                                id = R.id.discount_text;
                                                TextView discountText = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (discountText != null) {
                                                    id = R.id.discounted_gst;
                                                    TextView discountedGst = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (discountedGst != null) {
                                                        id = R.id.discounted_price;
                                                        TextView discountedPrice = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (discountedPrice != null) {
                                                            id = R.id.gst;
                                                            TextView gst = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (gst != null) {
                                                                id = R.id.gst_layout;
                                                                LinearLayout gstLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                if (gstLayout != null) {
                                                                    id = R.id.gst_tag;
                                                                    TextView gstTag = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (gstTag != null) {
                                                                        id = R.id.gst_text;
                                                                        TextView gstText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (gstText != null) {
                                                                            id = R.id.image;
                                                                            ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                            if (image != null) {
                                                                                id = R.id.kicker;
                                                                                TextView kicker = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (kicker != null) {
                                                                                    id = R.id.kicker_layout;
                                                                                    LinearLayout kickerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                    if (kickerLayout != null) {
                                                                                        id = R.id.kicker_text;
                                                                                        TextView kickerText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                        if (kickerText != null) {
                                                                                            id = R.id.loading;
                                                                                            // loading is cast to ProgressBar and later stored in
                                                                                            // the View-typed loadingBar.
                                                                                            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(root, id);
                                                                                            if (loading != null) {
                                                                                                id = R.id.physical_book;
                                                                                                LinearLayout physicalBook = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                if (physicalBook != null) {
                                                                                                    id = R.id.play_billing;
                                                                                                    LinearLayout playBilling = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                    if (playBilling != null) {
                                                                                                        id = R.id.price;
                                                                                                        TextView price = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                        if (price != null) {
                                                                                                            id = R.id.price_layout;
                                                                                                            LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                            if (priceLayout != null) {
                                                                                                                id = R.id.price_text;
                                                                                                                TextView priceText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                if (priceText != null) {
                                                                                                                    id = R.id.price_value_layout;
                                                                                                                    LinearLayout priceValueLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                    if (priceValueLayout != null) {
                                                                                                                        id = R.id.razorpay_layout;
                                                                                                                        LinearLayout razorpayLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                        if (razorpayLayout != null) {
                                                                                                                            id = R.id.referral;
                                                                                                                            // referral must be a CheckBox; it is kept in the
                                                                                                                            // Object field referralBox.
                                                                                                                            CheckBox referral = (CheckBox) ViewBindings.findChildViewById(root, id);
                                                                                                                            if (referral != null) {
                                                                                                                                id = R.id.submit_coupon;
                                                                                                                                LinearLayout submitCoupon = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                                if (submitCoupon != null) {
                                                                                                                                    id = R.id.title;
                                                                                                                                    TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                    if (title != null) {
                                                                                                                                        id = R.id.total;
                                                                                                                                        TextView total = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                        if (total != null) {
                                                                                                                                            id = R.id.total_layout;
                                                                                                                                            LinearLayout totalLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                                            if (totalLayout != null) {
                                                                                                                                                id = R.id.total_text;
                                                                                                                                                TextView totalText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                if (totalText != null) {
                                                                                                                                                    // All thirty-five required views exist, so the root
                                                                                                                                                    // is cast to NestedScrollView; this throws
                                                                                                                                                    // ClassCastException if the layout's top view is
                                                                                                                                                    // another type.
                                                                                                                                                    PaymentsDialogBinding binding = new PaymentsDialogBinding((NestedScrollView) root, address, applyCoupon, bharatxLayout, couponIcon, couponLayout, couponMessage, couponMessageLayout, couponText, discount, discountLayout, discountText, discountedGst, discountedPrice, gst, gstLayout, gstTag, gstText, image, kicker, kickerLayout, kickerText, loading, physicalBook, playBilling, price, priceLayout, priceText, priceValueLayout, razorpayLayout, referral, submitCoupon, title, total, totalLayout, totalText);
                                                                                                                                                    // These four lookups use plain findViewById, which
                                                                                                                                                    // returns null rather than throwing, so these fields
                                                                                                                                                    // may be null even after a successful inflate.
                                                                                                                                                    binding.paymentOptions = root.findViewById(R.id.payment_options);
                                                                                                                                                    binding.secondaryPaymentOption = root.findViewById(R.id.secondary_payment_option);
                                                                                                                                                    binding.installmentButton = root.findViewById(R.id.installment_button);
                                                                                                                                                    binding.phoneInput = root.findViewById(R.id.phone_input);
                                                                                                                                                    return binding;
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
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. The resource name of the saved id becomes the
        // exception message, and no partial binding is returned.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
