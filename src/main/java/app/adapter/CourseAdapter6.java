package app.adapter;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.listeners.ClickDispatcher4;
import app.view.callback.CourseSelectionView;

/**
 * A row of course cards on the second home layout. A tap on the card opens the course
 * (ClickDispatcher4 kind 23: the home screen selects it, its detail page opens); the button opens
 * a bought course or buys another one on the main screen (ItemAdapter kind 0: at once without
 * pricing plans, else after picking a plan). showPrice shows the price under the name.
 */
public final class CourseAdapter6 extends CourseCardAdapter {
    public final MainActivity listener;
    public final CourseSelectionView selectionView;

    public CourseAdapter6(List<CourseModel> courses, MainActivity listener, boolean showPrice, CourseSelectionView selectionView) {
        super(courses, showPrice);
        this.listener = listener;
        this.selectionView = selectionView;
    }

    @Override
    protected void bind(CourseHolder holder, CourseModel course) {
        Glide.with(holder.itemView).load(course.getCourseThumbnail()).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new ClickDispatcher4(this, course, 23));
        holder.button.setOnClickListener(new ItemAdapter(this, course, 0));
    }

    /** Selects the course on the home screen and opens its detail page (which reads the selection). */
    public void openCourse(CourseModel course) {
        selectionView.onCourseSelected(course);
        listener.startActivity(new Intent(listener, CourseDetailActivity.class));
    }
}
