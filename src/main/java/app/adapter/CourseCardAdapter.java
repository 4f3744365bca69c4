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
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.helper.AppHelper;
import app.util.AppUtils;

/**
 * Course cards: thumbnail, name, price (when showPrice) and a button that reads "View Course" on a
 * bought course (or wherever viewOnly says), else the buy text. A subclass loads the thumbnail and
 * answers the taps (bind).
 */
public abstract class CourseCardAdapter extends RecyclerView.Adapter<CourseCardAdapter.CourseHolder> {
    public final List<CourseModel> courses;
    public final boolean showPrice;

    protected CourseCardAdapter(List<CourseModel> courses, boolean showPrice) {
        this.courses = courses;
        this.showPrice = showPrice;
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        holder.price.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.price.setText(AppUtils.formatPrice(AppUtils.getCoursePrice(course)));
        holder.button.setText(viewOnly(course) ? "View Course" : AppHelper.getBuyButtonText());
        bind(holder, course);
    }

    /** Whether the course's button reads "View Course": the course is bought. */
    protected boolean viewOnly(CourseModel course) {
        return "1".equals(course.getIsPaid());
    }

    /** Loads the course's thumbnail and sets what a tap on the card and on its button does. */
    protected abstract void bind(CourseHolder holder, CourseModel course);

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class CourseHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView price;
        public final Button button;

        public CourseHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.course_price);
            button = view.findViewById(R.id.course_button);
        }
    }
}
