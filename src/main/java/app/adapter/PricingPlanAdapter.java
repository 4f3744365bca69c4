/*
 * Lists a course's pricing plans in CategorizedCourseActivity's plan sheet, reading the plans from
 * the course once at construction. Each row shows the validity with its unit, the price, and the
 * MRP in rupees struck through. A tap first dismisses the activity's pricingPlanDialog, then calls
 * buyCourse with the course and the chosen plan's id.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.List;

/**
 * The pricing plans of a course in the activity's plan sheet. A tap closes the sheet and buys the
 * course with that plan.
 */
public final class PricingPlanAdapter extends RecyclerView.Adapter<PricingPlanAdapter.PlanHolder> {
    public final CourseModel course;
    public final CategorizedCourseActivity activity;
    public final List<CoursePricingPlansModel> plans;

    public PricingPlanAdapter(CourseModel course, CategorizedCourseActivity activity) {
        this.course = course;
        this.activity = activity;
        // The plan list is read from the course once here, and both binding and counting use this
        // reference.
        this.plans = course.getPricingPlans();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_pricing_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        CoursePricingPlansModel plan = plans.get(position);
        // Validity and its type are joined by a space, so 6 and "months" give "6 months".
        holder.validity.setText(plan.getValidity() + " " + plan.getValidity_type());
        holder.price.setText("\u20B9 " + plan.getPrice());
        holder.mrp.setText("\u20B9 " + plan.getMrp());
        // OR-ing keeps the view's existing paint flags and adds strike-through, whereas assigning
        // the flag alone would clear the others.
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(v -> {
            // The order matters: the sheet closes first, then the purchase starts with this plan's
            // id.
            activity.pricingPlanDialog.dismiss();
            activity.buyCourse(course, plan.getId());
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static final class PlanHolder extends RecyclerView.ViewHolder {
        public final TextView validity;
        public final TextView price;
        public final TextView mrp;

        public PlanHolder(View itemView) {
            super(itemView);
            validity = itemView.findViewById(R.id.validity);
            price = itemView.findViewById(R.id.price);
            mrp = itemView.findViewById(R.id.mrp);
        }
    }
}
