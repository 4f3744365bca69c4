package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jee.one.R;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.helper.AppHelper;
import app.listeners.ClickDispatcher4;
import app.util.AppUtils;
import app.view.callback.CourseSelectionView;

/**
 * A row of course cards on the second home layout. A tap on the card opens the course
 * (ClickDispatcher4 kind 23: the home screen selects it, its detail page opens); the button opens
 * a bought course or buys another one on the main screen (ItemAdapter kind 0: at once without
 * pricing plans, else after picking a plan). showPrice shows the price under the name.
 */
public final class CourseAdapter6 extends RecyclerView.Adapter<CourseAdapter6.CourseHolder> {
    public final List<CourseModel> courses;
    public final MainActivity listener;
    public final boolean showPrice;
    public final CourseSelectionView selectionView;

    public CourseAdapter6(List<CourseModel> courses, MainActivity listener, boolean showPrice, CourseSelectionView selectionView) {
        this.courses = courses;
        this.listener = listener;
        this.showPrice = showPrice;
        this.selectionView = selectionView;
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
        Glide.with(holder.itemView).load(course.getCourseThumbnail()).into(holder.thumbnail);
        holder.price.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.price.setText(AppUtils.formatPrice(AppUtils.getCoursePrice(course)));
        holder.button.setText("1".equals(course.getIsPaid()) ? "View Course" : AppHelper.getBuyButtonText());
        holder.itemView.setOnClickListener(new ClickDispatcher4(this, course, 23));
        holder.button.setOnClickListener(new ItemAdapter(this, course, 0));
    }

    /** Selects the course on the home screen and opens its detail page (which reads the selection). */
    public void openCourse(CourseModel course) {
        selectionView.onCourseSelected(course);
        listener.startActivity(new Intent(listener, CourseDetailActivity.class));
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
