/*
 * Lists a teacher's paid courses in cards built from the element_course layout. The holder finds
 * each view by id once, and the share area is hidden in every row. Binding fills the name, five
 * feature lines, the thumbnail, the exam logo and an animated live icon. It then picks the main
 * button's text from the course's paid flag and price, and attaches four click listeners that
 * capture this adapter and the row's model or position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.callback.TeacherPaidCourseView;
import app.helper.AppHelper;
import app.listeners.OptionClickListener;
import inflater.ViewInflater;
import app.util.AppUtils;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import java.util.List;

public final class TeacherCourseAdapter extends RecyclerView.Adapter {
    public List<TeacherPaidCourseModel> courses;
    public TeacherPaidCourseView listener;
    public Context context;
    public TeacherDetailsActivity activity;

    /**
     * getItemViewType reads this flag for every position, so all rows share one view type: 0 while
     * it is true, 1 while it is false.
     */
    public boolean paidFirst = true;

    public TeacherCourseAdapter(Context context, TeacherPaidCourseView listener, List<TeacherPaidCourseModel> courses, TeacherDetailsActivity activity) {
        this.courses = courses;
        this.context = context;
        this.listener = listener;
        this.context.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        this.activity=activity;
    }

    @Override
    public final int getItemCount() {
        return courses.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate element_course with attachToRoot false, because the RecyclerView
        // attaches each row itself.
        return viewType == 0 ?
                new TeacherCourseHolder(ViewInflater.inflate(parent, R.layout.element_course, parent, false))
                : new TeacherCourseHolder(ViewInflater.inflate(parent, R.layout.element_course, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TeacherCourseHolder viewHolder = (TeacherCourseHolder) holder;
        TeacherPaidCourseModel model = courses.get(position);
        viewHolder.name.setText(model.getCourseName());
        viewHolder.feature1.setText(model.getCourseFeature1());
        viewHolder.feature2.setText(model.getCourseFeature2());
        viewHolder.feature3.setText(model.getCourseFeature3());
        viewHolder.feature4.setText(model.getCourseFeature4());
        viewHolder.feature5.setText(model.getCourseFeature5());
        // Both images load through AppUtils with the activity, so each row's images follow that
        // activity.
        AppUtils.loadImage(activity, viewHolder.thumbnail, model.getCourseThumbnail());
        AppUtils.loadImage(activity, viewHolder.examLogo, model.getExamLogo());
        // Glide.with(activity) ties the GIF request to the activity's lifecycle. Each row plays
        // the same bundled live animation, whatever its model.
        Glide.with(activity).asGif()
                .load(R.drawable.live_gif)
                .into(viewHolder.liveCourseIcon);
        // The button reads "view course" and details are hidden when isPaid is 1 or the price is
        // exactly "0". For example, isPaid 0 with price "499" shows the buy text and the details
        // link. Rows are recycled, so both branches set the details visibility to clear state left
        // by an earlier row.
        if (1 == model.getIsPaid() || "0".equals(model.getPrice())) {
            viewHolder.courseButton.setText(activity.getResources().getString(R.string.view_course));
            viewHolder.viewDetails.setVisibility(View.GONE);
        }
        else {
            viewHolder.itemView.getContext();
            viewHolder.courseButton.setText(AppHelper.getBuyButtonText());
            viewHolder.courseButton.setEnabled(true);
            viewHolder.viewDetails.setVisibility(View.VISIBLE);
        }

        // New listeners are made on every bind so each one captures the model now shown in this
        // row.
        viewHolder.courseButton.setOnClickListener(new EmptyExamFragment(this,model));
        viewHolder.viewDetails.setOnClickListener(new TeacherPaidCourseClickListener(this,model));
        // The share listener captures the position at bind time, not the model, along with the
        // code 8.
        viewHolder.shareLayout.setOnClickListener(new OptionClickListener(this, position, 8));
        viewHolder.courseCardView.setOnClickListener(new CourseCardClickListener(this, model));
    }

    @Override
    public final int getItemViewType(int position) {
        return paidFirst ? 0 : 1;
    }

    public final class TeacherCourseHolder extends RecyclerView.ViewHolder {
        public CardView courseCardView;
        public ImageView thumbnail, liveCourseIcon ,examLogo;
        public TextView name, viewDetails , courseButton;
        public TextView feature1,feature2,feature3,feature4,feature5;
        public LinearLayout shareLayout;

        public TeacherCourseHolder(View view) {
            super(view);

            // findViewById returns null for an id the layout lacks. Only shareLayout is used in
            // this constructor, so a missing share_layout throws here, while any other missing
            // view fails later in onBindViewHolder.
            courseCardView = (CardView) view.findViewById(R.id.course_cardview);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            liveCourseIcon = (ImageView) view.findViewById(R.id.live_course);
            name = (TextView) view.findViewById(R.id.name);
            viewDetails = (TextView)view.findViewById(R.id.view_details);
            feature1 = (TextView)view.findViewById(R.id.feature_1);
            feature2 = (TextView)view.findViewById(R.id.feature_2);
            feature3 = (TextView) view.findViewById(R.id.feature_3);
            feature4 = (TextView) view.findViewById(R.id.feature_4);
            feature5 = (TextView) view.findViewById(R.id.feature_5);
            feature5 = (TextView) view.findViewById(R.id.feature_5);
            examLogo = (ImageView)view.findViewById(R.id.exam_logo);
            courseButton = (TextView)view.findViewById(R.id.course_button);
            shareLayout = (LinearLayout)view.findViewById(R.id.share_layout);
            // The share area is hidden when each holder is created, and binding never shows it
            // again.
            shareLayout.setVisibility(View.GONE);

        }

    }
}
