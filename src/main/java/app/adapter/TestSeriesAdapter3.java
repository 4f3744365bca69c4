/*
 * Lists test series as rows with a title, a count of free and premium tests, a logo, optional buy
 * and demo buttons, an optional struck-through price and an alternating background.
 * onBindViewHolder works all of this out from the model and the app-wide config on every bind. It
 * attaches listeners that carry this adapter, the holder or the model. onItemClick picks its path
 * from searchQuery: the listener constructor leaves it empty and reports to the navigator and
 * purchase listener, while the activity constructor sets it to "SEARCH" and reports to the
 * activity as a ContentListView. Share visibility is fixed for each holder when it is created.
 */
package app.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProductItemBinding;
import app.common.CommonUtils;
import app.listeners.ClickDispatcher2;
import app.listeners.DispatchingClickListener;
import app.logging.Logger2;
import inflater.ViewInflater;
import app.util.AppUtils;
import app.view.callback.ContentListView;
import app.view.callback.DynamicLinkListener;
import app.view.callback.PlaybackView;
import app.view.callback.TestSeriesView;

import com.tornevo.core.model.TestSeriesModel;
import com.jee.one.R;

import java.util.List;

public final class TestSeriesAdapter3
        extends RecyclerView.Adapter<TestSeriesAdapter3.TestSeriesViewHolder> {
    public PlaybackView purchaseListener;
    public TestSeriesListener clickListener;
    public TestSeriesView navigator;
    public DynamicLinkListener baseListener;
    /**
     * Empty selects the navigator path in onItemClick and "SEARCH" selects the activity path; with
     * any other value onItemClick does nothing.
     */
    public String searchQuery = "";
    public final List<TestSeriesModel> testSeries;
    public Activity activity;

    @Override
    @NonNull
    public TestSeriesViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.element_test_series, parent, false);
        return new TestSeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull TestSeriesViewHolder holder,
            int position) {
        TestSeriesModel testSeriesModel = testSeries.get(position);
        Logger2.debug("ui");
        // A row can be bought only when isPaid is "0" and the offer price is above zero. The offer
        // price must parse as an int: "499" works, but "499.00" or null throws
        // NumberFormatException.
        boolean showBuyButton = testSeriesModel.getIsPaid().equals("0")
                && Integer.parseInt(testSeriesModel.getOfferPrice()) > 0;

        holder.binding.nameText.setText(testSeriesModel.getTitle());

        // All four counts must be present and non-empty. If any is missing, the subtitle is
        // cleared.
        if (testSeriesModel.getFreeTest() != null
                && testSeriesModel.getTotalTestTitle() != null
                && testSeriesModel.getFreeTestpdf() != null
                && testSeriesModel.getPaidTestpdf() != null
                && !testSeriesModel.getFreeTest().isEmpty()
                && !testSeriesModel.getTotalTestTitle().isEmpty()
                && !testSeriesModel.getFreeTestpdf().isEmpty()
                && !testSeriesModel.getPaidTestpdf().isEmpty()) {
            // Worked example: freeTest 2, freeTestpdf 1, totalTestTitle 10 and paidTestpdf 3 give
            // 3 free and 3 + 10 - 2 - 1 = 10 premium. The row shows 3, the free-plus string, 10
            // and the premium string. The premium figure subtracts the free counts from the total
            // and is not clamped at zero.
            int totalFreeTests = Integer.parseInt(testSeriesModel.getFreeTest())
                    + Integer.parseInt(testSeriesModel.getFreeTestpdf());
            int totalPaidTests = Integer.parseInt(testSeriesModel.getPaidTestpdf())
                    + Integer.parseInt(testSeriesModel.getTotalTestTitle())
                    - Integer.parseInt(testSeriesModel.getFreeTest())
                    - Integer.parseInt(testSeriesModel.getFreeTestpdf());
            // When both counts are zero the subtitle is cleared; a zero in only one count drops
            // that part, so 0 free and 5 premium shows only the premium figure.
            if (totalFreeTests == 0 && totalPaidTests == 0) {
                holder.binding.subtitleText.setText("");
            } else if (totalFreeTests == 0) {
                holder.binding.subtitleText.setText(String.format(
                        "%s %s",
                        totalPaidTests,
                        holder.itemView.getResources().getString(R.string.premium_tests)));
            } else if (totalPaidTests == 0) {
                holder.binding.subtitleText.setText(String.format(
                        "%s %s",
                        totalFreeTests,
                        holder.itemView.getResources().getString(R.string.free_test)));
            } else {
                holder.binding.subtitleText.setText(String.format(
                        "%s %s %s %s",
                        totalFreeTests,
                        holder.itemView.getResources().getString(R.string.free_test_plus),
                        totalPaidTests,
                        holder.itemView.getResources().getString(R.string.premium_tests)));
            }
        } else {
            holder.binding.subtitleText.setText("");
        }

        AppUtils.loadImage(
                holder.itemView.getContext(),
                holder.binding.imageView,
                testSeriesModel.getLogo());
        // The buy visibility, text and enabled state are reset on every bind, so a recycled row
        // does not keep another series' state.
        holder.binding.buyButton.setVisibility(showBuyButton ? View.VISIBLE : View.GONE);
        holder.binding.getContainer().getContext();
        ((Button) holder.binding.buyButton).setText(CommonUtils.getBuyButtonText());
        holder.binding.buyButton.setEnabled(true);

        // The demo button shows only for a buyable series when the demo setting is on, and the row
        // is then disabled. A disabled Android view still takes the touch but does not run its
        // click listener, so tapping the row does nothing in that case.
        if (CommonUtils.isTestSeriesDemoEnabled() && showBuyButton) {
            holder.binding.viewDemoButton.setVisibility(View.VISIBLE);
            holder.binding.rootLayout.setEnabled(false);
        } else {
            holder.binding.viewDemoButton.setVisibility(View.GONE);
            holder.binding.rootLayout.setEnabled(true);
        }

        // Before the config has loaded the price is never shown; after that it shows only when the
        // flag equals "1".
        boolean showTestSeriesPrice = CommonUtils.instance.isConfigLoaded()
                ? CommonUtils.areEqual(
                "1",
                CommonUtils.instance.getConfig().getTest().getSHOW_TEST_SERIES_PRICE())
                : false;

        // The price block needs the config flag plus an unpaid series with a positive offer price;
        // the offer price is then shown as the rs string, a space and the raw value.
        if (showTestSeriesPrice
                && "0".equals(testSeriesModel.isPaid())
                && Integer.parseInt(testSeriesModel.getOfferPrice()) > 0) {
            holder.binding.priceLayout.setVisibility(View.VISIBLE);
            holder.binding.offerPriceText
                    .setText(String.format(
                            "%s %s",
                            AppUtils.getString(R.string.rs),
                            testSeriesModel.getOfferPrice()));

            // offerPriceValue holds getPrice() and originalPriceValue holds getOfferPrice(), and
            // both must parse as doubles. The struck price shows only when getPrice() is greater:
            // 999 against 499 shows a struck amount formatted from 999, while equal prices hide
            // it.
            double offerPriceValue = Double.parseDouble(testSeriesModel.getPrice());
            double originalPriceValue = Double.parseDouble(testSeriesModel.getOfferPrice());

            if (offerPriceValue > originalPriceValue) {
                holder.binding.priceText.setVisibility(View.VISIBLE);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The SPANNABLE buffer type makes getText() return a Spannable, which the cast
                // below needs. The span then runs from 0 to the full text length, so the whole
                // price, currency text included, is struck through.
                holder.binding.priceText
                        .setText(String.format(
                                        "%s %s",
                                        AppUtils.getString(R.string.rs),
                                        AppUtils.formatPrice(
                                                testSeriesModel.getPrice(),
                                                testSeriesModel.getPriceWithoutGst(),
                                                true)),
                                TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) holder.binding.priceText.getText();
                spannable.setSpan(strikethroughSpan,
                        0,
                        holder.binding.priceText.getText().toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                holder.binding.priceText.setVisibility(View.GONE);
            }
        } else {
            holder.binding.priceLayout.setVisibility(View.GONE);
        }

        // Demo and share both use TestSeriesActionListener and are told apart by the last
        // argument; the image listener also receives showBuyButton as it was computed for this
        // bind.
        holder.binding.viewDemoButton
                .setOnClickListener(new TestSeriesActionListener(
                        this,
                        testSeriesModel,
                        0));
        holder.binding.imageView
                .setOnClickListener(new TestSeriesClickListener(
                        this,
                        showBuyButton,
                        testSeriesModel,
                        1));
        // The row and buy listeners receive the holder itself rather than a fixed position.
        holder.binding.rootLayout
                .setOnClickListener(new DispatchingClickListener(
                        holder,
                        22));
        holder.binding.shareLayout
                .setOnClickListener(new TestSeriesActionListener(
                        this,
                        testSeriesModel,
                        1));
        holder.binding.buyButton
                .setOnClickListener(new ClickDispatcher2(
                        this,
                        holder,
                        testSeriesModel,
                        23));

        // Even positions get white and odd positions grey, so rows 0, 1 and 2 are white, grey and
        // white.
        if (position % 2 == 0) {
            holder.binding.rootLayout
                    .setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
        } else {
            holder.binding.rootLayout
                    .setBackgroundColor(holder.itemView.getResources().getColor(R.color.background_list_grey));
        }
    }

    @Override
    public int getItemCount() {
        return testSeries.size();
    }

    public final void onItemClick(TestSeriesModel testSeriesModel) {
        // With an empty query the series goes to the navigator. Then "0" is reported for a buyable
        // series (unpaid, offer price above zero) and "1" for any other; for example, isPaid "0"
        // with offer 299 reports "0".
        if (searchQuery.isEmpty()) {
            navigator.onTestSeriesEmpty();
            navigator.onTestSeriesSelected(testSeriesModel);
            String isPaid = testSeriesModel.isPaid().equals("0")
                    && Integer.parseInt(testSeriesModel.getOfferPrice()) > 0
                    ? "0"
                    : "1";
            purchaseListener.onDownloadError(isPaid);
        } else if ("SEARCH".equals(searchQuery)) {
            // This cast needs the activity given to the first constructor to implement
            // ContentListView; otherwise it throws ClassCastException.
            ContentListView contentListView = (ContentListView) this.activity;
            // Refreshing is switched on for any paid value other than "0". The paid value is then
            // set to "1" when it equals "true" and to "0" otherwise, before the series is handed
            // to the activity.
            contentListView.setRefreshing(!"0".equals(testSeriesModel.isPaid()));
            testSeriesModel.setPaid(!"true".equals(testSeriesModel.isPaid()) ? "0" : "1");
            contentListView.onTestSeriesOpened(testSeriesModel);
            Logger2.debug("test series id: %s", testSeriesModel.getId());
            contentListView.onListEmpty();
        }
    }

    /**
     * Leaves every listener null and sets searchQuery to "SEARCH", so onItemClick takes the
     * activity path; the raw List is stored unchecked as the series list.
     */
    public TestSeriesAdapter3(Activity activity, List list) {
        this.testSeries = list;
        this.activity = activity;
        this.searchQuery = "SEARCH";
    }

    /**
     * searchQuery keeps its empty default, so onItemClick uses the navigator and purchase listener
     * given here; activity stays null.
     */
    public TestSeriesAdapter3(
            TestSeriesListener clickListener,
            PlaybackView purchaseListener,
            TestSeriesView navigator,
            DynamicLinkListener baseListener,
            List<TestSeriesModel> testSeries) {
        this.clickListener = clickListener;
        this.testSeries = testSeries;
        this.purchaseListener = purchaseListener;
        this.navigator = navigator;
        this.baseListener = baseListener;
    }

    public interface TestSeriesListener {
        void onTestSeriesClicked(TestSeriesModel testSeriesModel);

        void onBuyClicked(TestSeriesModel testSeriesModel);

        void onPremiumTestClick(TestSeriesModel testSeriesModel);
    }

    public static final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public final ProductItemBinding binding;

        public TestSeriesViewHolder(View view) {
            super(view);
            binding = ProductItemBinding.bind(view);
            // Share visibility is decided once for each holder: the global share switch hides it,
            // otherwise the test-series share setting decides, and binding never changes it.
            if (AppUtils.isShareDisabled()) {
                binding.shareLayout.setVisibility(View.GONE);
            } else if (CommonUtils.isTestSeriesShareEnabled()) {
                binding.shareLayout.setVisibility(View.VISIBLE);
            } else {
                binding.shareLayout.setVisibility(View.GONE);
            }
        }
    }
}
