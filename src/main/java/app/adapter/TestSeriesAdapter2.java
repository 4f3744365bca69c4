/*
 * Shows course test series as rows with a logo, a title and a subtitle that sums free and premium
 * test counts. The adapter owns its items list, which starts empty and is filled by callers
 * through the public field. Each bind computes the subtitle from four string counts on the model
 * and hides the share layout. It then attaches click handlers built with codes 19 and 13 to the
 * root and share layouts.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProductItemBinding;
import app.compat.ContextCompatHelper;
import inflater.ViewInflater;
import app.listeners.ClickHandler;
import app.util.AppUtils;
import app.view.callback.DynamicLinkListener;

import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.jee.one.R;

import java.util.ArrayList;

public final class TestSeriesAdapter2 extends RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> {
    public final ArrayList<CourseTestSeriesDataModel> items = new ArrayList<>();
    public OnTestSeriesClickListener adapterListener;
    public DynamicLinkListener dynamicLinkListener;

    public interface OnTestSeriesClickListener {
        void onTestSeriesClick(CourseTestSeriesDataModel testSeries);
    }

    public TestSeriesAdapter2(final DynamicLinkListener dynamicLinkListener, final OnTestSeriesClickListener adapterListener) {
        this.dynamicLinkListener = dynamicLinkListener;
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public TestSeriesViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = ViewInflater.inflateChecked(parent, R.layout.element_test_series, parent, false, "inflate(...)");

        return new TestSeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TestSeriesViewHolder holder, final int position) {
        CourseTestSeriesDataModel item = items.get(position);
        CourseTestSeriesDataModel model = item;
        ProductItemBinding binding = holder.binding;
        // Both parities resolve to the same colour, so every row is white.
        if (position %2 == 0){
            binding.rootLayout.setBackgroundColor(ContextCompatHelper.getColor(binding.getContainer().getContext(),R.color.white));
        }else{
            binding.rootLayout.setBackgroundColor(ContextCompatHelper.getColor(binding.getContainer().getContext(),R.color.white));
        }
        AppUtils.loadImage(binding.getContainer().getContext(), binding.imageView, model.getLogo());

        binding.nameText.setText(model.getTitle());
        // All four counts must be present before any of them is parsed. If one is missing, this
        // bind clears the subtitle. Each count must be an integer string, or parseInt
        // throws.
        if(!AppUtils.isNullOrEmpty(model.getFreetest()) &&
                !AppUtils.isNullOrEmpty(model.getTotaltesttitle()) && !AppUtils.isNullOrEmpty(model.getFreetestpdf()) &&
                !AppUtils.isNullOrEmpty(model.getPaidtestpdf())){
            int freeTest = Integer.parseInt(model.getFreetest());
            int freePdf = Integer.parseInt(model.getFreetestpdf());
            // free is freetest + freetestpdf, and premium below is totaltesttitle + paidtestpdf.
            int free = freeTest+freePdf;
            int premiumTest = Integer.parseInt(model.getPaidtestpdf());
            int premiumTotalTest = Integer.parseInt(model.getTotaltesttitle());
            int premium = premiumTotalTest + premiumTest;
            int premiumPlusTest = Integer.parseInt(model.getFreetest());
            int premiumPlusPdf = Integer.parseInt(model.getFreetestpdf());
            int prmPlus = premiumPlusTest + premiumPlusPdf;
            // prmPlus repeats the free sum, so finalPremium equals premium minus free. Example:
            // freetest 2, freetestpdf 1, totaltesttitle 10 and paidtestpdf 4 give free 3, premium
            // 14 and finalPremium 11.
            int finalPremium = premium-prmPlus;
            // If both are zero, the subtitle is blank. If only one is zero, only the other part is
            // shown. If free exceeds premium, finalPremium is negative and the last branch prints
            // it as it is.
            if(free==0 && finalPremium==0){
                binding.subtitleText.setText("");
            }else if(free==0){
                binding.subtitleText.setText(String.format("%s %s", String.valueOf(finalPremium), binding.getContainer().getContext().getResources().getString(R.string.premium_tests)));
            }else if(finalPremium==0){
                binding.subtitleText.setText(String.format("%s %s", String.valueOf(free), binding.getContainer().getContext().getResources().getString(R.string.free_test)));
            }else{
                // With the numbers above this yields "3", the free_test_plus text, "11" and the
                // premium_tests text, joined by single spaces.
                binding.subtitleText.setText(String.format("%s %s %s %s", String.valueOf(free),binding.getContainer().getContext().getResources().getString(R.string.free_test_plus),String.valueOf(finalPremium),binding.getContainer().getContext().getResources().getString(R.string.premium_tests)));
            }

        } else {
            // Clearing the subtitle here keeps a recycled row from showing the previous item's
            // text.
            binding.subtitleText.setText("");
        }

        // The share layout is hidden on every bind, though its click handler is still attached
        // below.
        binding.shareLayout.setVisibility(View.GONE);

        // Both listeners are rebuilt on every bind, so each captures the model the row currently
        // shows.
        binding.rootLayout.setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, model, 19));
        binding.shareLayout.setOnClickListener(new ClickHandler(this, model, 13));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public final ProductItemBinding binding;

        public TestSeriesViewHolder(@NonNull final View itemView) {
            super(itemView);
            binding = ProductItemBinding.bind(itemView);
        }
    }
}
