package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

import app.listeners.DialogDismissListener;
import app.util.AppUtils;
import app.util.YouTubeConstants;

/**
 * The payment page of a course picked with or without its book (arguments "id", "itemType",
 * "isBookSelected", "courseName", "amount", "courseModel", "activity"): the course's demo video
 * (a tap overlay over it while it is not playing), the amount, and "Buy now". With the book the
 * delivery address comes next; without, the order summary sheet takes the payment.
 */
public class PaymentFragment extends BaseFragment {
    public View overlayView;
    /** The order summary sheet. */
    public BottomSheetDialog dialog;
    public CourseModel courseModel;
    public int itemId;
    public int itemType;
    public int isBookSelected;
    public String courseName;
    public String amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        itemId = args.getInt("id");
        itemType = args.getInt("itemType", 1);
        isBookSelected = args.getInt("isBookSelected");
        courseName = args.getString("courseName", "");
        amount = args.getString("amount", "");
        courseModel = (CourseModel) args.getSerializable("courseModel");
        overlayView = view.findViewById(R.id.overlay_view);
        ((TextView) view.findViewById(R.id.course_name)).setText(courseName);
        ((TextView) view.findViewById(R.id.amount_text)).setText(AppUtils.formatPrice(amount));
        view.findViewById(R.id.book_text).setVisibility(isBookSelected == 1 ? View.VISIBLE : View.GONE);
        String videoId = courseModel == null ? null : AppUtils.extractYoutubeId(courseModel.getCourseDemoVideo());
        if (videoId != null) {
            view.findViewById(R.id.demo_layout).setVisibility(View.VISIBLE);
            YouTubePlayerSupportFragmentX player = new YouTubePlayerSupportFragmentX();
            getChildFragmentManager().beginTransaction().replace(R.id.demo_player, player).commitNow();
            player.initialize(YouTubeConstants.API_KEY, new YoutubeInitListener(this, videoId));
        }
        view.findViewById(R.id.proceed_button).setOnClickListener(v -> proceed());
    }

    /** With the book: the delivery address, in this page's place; without: the order summary. */
    public void proceed() {
        if (isBookSelected == 1) {
            BookAddressFragment address = new BookAddressFragment();
            address.setArguments(getArguments());
            getParentFragmentManager().beginTransaction()
                    .remove(this)
                    .add(getId(), address, "BookAddressFragment")
                    .addToBackStack("BookAddressFragment")
                    .commit();
            return;
        }
        dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(R.layout.dialog_payment_summary);
        ((TextView) dialog.findViewById(R.id.summary_title)).setText(courseName);
        ((TextView) dialog.findViewById(R.id.summary_amount)).setText(AppUtils.formatPrice(amount));
        dialog.findViewById(R.id.close_summary).setOnClickListener(new ClickDispatcher(this, 4));
        dialog.findViewById(R.id.pay_button).setOnClickListener(v -> {
            dialog.dismiss();
            paymentViewModel.callPaymentApi(requireActivity(),
                    new CustomOrderModel(itemId, "0", itemType, amount, "0", String.valueOf(isBookSelected), courseName),
                    0, 0, isBookSelected);
        });
        // Closing the sheet drops the discount chosen for it.
        dialog.setOnDismissListener(new DialogDismissListener(this, 5));
        dialog.show();
    }
}
