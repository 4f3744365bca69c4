/*
 * Shows a folder course passed in as a serialized argument and lets the user buy it. onViewCreated
 * fills the text and image, builds an ExoPlayer only when the course has a demo video URL, and
 * wires the installment and buy buttons. The buy button builds a new bottom sheet through
 * showPaymentSheet. The DiscountCouponView callbacks write into that sheet's binding, so they rely
 * on a sheet having been shown. The player is paused in onPause and released in onDestroyView.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import app.adapter.ClickHandler;
import app.binding.PaymentsDialogBinding;
import app.listeners.ClickDispatcher2;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;

/**
 * A folder course's detail page ("courseModel" argument): its banner, description and price, the
 * demo video (with a fullscreen toggle), and buying it from the payment sheet: a coupon, EMI
 * (BharatX) when the course offers it, or the gateway; installments when the course has them.
 */
public class FolderCourseDetailFragment extends BaseFragment implements DiscountCouponView {
    public static final int FLAG = 0;

    /** The demo player's views. */
    public static final class Binding {
        public final PlayerView playerView;
        /** The player's container, resized with it. */
        public final View editField;

        public Binding(View root) {
            playerView = root.findViewById(R.id.player_view);
            editField = root.findViewById(R.id.player_layout);
        }
    }

    public Binding binding;
    public CourseModel courseModel;
    public SharedPreferences sharedPrefs;
    public Context appContext;
    public ImageView fullScreenButton;
    /** Whether the demo is shown fullscreen. */
    public Boolean isDemoPlaying = false;
    public SimpleExoPlayer player;
    public BottomSheetDialog paymentsDialog;
    public PaymentsDialogBinding paymentsBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_course_detail, container, false);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appContext = requireActivity();
        sharedPrefs = AppUtils.getPreferences(appContext);
        // A missing bundle or key leaves courseModel null, and the early return then leaves the
        // page unfilled and the player, full-screen and buy buttons unwired.
        courseModel = getArguments() == null ? null : (CourseModel) getArguments().getSerializable("courseModel");
        if (courseModel == null) return;
        ((TextView) view.findViewById(R.id.course_name)).setText(courseModel.getCourseName());
        ((TextView) view.findViewById(R.id.course_description)).setText(courseModel.getCourseDescription());
        ((TextView) view.findViewById(R.id.price_text)).setText(AppUtils.formatPrice(courseModel.getPrice()));
        AppUtils.loadImage(appContext, view.findViewById(R.id.course_image), courseModel.getCourseThumbnail());
        fullScreenButton = view.findViewById(R.id.full_screen);
        fullScreenButton.setOnClickListener(new PlayerClickListener2(this, 0));
        // player stays null when there is no demo URL; onPause and onDestroyView check for that.
        if (!AppUtils.isEmpty(courseModel.getCourseDemoVideo())) {
            ((RelativeLayout) binding.editField).setVisibility(View.VISIBLE);
            player = new SimpleExoPlayer.Builder(appContext).build();
            binding.playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(courseModel.getCourseDemoVideo())));
            player.prepare();
        }
        View installments = view.findViewById(R.id.installment_button);
        // The installment button shows only when AppUtils.isListEmpty judges the course's
        // installment list not empty.
        installments.setVisibility(AppUtils.isListEmpty(courseModel.getInstallationModels()) ? View.GONE : View.VISIBLE);
        installments.setOnClickListener(new ClickDispatcher(this, 3));
        view.findViewById(R.id.buy_button).setOnClickListener(v -> showPaymentSheet());
    }

    /** The payment sheet for the course: coupon, EMI and the gateway. */
    public void showPaymentSheet() {
        // The course id must be a decimal integer string or parseInt throws. The price has its
        // "EMI - " prefix cut, so "EMI - 4999" becomes "4999", and that string is later passed to
        // Double.parseDouble, so what remains must be numeric.
        CustomOrderModel orderModel = new CustomOrderModel(Integer.parseInt(courseModel.getId()), "0",
                PurchaseType.FolderCourse.getKey(), courseModel.getPrice().replace("EMI - ", ""), "0", "0",
                courseModel.getCourseName());
        paymentViewModel.resetDiscountModel();
        // Every tap builds a new binding and dialog and overwrites these fields, so the coupon
        // callbacks always write into the latest sheet.
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentsDialog = new BottomSheetDialog(appContext);
        paymentsDialog.setContentView(paymentsBinding.rootView);
        AppUtils.setPaymentDetails(paymentsBinding, new PaymentDetailsModel(courseModel.getPriceKicker(),
                courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail()), courseModel.getCourseName(),
                Double.parseDouble(orderModel.getPrice()));
        paymentsBinding.applyCouponView.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCouponView.setOnClickListener(new PlayerClickListener2(this, 1));
        paymentsBinding.submitCouponLayout.setOnClickListener(new ClickHandler(this, orderModel, 16));
        // The EMI option shows only when getShowEmiPay() is exactly 1; any other value hides it.
        paymentsBinding.bharatxLayout.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher2(this, courseModel, orderModel, 26));
        paymentsBinding.razorpayLayout.setOnClickListener(v -> {
            // The sheet is dismissed first, then the order goes to the payment call with its three
            // trailing arguments at 0.
            paymentsDialog.dismiss();
            paymentViewModel.callPaymentApi(requireActivity(), orderModel, 0, 0, 0);
        });
        paymentsDialog.show();
    }

    @Override
    public void onCouponApplied(DiscountModel discount) {
        // A successful coupon hands its discount to applyDiscount; onCouponError below makes the
        // same call with null.
        applyDiscount(paymentsBinding, discount);
    }

    @Override
    public void onCouponError() {
        applyDiscount(paymentsBinding, null);
    }

    @Override
    public void onCouponCleared() {
        // Clearing hides the coupon row and empties the typed code; paymentsBinding exists only
        // after showPaymentSheet has run.
        paymentsBinding.couponLayout.setVisibility(View.GONE);
        ((EditText) paymentsBinding.couponTextView).setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // The player is released with the view and nulled so the null checks treat it as gone;
            // a recreated view builds its own player in onViewCreated.
            player.release();
            player = null;
        }
    }
}
