/*
 * Binds courses into cards with thumbnail, name, price, a details button and a share icon. Taps go
 * to two listeners: the CourseAdapter.CourseActionListener for opening and sharing, and the
 * CourseAdapter3.CourseListener for details. The compact flag is fixed at construction and applies
 * to every card.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Featured (searched) courses: thumbnail, name and price. A tap opens the course, the details
 * button its details, the share button shares it. compact hides the details button.
 */
public final class FeaturedCourseAdapter extends RecyclerView.Adapter<FeaturedCourseAdapter.FeaturedCourseHolder> {
    public final Activity activity;
    public final CourseAdapter.CourseActionListener listener;
    public final List<CourseModel> courses;
    public final CourseAdapter3.CourseListener detailsListener;
    public final boolean compact;

    public FeaturedCourseAdapter(Activity activity, CourseAdapter.CourseActionListener listener, List<CourseModel> courses,
            CourseAdapter3.CourseListener detailsListener, boolean compact) {
        this.activity = activity;
        this.listener = listener;
        this.courses = courses;
        this.detailsListener = detailsListener;
        this.compact = compact;
    }

    @Override
    public FeaturedCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeaturedCourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_course, parent, false));
    }

    @Override
    public void onBindViewHolder(FeaturedCourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.title.setText(course.getCourseName());
        // A missing or empty price leaves the field blank. Otherwise the price follows the rupee
        // sign and a space, so "499" shows as "₹ 499".
        holder.price.setText(AppUtils.isNullOrEmpty(course.getPrice()) ? "" : "\u20B9 " + course.getPrice());
        // Images load with the activity as context, not the item view's context.
        AppUtils.loadImage(activity, holder.image, course.getCourseThumbnail());
        // Each lambda captures the course bound here, and the next bind replaces it, so a recycled
        // card never acts on an old course.
        holder.itemView.setOnClickListener(v -> listener.onCourseClicked(course));
        holder.share.setOnClickListener(v -> listener.onCourseShared(course));
        // Visibility is set on every bind, either way, so recycled cards follow compact. The
        // details listener is set even when the button is hidden.
        holder.details.setVisibility(compact ? View.GONE : View.VISIBLE);
        holder.details.setOnClickListener(v -> detailsListener.onDetailsClicked(course));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class FeaturedCourseHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView price;
        public final Button details;
        public final ImageView share;

        public FeaturedCourseHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            details = itemView.findViewById(R.id.view_details);
            share = itemView.findViewById(R.id.share);
        }
    }
}
