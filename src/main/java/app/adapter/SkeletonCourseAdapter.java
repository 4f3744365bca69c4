/*
 * Shows courses held in an AsyncListDiffer. A new list goes in through differ.submitList, and the
 * differ works out the changes and notifies this adapter. The count and each bind both read
 * differ.getCurrentList(), so they agree. Each row shows the thumbnail, name and price.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;


/**
 * The course list in its plain (skeleton) style: thumbnail, name and price of each course handed
 * to differ.
 */
public final class SkeletonCourseAdapter extends RecyclerView.Adapter<SkeletonCourseAdapter.CourseHolder> {
    @SuppressWarnings("unchecked")
    public final AsyncListDiffer<CourseModel> differ = new AsyncListDiffer<>(this, new CourseDiffCallback2());

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        CourseModel course = differ.getCurrentList().get(position);
        holder.title.setText(course.getCourseName());
        // A price of "499" shows as "₹ 499", with the rupee sign and a space. A null or empty
        // price leaves the field blank, which also clears text left from a recycled row.
        holder.price.setText(AppUtils.isNullOrEmpty(course.getPrice()) ? "" : "\u20B9 " + course.getPrice());
        AppUtils.loadImage(holder.itemView.getContext(), holder.image, course.getCourseThumbnail());
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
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
