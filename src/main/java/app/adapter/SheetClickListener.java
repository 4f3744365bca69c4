package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;

import java.util.List;

import app.common.CommonUtils;
import app.util.AppUtils;

/**
 * The courses of an offline centre. A row shows the course name; the card opens the course's
 * details, the EMI button (shown for a usable installment amount) opens the EMI form
 * (OfflineCenterCourseClickListener), and the buy / view button goes through ItemAdapter type 15:
 * a bought course opens, a paid one not yet bought goes to its purchase, a free one opens, with
 * its book when it has one.
 */
public final class SheetClickListener extends RecyclerView.Adapter<SheetClickListener.CourseHolder> {

    /** Told which course's details open. */
    public interface CourseSelectListener {
        void selectOfflineCourse(OfflineCenterCourseModel course);
    }

    /** Told of every course whose buy / view button is tapped, before it opens. */
    public interface SelectionListener {
        void onCourseSelected(OfflineCenterCourseModel course);
    }

    /** Opens a course from its buy / view button. */
    public interface CourseListener {
        void onCourseClick(int courseId, String courseName, OfflineCenterCourseModel course, CourseListener listener, int studyMaterialSelected);

        void onPaidCourseClick(String courseId, String testSeriesId);

        void onBookCourseClick(OfflineCenterCourseModel course);
    }

    public final OfflineCenterCoursesActivity activity;
    public final List<OfflineCenterCourseModel> courses;
    /** Ids of the courses the user has bought. */
    public final List<String> courseIds;
    public final CourseSelectListener courseSelectListener;
    public final SelectionListener selectionListener;
    public final CourseListener courseListener;

    public SheetClickListener(OfflineCenterCoursesActivity activity, List<OfflineCenterCourseModel> courses, List<String> courseIds,
                              CourseSelectListener courseSelectListener, SelectionListener selectionListener, CourseListener courseListener) {
        this.activity = activity;
        this.courses = courses;
        this.courseIds = courseIds;
        this.courseSelectListener = courseSelectListener;
        this.selectionListener = selectionListener;
        this.courseListener = courseListener;
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_center_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        OfflineCenterCourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        boolean bought = course.getIsPaid() == 1 && courseIds.contains(course.getId());
        holder.buyButton.setText(bought ? activity.getString(R.string.view_course) : CommonUtils.getBuyButtonText());
        String installment = course.getInstallmentAmount();
        holder.emiButton.setVisibility(!bought && !AppUtils.isNullOrEmpty(installment) && !"-1".equals(installment) && !"0".equals(installment)
                ? View.VISIBLE : View.GONE);
        holder.card.setOnClickListener(new OfflineCenterCourseClickListener(this, course, 1));
        holder.emiButton.setOnClickListener(new OfflineCenterCourseClickListener(this, course, 0));
        holder.buyButton.setOnClickListener(new ItemAdapter(this, course, 15));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class CourseHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView name;
        public final Button emiButton;
        public final Button buyButton;

        public CourseHolder(View view) {
            super(view);
            card = view.findViewById(R.id.course_card);
            name = view.findViewById(R.id.course_name);
            emiButton = view.findViewById(R.id.emi_button);
            buyButton = view.findViewById(R.id.buy_button);
        }
    }
}
