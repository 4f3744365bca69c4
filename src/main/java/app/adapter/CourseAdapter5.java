package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.listeners.ClickDispatcher2;
import app.view.callback.CourseSelectionView;

/**
 * A list of courses, one card each: thumbnail, name, price (when showPrice) and a button. A tap on
 * the card or its button selects the course (the listener's onCourseSelected) and opens it: a
 * bought course its contents, another one its detail page (over the list on the exam-style course
 * screen). On CourseActivity and MainActivity the button buys the course instead (ClickDispatcher2#22:
 * the purchase sheet, or the pricing plans first), or opens a bought one. A bought course, or any course of the subscription list (subscriptionOnly), reads
 * "View Course"; another one carries the buy text. On the exam-style course screen the button buys a course
 * not bought (ExampurStyleCourseActivity.buyCourse).
 */
public final class CourseAdapter5 extends CourseCardAdapter {
    public final Activity activity;
    public final Fragment fragment;
    public final CourseSelectionView listener;
    public final boolean subscriptionOnly;

    public CourseAdapter5(Activity activity, Fragment fragment, List<CourseModel> courses, boolean showPrice,
            CourseSelectionView listener, boolean subscriptionOnly) {
        super(courses, showPrice);
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
        this.subscriptionOnly = subscriptionOnly;
    }

    /** With the price shown. */
    public CourseAdapter5(Activity activity, Fragment fragment, List<CourseModel> courses, CourseSelectionView listener,
            boolean subscriptionOnly) {
        this(activity, fragment, courses, true, listener, subscriptionOnly);
    }

    @Override
    protected boolean viewOnly(CourseModel course) {
        return subscriptionOnly || super.viewOnly(course);
    }

    @Override
    protected void bind(CourseHolder holder, CourseModel course) {
        Glide.with(fragment).load(course.getCourseThumbnail()).into(holder.thumbnail);
        View.OnClickListener select = view -> openCourse(course);
        holder.itemView.setOnClickListener(select);
        // on the course screens of CourseActivity and MainActivity the button buys (or opens a bought course)
        holder.button.setOnClickListener(activity instanceof CourseActivity || activity instanceof MainActivity
                ? new ClickDispatcher2(course, activity, null, 22)
                : activity instanceof ExampurStyleCourseActivity && !viewOnly(course)
                ? view -> ((ExampurStyleCourseActivity) activity).buyCourse(course) : select);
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
}
