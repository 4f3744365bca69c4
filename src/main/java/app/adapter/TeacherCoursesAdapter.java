/*
 * Shows a teacher's paid courses as cards in one layout. Each card has a name, thumbnail, exam
 * logo, live GIF and an action button labelled either view-course or the buy text. The view holder
 * finds its views once, hides the details and share areas and enlarges the thumbnail.
 * onBindViewHolder then fills the card from the course at its position. It attaches listeners that
 * carry this adapter together with the course, or with the position for share. The course list is
 * the one passed in, and every count and bind reads it directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.listeners.OptionClickListener;
import inflater.ViewInflater;
import app.util.AppUtils;
import app.view.callback.TeacherPaidCourseView;

import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import java.util.List;

public final class TeacherCoursesAdapter
        extends RecyclerView.Adapter<TeacherCoursesAdapter.TeacherCourseViewHolder> {
    public UpTeacherDetailsActivity activity;
    /**
     * The constructor sets this to true; while it stays true, every row has view type 0.
     */
    public boolean isTeacherView;
    public TeacherPaidCourseView listener;
    public List<TeacherPaidCourseModel> courses;
    public Context context;

    @Override
    @NonNull
    public TeacherCourseViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // Both view types inflate element_course into the same holder class, so the type returned
        // by getItemViewType does not change the layout.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.element_course, parent, false);
            return new TeacherCourseViewHolder(view);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.element_course, parent, false);
            return new TeacherCourseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull TeacherCourseViewHolder holder,
            int position) {
        TeacherPaidCourseModel course = this.courses.get(position);
        holder.nameText.setText(course.getCourseName());
        AppUtils.loadImage(
                this.context,
                holder.thumbnail,
                course.getCourseThumbnail());
        AppUtils.loadImage(
                this.context,
                holder.examLogo,
                course.getExamLogo());
        // Teacher details are hidden on every card, and the live GIF is loaded into its icon again
        // on each bind.
        holder.teacherLayout.setVisibility(View.GONE);
        Glide
                .with(this.context)
                .asGif()
                .load(R.drawable.live_gif)
                .into(holder.liveIcon);

        // String.valueOf turns the paid value into text before comparing, so "1" matches whatever
        // type getIsPaid returns, while a null becomes "null" and does not match. A paid course or
        // one priced "0" gets the view-course label; any other course gets the buy text and is
        // enabled.
        if ("1".equals(String.valueOf(course.getIsPaid()))
                || "0".equals(course.getPrice())) {
            ViewInflater.setTextFromResource(
                    this.context,
                    R.string.view_course,
                    holder.actionButton);
        } else {
            holder.itemView.getContext();
            holder.actionButton
                    .setText(CommonUtils.getBuyButtonText());
            holder.actionButton.setEnabled(true);
        }

        // Each control gets a new listener on every bind; the share listener receives the position
        // rather than the course, so it relies on the list not shifting before the tap.
        holder.actionButton
                .setOnClickListener(new ButtonClickListener(
                        this,
                        course,
                        24));
        holder.detailsButton
                .setOnClickListener(new TeacherCourseDetailsListener(
                        this,
                        course));
        holder.shareLayout.setOnClickListener(new OptionClickListener(
                this,
                position,
                10));
        holder.courseCardView.setOnClickListener(new TeacherCourseCardListener(
                this,
                course));
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.isTeacherView ? 0 : 1;
    }

    public TeacherCoursesAdapter(
            Context context,
            TeacherPaidCourseView teacherPaidCourseView,
            List<TeacherPaidCourseModel> list,
            UpTeacherDetailsActivity activity) {
        // The list is stored as given, so later changes to it must be followed by a notify call.
        this.courses = list;
        this.context = context;
        this.listener = teacherPaidCourseView;
        this.isTeacherView = true;
        this.context
                .getSharedPreferences("login-check", Context.MODE_PRIVATE)
                .edit();
        this.activity = activity;
    }

    public final class TeacherCourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView examLogo;
        public TextView nameText;
        public ImageView thumbnail;
        public TextView actionButton;
        public LinearLayout shareLayout;
        public LinearLayout teacherLayout;
        public TextView detailsButton;
        public ImageView liveIcon;
        public CardView courseCardView;

        public TeacherCourseViewHolder(View view) {
            super(view);
            this.courseCardView = (CardView) view.findViewById(R.id.course_cardview);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.liveIcon = (ImageView) view.findViewById(R.id.live_course);
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.detailsButton = (TextView) view.findViewById(R.id.view_details);
            this.teacherLayout = (LinearLayout) view.findViewById(R.id.teacherLayout);
            TextView feature1 = (TextView) view.findViewById(R.id.feature_1);
            TextView feature2 = (TextView) view.findViewById(R.id.feature_2);
            TextView feature3 = (TextView) view.findViewById(R.id.feature_3);
            TextView feature4 = (TextView) view.findViewById(R.id.feature_4);
            TextView feature5 = (TextView) view.findViewById(R.id.feature_5);
            TextView feature6 = (TextView) view.findViewById(R.id.feature_5);
            this.examLogo = (ImageView) view.findViewById(R.id.exam_logo);
            this.actionButton = (TextView) view.findViewById(R.id.course_button);
            this.shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
            // Details and share are hidden once here, when the holder is created, and
            // onBindViewHolder never shows them again.
            this.detailsButton.setVisibility(View.GONE);
            this.shareLayout.setVisibility(View.GONE);
            // The cast requires the thumbnail's parent to be a LinearLayout. The height is
            // multiplied by 1.3 and truncated, so 155 px becomes 201. The negative size constants
            // survive unchanged: -1 becomes -1.3 and truncates to -1, and -2 becomes -2.6 and
            // truncates to -2.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) this.thumbnail.getLayoutParams();
            params1.height = (int) (params1.height * 1.3);
            params1.width = params1.width;
            this.thumbnail.setLayoutParams(params1);
        }
    }
}
