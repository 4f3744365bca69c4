/*
 * Lists courses with name, formatted price and thumbnail. Each row gets a
 * CourseFolderClickListener whose kind is chosen from the course's folder_wise_course flag. That
 * listener reaches the screen through clickListener, which offers one callback for a course and
 * one for a folder. The list is used as passed, not copied.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.util.AppUtils;

/**
 * A list of courses and course folders: a tap opens a course (CourseFolderClickListener 0) or, for
 * a folder-wise course (folder_wise_course "1"), the folder (1).
 */
public final class CourseFolderOwner extends RecyclerView.Adapter<CourseFolderOwner.CourseHolder> {
    public final FolderClickListener clickListener;
    public final List<CourseModel> courses;

    /** The screen that opens what was tapped. */
    public interface FolderClickListener {
        void onCourseClick(CourseModel course);

        void onFolderClick(CourseModel course);
    }

    public CourseFolderOwner(FolderClickListener clickListener, List<CourseModel> courses) {
        this.clickListener = clickListener;
        this.courses = courses;
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_folder_owner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.title.setText(course.getCourseName());
        holder.price.setText(AppUtils.formatPrice(course.getPrice()));
        // The row view's own context is used, so no separate context has to be stored in the
        // adapter.
        AppUtils.loadImage(holder.itemView.getContext(), holder.thumbnail, course.getCourseThumbnail());
        // "1".equals(...) is null-safe and matches only the exact text "1". For example, "1" gives
        // kind 1 (folder), while "0", null, "" or "true" all give kind 0 (course).
        holder.itemView.setOnClickListener(new CourseFolderClickListener(this, course, "1".equals(course.getFolderWiseCourse()) ? 1 : 0));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Only three views are kept; the row itself is the click target, so there is no separate
     * button.
     */
    public static final class CourseHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView price;

        public CourseHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
        }
    }
}
