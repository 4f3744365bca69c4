package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jee.one.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.helper.AppHelper;
import app.listeners.ClickDispatcher2;
import app.util.AppUtils;
import app.view.callback.CourseSelectionView;

/**
 * A list of courses, one card each: thumbnail, name, price (when showPrice) and a button. A tap on
 * the card or its button selects the course (the listener's onCourseSelected) and opens it: a
 * bought course its contents, another one its detail page (over the list on the exam-style course
 * screen). On CourseActivity and MainActivity the button buys the course instead (ClickDispatcher2#22:
 * the purchase sheet, or the pricing plans first), or opens a bought one. A bought course, or any course of the subscription list (subscriptionOnly), reads
 * "View Course"; another one carries the buy text.
 */
public final class CourseAdapter5 extends RecyclerView.Adapter<CourseAdapter5.CourseHolder> {
    public final Activity activity;
    public final Fragment fragment;
    public final List<CourseModel> courses;
    public final boolean showPrice;
    public final CourseSelectionView listener;
    public final boolean subscriptionOnly;

    public CourseAdapter5(Activity activity, Fragment fragment, List<CourseModel> courses, boolean showPrice,
            CourseSelectionView listener, boolean subscriptionOnly) {
        this.activity = activity;
        this.fragment = fragment;
        this.courses = courses;
        this.showPrice = showPrice;
        this.listener = listener;
        this.subscriptionOnly = subscriptionOnly;
    }

    /** With the price shown. */
    public CourseAdapter5(Activity activity, Fragment fragment, List<CourseModel> courses, CourseSelectionView listener,
            boolean subscriptionOnly) {
        this(activity, fragment, courses, true, listener, subscriptionOnly);
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(activity).inflate(R.layout.item_course_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        Glide.with(fragment).load(course.getCourseThumbnail()).into(holder.thumbnail);
        holder.price.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.price.setText(AppUtils.formatPrice(AppUtils.getCoursePrice(course)));
        holder.button.setText(subscriptionOnly || "1".equals(course.getIsPaid()) ? "View Course" : AppHelper.getBuyButtonText());
        View.OnClickListener select = view -> openCourse(course);
        holder.itemView.setOnClickListener(select);
        // on the course screens of CourseActivity and MainActivity the button buys (or opens a bought course)
        holder.button.setOnClickListener(activity instanceof CourseActivity || activity instanceof MainActivity
                ? new ClickDispatcher2(course, activity, null, 22) : select);
    }

    public void openCourse(CourseModel course) {
        listener.onCourseSelected(course);
        if (activity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) activity).openCourseDetails(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
        } else if ("1".equals(course.getIsPaid())) {
            Intent intent = new Intent(activity, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", course.getIsPaid());
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, CourseDetailActivity.class));
        }
    }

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
