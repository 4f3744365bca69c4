/*
 * Builds a dialog for the test series stored in the activity-scoped TestSeriesViewModel, so it
 * reads the selection made by another screen of the same activity. Item 0 runs buy, which turns
 * the price and id into numbers and hands them to PaymentViewModel. Item 1 runs share, which
 * builds a plain-text send intent.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/**
 * The test series page's buy and share choices for the selected series: buying creates the order
 * for the series (item type 3) at its offer price and opens the checkout; sharing sends the
 * series' name through the share sheet.
 */
public class OptionsDialogFragment extends DialogFragment {

    /** Item type of a test series. */
    private static final int TEST_SERIES_ITEM_TYPE = 3;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Activity-scoped, so this is the same view model instance the selecting screen wrote to.
        TestSeriesModel series = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class)
                .getSelectedTestSeriesModel();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Without a selection, only a message with an OK button is shown and neither action is
        // offered.
        if (series == null) {
            return builder.setMessage(R.string.no_data_available).setPositiveButton(android.R.string.ok, null).create();
        }
        // Example: an offer price of "499" labels the first item as the rupee sign, a space, then
        // 499.
        String price = getString(R.string.rs) + " " + series.getOfferPrice();
        return builder.setTitle(series.getTitle())
                .setItems(new CharSequence[]{getString(R.string.buy_now) + " (" + price + ")", "Share"},
                        (dialog, which) -> {
                            // Items are indexed by position: 0 is the buy label and any other
                            // index is "Share".
                            if (which == 0) {
                                buy(series);
                            } else {
                                share(series);
                            }
                        })
                .create();
    }

    private void buy(TestSeriesModel series) {
        long amount;
        int itemId;
        try {
            // The cast truncates the price, so "499.99" becomes 499. A null or non-numeric price
            // or id makes buy return without starting any payment.
            amount = (long) Double.parseDouble(series.getOfferPrice().trim());
            itemId = Integer.parseInt(series.getId().trim());
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        // The last argument, which PaymentCouponFragment fills from its coupon field, is empty
        // here.
        new ViewModelProvider(requireActivity()).get(PaymentViewModel.class)
                .initiatePayment(requireActivity(), amount, itemId, TEST_SERIES_ITEM_TYPE, "");
    }

    private void share(TestSeriesModel series) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, series.getTitle() + " - " + getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
