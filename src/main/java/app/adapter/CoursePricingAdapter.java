/*
 * Shows a course's pricing plans as a RecyclerView list, one row per entry of the course's plan
 * list. Each bind takes the plan at the row's position, paints the row white or grey by parity,
 * and writes the price and the validity. It shows a struck-through MRP only when one is set and is
 * not "0". A click on a row's container is handed to a ClickHandler holding this adapter, the plan
 * and the code 12. The listener field is public and not final, so it can be swapped after
 * construction.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ContextCompatHelper;
import app.binding.CoursePricingPlanItemBinding;
import app.listeners.ClickHandler;
import inflater.ViewInflater;
import app.util.AppUtils;
import views.ViewFinder;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.jee.one.R;

public final class CoursePricingAdapter
     extends RecyclerView.Adapter
{
    public final 
 CourseModel course;
    public 
 PricingPlanListener listener;

    public CoursePricingAdapter(
             CourseModel model,
             PricingPlanListener listener
    ) {
        this.course = model;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
             ViewGroup parent,
            int viewType
    ) {
        return new PricingViewHolder(ViewInflater.inflateChecked(
                parent,
                R.layout.course_pricing_plan_item,
                parent,
                false,
                "inflate(...)"
        ));
    }

    @Override
    public final void onBindViewHolder(
             RecyclerView.ViewHolder holder,
            int position
    ) {
        PricingViewHolder viewHolder = (PricingViewHolder) holder;
        // Positions come from the same plan list that getItemCount measures, so get(position)
        // stays within 0 to size minus one while that list matches what the adapter last reported.
        CoursePricingPlansModel pricingPlan = (CoursePricingPlansModel) this.course.getPricingPlans().get(position);

        // Alternate row backgrounds
        if ((position % 2) == 0) {
            // Even positions get white and odd ones grey, e.g. position 0 white, 1 grey, 2 white.
            // Every row is set explicitly because holders are reused across positions.
            View container = (RelativeLayout) viewHolder.binding.container;
            container.setBackgroundColor(
                    ContextCompatHelper.getColor(container.getContext(), R.color.white));
        } else if ((position % 2) == 1) {
            View container = (RelativeLayout) viewHolder.binding.container;
            container.setBackgroundColor(
                    ContextCompatHelper.getColor(container.getContext(), R.color.background_list_grey));
        }

        ((TextView) viewHolder.binding.price).setText("₹ " + pricingPlan.getPrice());

        ((TextView) viewHolder.binding.validity).setText("for " + pricingPlan.getValidity() + " " +
                (AppUtils.isNullOrEmpty(pricingPlan.getValidity_type()) ? "months" : pricingPlan.getValidity_type()));

        // A null, empty or "0" MRP hides the field. Otherwise it is shown with the rupee prefix
        // and a strike-through flag OR'd onto its existing paint flags, e.g. MRP "999" renders as
        // a struck "₹ 999".
        if (AppUtils.isNullOrEmpty(pricingPlan.getMrp()) || "0".equals(pricingPlan.getMrp())) {
            ((TextView) viewHolder.binding.mrp).setVisibility(View.GONE);
        } else {
            ((TextView) viewHolder.binding.mrp).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.binding.mrp).setText("₹ " + pricingPlan.getMrp());
            TextView mrp = (TextView) viewHolder.binding.mrp;
            mrp.setPaintFlags(
                    mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
            );
        }

        ((RelativeLayout) viewHolder.binding.container).setOnClickListener(new ClickHandler(this, pricingPlan,12));

    }

    @Override
    public final int getItemCount() {
        return course.getPricingPlans().size();
    }

    public interface PricingPlanListener {
        void onPricingPlanSelected(CourseModel model, CoursePricingPlansModel plan);
    }

    public final class PricingViewHolder extends RecyclerView.ViewHolder {

        public final CoursePricingPlanItemBinding binding;

        public PricingViewHolder(View view) {
            super(view);

            int id = R.id.mrp;
            // Looks up the three text views in a fixed order, updating id before each lookup so
            // that it names the view being sought. If one is missing, the exception names it: a
            // row without a price view fails with the resource name of R.id.price.
            final TextView mrp = (TextView) ViewFinder.findChildViewById(view, R.id.mrp);
            if (mrp != null) {
                id = R.id.price;
                final TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                if (price != null) {
                    id = R.id.validity;
                    final TextView validity = (TextView) ViewFinder.findChildViewById(view, R.id.validity);
                    if (validity != null) {
                        this.binding = new CoursePricingPlanItemBinding(
                                (RelativeLayout) view,
                                mrp,
                                price,
                                validity,
                                4
                        );
                        return;
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns the numeric id into
            // a readable name for the exception message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
