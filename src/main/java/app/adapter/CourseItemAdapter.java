/*
 * Lists courses as rows showing name, price and thumbnail. A tap passes the adapter and the row's
 * course, with kind 7, to ItemAdapter. ItemAdapter can then reach the screen's openCourseDetails
 * through listener. The price is built here rather than through AppUtils.formatPrice.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Course rows: thumbnail, name and price. A tap opens the course details (ItemAdapter 7).
 */
public final class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.CourseHolder> {
    public final List<CourseModel> courses;
    public final CourseItemListener listener;

    public CourseItemAdapter(List<CourseModel> courses, CourseItemListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.title.setText(course.getCourseName());
        // An empty or missing price leaves the text blank rather than showing a bare rupee sign.
        // Otherwise the raw string is prefixed, so "499" reads "₹ 499", and no number formatting
        // is applied.
        holder.price.setText(AppUtils.isNullOrEmpty(course.getPrice()) ? "" : "\u20B9 " + course.getPrice());
        AppUtils.loadImage(holder.itemView.getContext(), holder.image, course.getCourseThumbnail());
        // A new listener per bind keeps recycled rows from opening the course they showed earlier.
        holder.itemView.setOnClickListener(new ItemAdapter(this, course, 7));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * What ItemAdapter kind 7 works with: the screen that opens a course's details.
     */
    public interface CourseItemListener {
        void openCourseDetails(CourseModel course);
    }

    public static final class CourseHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView price;

        public CourseHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
        }
    }
}
