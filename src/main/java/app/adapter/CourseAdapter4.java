/*
 * Lists Google Drive course models as cards, either for a course screen or for a teacher's details
 * screen. Each constructor fixes the mode: the course constructor may filter the list by a
 * sub-exam category and leaves isTeacherMode false, while the teacher constructor shows the list
 * unfiltered with isTeacherMode true. Binding fills the title, teacher name and images, picks the
 * purchased or buy state from the model, and routes button, details, card and share clicks to
 * listener objects that receive this adapter. The context field is shared by both modes for
 * resources and image loading.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import app.view.callback.GoogleDriveCourseView;
import app.common.CommonUtils;
import app.listeners.ClickHandler;
import app.listeners.CoursePaymentActivity;
import app.listeners.ItemClickListener;
import app.util.AppUtils;
import inflater.ViewInflater;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CourseAdapter4 extends RecyclerView.Adapter {
    /**
     * Both constructors set this field, so both activity types must be assignable to
     * CoursePaymentActivity; it is used for images, Glide and string resources.
     */
    public CoursePaymentActivity context;
    public List<GoogleDriveCourseModel> courses;
    public boolean isTeacherMode;
    public GoogleDriveCourseView presenter;
    public boolean showShare;
    public GoogleDriveCourseActivity activity;
    /**
     * Stays empty unless the course constructor sets it; the teacher constructor leaves it empty.
     */
    public String subExamCategory = "";
    public TeacherDetailsActivity teacherActivity;

    /**
     * Course-screen constructor; teacherActivity stays null, and str must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public CourseAdapter4(GoogleDriveCourseActivity googleDriveCourseActivity, GoogleDriveCourseView googleDriveCourseInterface, List list, String str) {
        this.courses = list;
        this.activity = googleDriveCourseActivity;
        this.presenter = googleDriveCourseInterface;
        this.isTeacherMode = false;
        this.subExamCategory = str;
        this.context = googleDriveCourseActivity;
        // When str is non-empty, courses is replaced by a new list holding only the models whose
        // sub-exam category equals str, ignoring case. With str "Mains", models tagged "mains" or
        // "MAINS" stay and "Advanced" is dropped. With an empty str the caller's list is kept as
        // given. A model with a null category throws here.
        if (!str.equalsIgnoreCase("")) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                GoogleDriveCourseModel googleDriveCourseModel = (GoogleDriveCourseModel) it.next();
                if (googleDriveCourseModel.getSubExamCategory().equalsIgnoreCase(this.subExamCategory)) {
                    if (!this.subExamCategory.isEmpty() && googleDriveCourseModel.getSubExamCategory().equalsIgnoreCase(this.subExamCategory)) {
                        arrayList.add(googleDriveCourseModel);
                    } else if (this.subExamCategory.isEmpty()) {
                        arrayList.add(googleDriveCourseModel);
                    }
                }
            }
            this.courses = arrayList;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseHolder courseHolder = (CourseHolder) viewHolder;
        GoogleDriveCourseModel googleDriveCourseModel = this.courses.get(position);
        courseHolder.name.setText(googleDriveCourseModel.getTitle());
        courseHolder.teacherLabel.setText(String.format("by %s", googleDriveCourseModel.getTeacherName()));
        courseHolder.teacherName.setText(googleDriveCourseModel.getTeacherName());
        AppUtils.loadImage(this.context, courseHolder.teacherImage, googleDriveCourseModel.getTeacherImage());
        AppUtils.loadImage(this.context, courseHolder.thumbnail, googleDriveCourseModel.getThumbnail());
        AppUtils.loadImage(this.context, courseHolder.examLogo, googleDriveCourseModel.getExamLogo());
        // The live badge animation is loaded as a GIF on every bind, whatever the model holds.
        Glide.with(this.context).asGif().load(R.drawable.live_gif).into(courseHolder.liveBadge);
        // isPaid is turned into a string first, so the test works whether the getter returns a
        // number or text. The course counts as owned when isPaid is "1" or the price is exactly
        // "0"; a price of "0.00" still shows the buy label.
        if ("1".equals(String.valueOf(googleDriveCourseModel.getIsPaid())) || "0".equals(googleDriveCourseModel.getPrice())) {
            courseHolder.courseButton.setText(this.context.getResources().getText(R.string.purchased));
            courseHolder.viewDetails.setVisibility(View.GONE);
        } else {
            courseHolder.itemView.getContext();
            courseHolder.courseButton.setText(CommonUtils.getBuyLabel());
            courseHolder.courseButton.setEnabled(true);
            courseHolder.viewDetails.setVisibility(View.VISIBLE);
        }
        // Each listener receives this adapter plus the bound model, except the card listener,
        // which receives the position instead.
        courseHolder.courseButton.setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, googleDriveCourseModel, 28));
        courseHolder.viewDetails.setOnClickListener(new ClickHandler(this, googleDriveCourseModel, 21));
        courseHolder.courseCard.setOnClickListener(new ItemClickListener(this, position, 5));
        courseHolder.shareLayout.setOnClickListener(new CourseItemClickListener(this, googleDriveCourseModel));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CourseHolder courseHolder;
        // Both view types inflate element_google_drive_course; since isTeacherMode is fixed per
        // constructor, every row of one adapter shares one type.
        if (viewType == 0) {
            courseHolder = new CourseHolder(ViewInflater.inflate(viewGroup, R.layout.element_google_drive_course, viewGroup, false));
        } else {
            courseHolder = new CourseHolder(ViewInflater.inflate(viewGroup, R.layout.element_google_drive_course, viewGroup, false));
        }
        return courseHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.courses.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Returns 0 in teacher mode and 1 otherwise; the position is not used.
        return this.isTeacherMode ? 0 : 1;
    }

    /**
     * Teacher-screen constructor: no filtering is done, activity stays null, and showShare is set
     * to true.
     */
    public CourseAdapter4(TeacherDetailsActivity teacherDetailsActivity, GoogleDriveCourseView googleDriveCourseInterface, List list) {
        this.courses = list;
        this.teacherActivity = teacherDetailsActivity;
        this.context = teacherDetailsActivity;
        this.presenter = googleDriveCourseInterface;
        this.isTeacherMode = true;
        this.showShare = true;
    }

    /**
     * Holds the views of one course row; the share layout starts GONE in every new holder, and
     * binding does not change it.
     */
    public final class CourseHolder extends RecyclerView.ViewHolder {
        public CardView courseCard;
        public ImageView thumbnail, liveBadge, examLogo;
        public TextView name, teacherLabel, teacherName, viewDetails, courseButton;
        public CircleImageView teacherImage;
        public LinearLayout shareLayout;

        public CourseHolder(View view) {
            super(view);
            this.courseCard = (CardView) view.findViewById(R.id.course_cardview);
            CardView cardView = (CardView) view.findViewById(R.id.teacher_card);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.liveBadge = (ImageView) view.findViewById(R.id.live_course);
            this.name = (TextView) view.findViewById(R.id.name);
            this.teacherLabel = (TextView) view.findViewById(R.id.teacher);
            this.teacherName = (TextView) view.findViewById(R.id.teacher_name);
            this.teacherImage = (CircleImageView) view.findViewById(R.id.teacher_image);
            this.viewDetails = (TextView) view.findViewById(R.id.view_details);
            TextView textView = (TextView) view.findViewById(R.id.feature_1);
            TextView textView2 = (TextView) view.findViewById(R.id.feature_2);
            TextView textView3 = (TextView) view.findViewById(R.id.feature_3);
            TextView textView4 = (TextView) view.findViewById(R.id.feature_4);
            TextView textView5 = (TextView) view.findViewById(R.id.feature_5);
            TextView textView6 = (TextView) view.findViewById(R.id.feature_5);
            this.examLogo = (ImageView) view.findViewById(R.id.exam_logo);
            this.courseButton = (TextView) view.findViewById(R.id.course_button);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.share_layout);
            this.shareLayout = linearLayout;
            linearLayout.setVisibility(View.GONE);
        }
    }
}
