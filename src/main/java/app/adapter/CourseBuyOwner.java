/*
 * Lists the courses of one category on CategorizedCourseActivity, showing each course's name,
 * formatted price and thumbnail. Each row gets two CourseBuyClickListener instances built on this
 * adapter and the row's course. Kind 0 is attached to the whole row and kind 1 to the buy button,
 * so the listener can branch on the kind. The activity serves as the image-loading context, and
 * courseListener is exposed for whatever opens a course by id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.util.AppUtils;

/**
 * The courses of a category on CategorizedCourseActivity: a tap on a row opens the course, its buy
 * button opens the paid course or buys it (CourseBuyClickListener 0 and 1).
 */
public final class CourseBuyOwner extends RecyclerView.Adapter<CourseBuyOwner.CourseHolder> {
    public final CategorizedCourseActivity activity;
    public final CourseOpenListener courseListener;
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after the adapter
     * is notified.
     */
    public final List<CourseModel> courses;

    /** Opens a course by its id. */
    public interface CourseOpenListener {
        void openCourse(String courseId, Boolean fromNotification);
    }

    public CourseBuyOwner(CategorizedCourseActivity activity, CourseOpenListener courseListener, List<CourseModel> courses) {
        this.activity = activity;
        this.courseListener = courseListener;
        this.courses = courses;
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_buy_owner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.title.setText(course.getCourseName());
        holder.price.setText(AppUtils.formatPrice(course.getPrice()));
        // The activity is used as the context for loading the image, so thumbnails are tied to
        // that activity rather than to the row view.
        AppUtils.loadImage(activity, holder.thumbnail, course.getCourseThumbnail());
        // Row and button get separate listener objects that differ only in kind, so both taps
        // share the same course but can act differently.
        holder.itemView.setOnClickListener(new CourseBuyClickListener(this, course, 0));
        holder.buy.setOnClickListener(new CourseBuyClickListener(this, course, 1));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class CourseHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView price;
        public final Button buy;

        public CourseHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            buy = view.findViewById(R.id.buy);
        }
    }
}
