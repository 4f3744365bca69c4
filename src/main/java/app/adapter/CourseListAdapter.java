/*
 * Supplies the rows of a RecyclerView of courses in one of two modes fixed at construction. In
 * category mode only courses whose exam category matches are kept, and every row uses one card
 * layout. In all-courses mode a second layout is used, and null entries become empty placeholder
 * rows. getItemViewType picks a row type from the mode and the entry, onCreateViewHolder inflates
 * the matching layout, and CourseViewHolder looks up its child views once so onBindViewHolder can
 * fill in text, images, visibility and click listeners from each CourseModel on every bind.
 * AppConfig flags such as demo mode and live classes change which buttons each row shows, and
 * initiateNewBatchPayment either starts a purchase on the activity or opens a bottom sheet of
 * pricing plans.
 */
package app.adapter;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding;
import app.binding.LiveCourseBinding;
import app.view.callback.CourseSelectionView;
import app.view.callback.DynamicLinkListener;
import app.config.AppConfig;
import app.binding.PricingPlansBinding;
import app.binding.ExtraItemBinding;
import app.listeners.ClickHandler2;
import app.listeners.ClickDispatcher5;
import logging.Logger;
import app.util.AppUtils;
import views.ViewFinder;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ExampurStyleCourseActivity activity;
    public final CourseSelectionView listener;
    public final String examCategory;
    /**
     * Decides which layout and binding every row uses. It is false only from the filtering
     * constructor; the other two constructors set it to true.
     */
    public final boolean allCourses;
    /**
     * Checked against CourseModel.getId() in the non-demo branch for paid courses to choose how
     * the main button looks. The second and third constructors accept it as a raw List.
     */
    public final List<String> purchasedIds;
    public final DynamicLinkListener purchaseListener;

    /**
     * Category mode: the incoming list is copied into a new list that holds only the courses
     * AppUtils.matchesExamCategory accepts for examCategory. Later addCourses calls append to that
     * copy and leave the caller's list unchanged.
     */
    public CourseListAdapter(ExampurStyleCourseActivity exampurActivity, CourseSelectionView listener, List<CourseModel> courses, String examCategory, DynamicLinkListener purchaseListener, List<String> purchasedIds) {
        // This assignment has to come first because the loop below iterates this.courses. The list
        // passed in must therefore be non-null.
        this.courses = courses;
        this.activity = exampurActivity;
        this.listener = listener;
        this.examCategory = examCategory;
        allCourses = false;
        this.purchaseListener = purchaseListener;
        this.purchasedIds = purchasedIds;

        List<CourseModel> newCourse = new ArrayList<>();
        for (CourseModel model : this.courses) {
            if (AppUtils.matchesExamCategory(model.getExamCategory(), this.examCategory)){
                newCourse.add(model);
            }
        }
        // After the filter the adapter owns a separate list. For example, three courses of which
        // one matches leave a single row.
        this.courses = newCourse;
    }

    /**
     * All-courses mode with an empty list, so rows appear only once addCourses supplies them.
     */
    public CourseListAdapter(ExampurStyleCourseActivity exampurActivity, CourseSelectionView listener, DynamicLinkListener purchaseListener, List purchasedIds) {
        courses = new ArrayList<>();
        this.activity = exampurActivity;
        this.listener = listener;
        this.examCategory = "";
        allCourses = true;
        this.purchaseListener = purchaseListener;
        this.purchasedIds = purchasedIds;
    }

    /**
     * All-courses mode over the caller's own list rather than a copy. addCourses therefore appends
     * into that same list, so the list must support addAll, and any null elements in it become
     * placeholder rows.
     */
    public CourseListAdapter(ExampurStyleCourseActivity exampurActivity, CourseSelectionView listener, DynamicLinkListener purchaseListener, List list, List purchasedIds) {
        courses = list;
        this.activity = exampurActivity;
        this.listener = listener;
        this.examCategory = "";
        allCourses = true;
        this.purchaseListener = purchaseListener;
        this.purchasedIds = purchasedIds;
    }

    /**
     * Only the binding for the mode passed to the constructor is set; the other stays null. Code
     * must read the field that matches the mode the holder was built for.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {

        public CourseViewHolder(View view, Boolean allCourses) {
            super(view);
            if (allCourses) {
                liveBinding = bindLiveCourse(view);
            } else {
                courseBinding = bindListScreen(view);
            }
        }

        public LiveCourseBinding liveBinding;
        public ListScreenBinding courseBinding;

        // Binds the layout used when all courses are listed; throws for the first view that is missing
        private static LiveCourseBinding bindLiveCourse(View view) {
            // Views are looked up in a fixed order, and the first missing id throws, so a layout
            // that lacks several views reports only the first one.
            TextView courseButton = (TextView) ViewFinder.findChildViewById(view, R.id.course_button);
            if (courseButton == null) throw missingView(view, R.id.course_button);
            // The root of this layout must itself be a CardView, otherwise the cast throws
            // ClassCastException. The root is passed twice to the binding, once as the root and
            // once as the card.
            CardView cardView = (CardView) view;
            TextView courseInstallment = (TextView) ViewFinder.findChildViewById(view, R.id.course_installment);
            if (courseInstallment == null) throw missingView(view, R.id.course_installment);
            TextView coursePrice = (TextView) ViewFinder.findChildViewById(view, R.id.course_price);
            if (coursePrice == null) throw missingView(view, R.id.course_price);
            TextView emiButton = (TextView) ViewFinder.findChildViewById(view, R.id.emi_button);
            if (emiButton == null) throw missingView(view, R.id.emi_button);
            ImageView examLogo = (ImageView) ViewFinder.findChildViewById(view, R.id.exam_logo);
            if (examLogo == null) throw missingView(view, R.id.exam_logo);
            TextView feature1 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_1);
            if (feature1 == null) throw missingView(view, R.id.feature_1);
            TextView feature2 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_2);
            if (feature2 == null) throw missingView(view, R.id.feature_2);
            TextView feature3 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_3);
            if (feature3 == null) throw missingView(view, R.id.feature_3);
            TextView feature4 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_4);
            if (feature4 == null) throw missingView(view, R.id.feature_4);
            TextView feature5 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_5);
            if (feature5 == null) throw missingView(view, R.id.feature_5);
            TextView free = (TextView) ViewFinder.findChildViewById(view, R.id.free);
            if (free == null) throw missingView(view, R.id.free);
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.image) == null) throw missingView(view, R.id.image);
            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.linearlivetag) == null) throw missingView(view, R.id.linearlivetag);
            ImageView liveCourse = (ImageView) ViewFinder.findChildViewById(view, R.id.live_course);
            if (liveCourse == null) throw missingView(view, R.id.live_course);
            ImageView liveTag = (ImageView) ViewFinder.findChildViewById(view, R.id.livetag);
            if (liveTag == null) throw missingView(view, R.id.livetag);
            TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
            if (name == null) throw missingView(view, R.id.name);
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.share) == null) throw missingView(view, R.id.share);
            if ((ImageButton) ViewFinder.findChildViewById(view, R.id.share_button) == null) throw missingView(view, R.id.share_button);
            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
            if (shareLayout == null) throw missingView(view, R.id.share_layout);
            if ((TextView) ViewFinder.findChildViewById(view, R.id.share_tv) == null) throw missingView(view, R.id.share_tv);
            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.thumbnail);
            if (thumbnail == null) throw missingView(view, R.id.thumbnail);
            TextView viewDetails = (TextView) ViewFinder.findChildViewById(view, R.id.view_details);
            if (viewDetails == null) throw missingView(view, R.id.view_details);
            // The arguments are positional and must follow the order of the LiveCourseBinding
            // constructor. Swapping two views of the same type here would still compile but would
            // bind the wrong views.
            return new LiveCourseBinding(cardView, courseButton, cardView, courseInstallment, coursePrice, emiButton,
                    examLogo, feature1, feature2, feature3, feature4, feature5, free, liveCourse, liveTag, name,
                    shareLayout, thumbnail, viewDetails);
        }

        // Binds the layout used for a single exam category; throws for the first view that is missing
        private static ListScreenBinding bindListScreen(View view) {
            TextView courseButton = (TextView) ViewFinder.findChildViewById(view, R.id.course_button);
            if (courseButton == null) throw missingView(view, R.id.course_button);
            // In this layout the card is a child found by id, whereas in the all-courses layout
            // the root view is the card.
            CardView courseCardView = (CardView) ViewFinder.findChildViewById(view, R.id.course_cardview);
            if (courseCardView == null) throw missingView(view, R.id.course_cardview);
            TextView courseInstallment = (TextView) ViewFinder.findChildViewById(view, R.id.course_installment);
            if (courseInstallment == null) throw missingView(view, R.id.course_installment);
            TextView coursePrice = (TextView) ViewFinder.findChildViewById(view, R.id.course_price);
            if (coursePrice == null) throw missingView(view, R.id.course_price);
            TextView discountPercentage = (TextView) ViewFinder.findChildViewById(view, R.id.discount_percentage);
            if (discountPercentage == null) throw missingView(view, R.id.discount_percentage);
            TextView emiButton = (TextView) ViewFinder.findChildViewById(view, R.id.emi_button);
            if (emiButton == null) throw missingView(view, R.id.emi_button);
            ImageView examLogo = (ImageView) ViewFinder.findChildViewById(view, R.id.exam_logo);
            if (examLogo == null) throw missingView(view, R.id.exam_logo);
            TextView feature1 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_1);
            if (feature1 == null) throw missingView(view, R.id.feature_1);
            TextView feature2 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_2);
            if (feature2 == null) throw missingView(view, R.id.feature_2);
            TextView feature3 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_3);
            if (feature3 == null) throw missingView(view, R.id.feature_3);
            TextView feature4 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_4);
            if (feature4 == null) throw missingView(view, R.id.feature_4);
            TextView feature5 = (TextView) ViewFinder.findChildViewById(view, R.id.feature_5);
            if (feature5 == null) throw missingView(view, R.id.feature_5);
            LinearLayout frame = (LinearLayout) ViewFinder.findChildViewById(view, R.id.frame);
            if (frame == null) throw missingView(view, R.id.frame);
            TextView free = (TextView) ViewFinder.findChildViewById(view, R.id.free);
            if (free == null) throw missingView(view, R.id.free);
            ImageView liveCourse = (ImageView) ViewFinder.findChildViewById(view, R.id.live_course);
            if (liveCourse == null) throw missingView(view, R.id.live_course);
            ImageView liveTag = (ImageView) ViewFinder.findChildViewById(view, R.id.livetag);
            if (liveTag == null) throw missingView(view, R.id.livetag);
            TextView mrp = (TextView) ViewFinder.findChildViewById(view, R.id.mrp);
            if (mrp == null) throw missingView(view, R.id.mrp);
            TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
            if (name == null) throw missingView(view, R.id.name);
            ImageButton share = (ImageButton) ViewFinder.findChildViewById(view, R.id.share);
            if (share == null) throw missingView(view, R.id.share);
            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
            if (shareLayout == null) throw missingView(view, R.id.share_layout);
            TextView shareText = (TextView) ViewFinder.findChildViewById(view, R.id.share_tv);
            if (shareText == null) throw missingView(view, R.id.share_tv);
            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.thumbnail);
            if (thumbnail == null) throw missingView(view, R.id.thumbnail);
            TextView viewDetails = (TextView) ViewFinder.findChildViewById(view, R.id.view_details);
            if (viewDetails == null) throw missingView(view, R.id.view_details);
            // The root must be a LinearLayout for this cast to succeed. As above, the argument
            // order must match the ListScreenBinding constructor.
            return new ListScreenBinding((LinearLayout) view, courseButton, courseCardView, courseInstallment,
                    coursePrice, discountPercentage, emiButton, examLogo, feature1, feature2, feature3, feature4,
                    feature5, frame, free, liveCourse, liveTag, mrp, name, share, shareLayout, shareText,
                    thumbnail, viewDetails);
        }

        /**
         * The exception is returned rather than thrown, so each call site writes throw and the
         * compiler treats that branch as ending. The message carries the full resource name that
         * getResourceName gives for the id.
         */
        private static NullPointerException missingView(View view, int id) {
            String resourceName = view.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Backing list for getItemCount and for binding. Null entries are expected only in all-courses
     * mode, where they map to type 2. In category mode a null would get type 1 and be bound as a
     * course.
     */
    public List<CourseModel> courses;

    /**
     * Type codes: 0 is a course row in all-courses mode, 2 is a null entry in all-courses mode,
     * and 1 is every row in category mode. onCreateViewHolder relies on the same codes. For
     * example, allCourses true with [c1, null, c2] gives 0, 2, 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (allCourses) {
            if (courses.get(position) != null) {
                return 0;
            }
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The course is fetched before the type check, so for a type-2 row it is null and is not
        // used.
        final CourseModel courseModel = courses.get(position);

        // The type is recomputed from the list rather than read from the holder. Type 2 arises
        // only for null entries, so the later branches always get a non-null course.
        if (getItemViewType(position) == 2) {
            // rows for null items have nothing to bind
        } else if (allCourses) {
            // The cast holds because onCreateViewHolder builds a CourseViewHolder for types 0 and
            // 1. In this mode liveBinding is the binding that was set.
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            viewHolder.liveBinding.nameView.setText(courseModel.getCourseName());
            // The price shown comes from AppUtils.getDiscountedPrice, given the price, the price
            // without GST and false, and is then passed through AppUtils.formatPrice.
            viewHolder.liveBinding.priceView.setText(AppUtils.formatPrice(AppUtils.getDiscountedPrice(courseModel.getPrice(), courseModel.getPriceWithoutGst(), false)));
            viewHolder.liveBinding.feature1View.setText(courseModel.getCourseFeature1());
            viewHolder.liveBinding.feature2View.setText(courseModel.getCourseFeature2());
            viewHolder.liveBinding.feature3View.setText(courseModel.getCourseFeature3());
            viewHolder.liveBinding.feature4View.setText(courseModel.getCourseFeature4());
            viewHolder.liveBinding.feature5View.setText(courseModel.getCourseFeature5());
            // Only a getShowEmiPay() value of exactly 1 shows this control; any other value hides
            // it.
            viewHolder.liveBinding.installmentButton.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.liveBinding.installmentButton.setOnClickListener(new CourseActionClickListener2(this, courseModel, 0));
            // The check is written "1".equals(...) so a null isPaid counts as not paid and does
            // not throw; the label then reads "Buy with Installment".
            if ("1".equals(courseModel.getIsPaid())) {
                viewHolder.liveBinding.installmentButton.setText("Show Installment");
            } else {
                viewHolder.liveBinding.installmentButton.setText("Buy with Installment");
            }
            AppUtils.loadImage(activity, viewHolder.liveBinding.thumbnail, courseModel.getCourseThumbnail());
            // If the small logo is missing, the app_logo drawable is loaded in its place through
            // Glide with DiskCacheStrategy.ALL, so the logo view is never left empty.
            if (!AppUtils.isEmptyString(courseModel.getSmall_course_logo())) {
                viewHolder.liveBinding.examLogo.setVisibility(View.VISIBLE);
                AppUtils.loadImage(activity, viewHolder.liveBinding.examLogo, courseModel.getSmall_course_logo());
            } else {
                Glide.with(activity).load(R.drawable.app_logo)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into((ImageView) viewHolder.liveBinding.examLogo);

            }

            // The global live flag controls this view for every row in the same way, whatever the
            // course.
            if (AppConfig.isLiveEnabled()) {
                viewHolder.liveBinding.liveCourseView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.liveBinding.liveCourseView.setVisibility(View.GONE);
            }

            // Both GIFs are loaded on every bind, whether or not their views end up visible.
            Glide.with(activity).asGif().load(R.drawable.live_gif).into((ImageView) viewHolder.liveBinding.liveGif);
            Glide.with(activity).asGif().load(R.drawable.newbatch).into(viewHolder.liveBinding.newBatchGif);

            // When getGifdisplay is null or empty the visibility is not touched, so a recycled row
            // keeps what its previous course set. "0" hides the GIF and any other non-empty value
            // shows it.
            if (courseModel.getGifdisplay() != null && !courseModel.getGifdisplay().isEmpty()) {
                if ("0".equals(courseModel.getGifdisplay())) {
                    viewHolder.liveBinding.newBatchGif.setVisibility(View.GONE);
                } else {
                    viewHolder.liveBinding.newBatchGif.setVisibility(View.VISIBLE);
                }
            }
            // Only a price of "-10" together with isPaid "0" shows freeTag and hides emiButton;
            // every other combination does the reverse. The mode branches below may hide emiButton
            // again.
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                viewHolder.liveBinding.freeTag.setVisibility(View.VISIBLE);
                viewHolder.liveBinding.emiButton.setVisibility(View.GONE);

            } else {
                viewHolder.liveBinding.freeTag.setVisibility(View.GONE);
                viewHolder.liveBinding.emiButton.setVisibility(View.VISIBLE);

            }
            // In demo mode, a course flagged paid, or priced "0" or "-3", gets only the view
            // label. Any other course gets the demo button and the configured buy text. A null
            // price throws at the third test unless isPaid is "1", because the || stops at the
            // first match.
            if (AppConfig.isDemoMode()) {
                if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice()) || courseModel.getPrice().equals("-3")) {
                    Logger.log("1");
                    viewHolder.liveBinding.detailsButton.setVisibility(View.GONE);
                    viewHolder.liveBinding.emiButton.setVisibility(View.GONE);
                    viewHolder.liveBinding.courseButton.setText(activity.getResources().getString(R.string.view));

                } else {
                    viewHolder.liveBinding.emiButton.setVisibility(View.VISIBLE);
                    viewHolder.liveBinding.emiButton.setText(activity.getResources().getString(R.string.view_demo));
                    viewHolder.liveBinding.courseButton.setText(activity.getResources().getString(R.string.buy_now));
                    viewHolder.liveBinding.detailsButton.setVisibility(AppConfig.isButtonVisible() ? View.VISIBLE : View.GONE);
                    viewHolder.liveBinding.root.getContext();
                    // This replaces the buy_now text set two lines above, so the row ends up
                    // showing AppConfig.getBuyButtonText().
                    viewHolder.liveBinding.courseButton.setText(AppConfig.getBuyButtonText());
                    viewHolder.liveBinding.courseButton.setEnabled(true);
                }
            } else {
                // The button is made visible first so that a recycled row hidden for a "-3" course
                // appears again, unless this course also hits one of the "-3" checks below.
                viewHolder.liveBinding.courseButton.setVisibility(View.VISIBLE);
                // Unlike the checks above, getIsPaid().equals requires isPaid to be non-null here.
                if (courseModel.getIsPaid().equals("1")) {
                    // Paid and listed in purchasedIds: the button shows the configured text, and
                    // the details button depends on AppConfig.isButtonVisible. Paid but not
                    // listed: the button shows the view_course text and details are hidden. For
                    // example, isPaid "1", an id in the list and price "-3" hide the button
                    // entirely.
                    if (purchasedIds.contains(courseModel.getId())) {
                        if (courseModel.getPrice().equals("-3")) {
                            viewHolder.liveBinding.courseButton.setVisibility(View.GONE);
                        }
                        viewHolder.liveBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                        viewHolder.liveBinding.root.getContext();
                        viewHolder.liveBinding.courseButton.setText(AppConfig.getBuyButtonText());
                        viewHolder.liveBinding.courseButton.setEnabled(true);
                        viewHolder.liveBinding.detailsButton.setVisibility(AppConfig.isButtonVisible() ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolder.liveBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                        viewHolder.liveBinding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                        viewHolder.liveBinding.detailsButton.setVisibility(View.GONE);
                    }
                    // emiButton is hidden in both paid cases, overriding the free-tag rule above.
                    viewHolder.liveBinding.emiButton.setVisibility(View.GONE);
                } else {
                    // Unpaid courses follow the same path as purchased ones: "-3" hides the
                    // button, otherwise the configured text and an optional details button are
                    // shown.
                    viewHolder.liveBinding.emiButton.setVisibility(View.GONE);
                    if (courseModel.getPrice().equals("-3")) {
                        viewHolder.liveBinding.courseButton.setVisibility(View.GONE);
                    }
                    viewHolder.liveBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                    viewHolder.liveBinding.root.getContext();
                    viewHolder.liveBinding.courseButton.setText(AppConfig.getBuyButtonText());
                    viewHolder.liveBinding.courseButton.setEnabled(true);
                    viewHolder.liveBinding.detailsButton.setVisibility(AppConfig.isButtonVisible() ? View.VISIBLE : View.GONE);
                }
            }
            // This is set after all the branches so every row carries the same details label,
            // whatever the branch.
            viewHolder.liveBinding.detailsButton.setText(activity.getResources().getString(R.string.view_details));

            // New listeners are created on every bind so that a recycled row captures its current
            // course. Each listener gets this adapter, the course and an integer code, and
            // controls that share a listener class differ only in that code.
            viewHolder.liveBinding.freeTag.setOnClickListener(new CourseOptionListener(this, courseModel, 0));

            viewHolder.liveBinding.emiButton.setOnClickListener(new CourseActionClickListener2(this, courseModel, 2));

            viewHolder.liveBinding.courseButton.setOnClickListener(new CourseActionClickListener2(this, courseModel, 1));

            viewHolder.liveBinding.detailsButton.setOnClickListener(new CourseOptionListener(this, courseModel, 1));

            viewHolder.liveBinding.liveCourseView.setOnClickListener(new CourseActionClickListener2(this, courseModel, 3));

            viewHolder.liveBinding.shareLayout.setOnClickListener(new CourseActionListener(this, courseModel, 1));

            // The card click receives the holder and code 7, not the course.
            viewHolder.liveBinding.cardView.setOnClickListener(new ClickDispatcher5(viewHolder, 7));

            // getLiveClassCount must be null or an integer string, because a non-numeric value
            // makes Integer.parseInt throw NumberFormatException during the bind. A null count or
            // a value of 0 or less hides the GIF.
            if (courseModel.getLiveClassCount() != null && Integer.parseInt(courseModel.getLiveClassCount()) > 0)
                viewHolder.liveBinding.liveGif.setVisibility(View.VISIBLE);
            else viewHolder.liveBinding.liveGif.setVisibility(View.GONE);

        } else {
            // Category mode applies the same data through ListScreenBinding's fields. For example,
            // the formatted discounted price goes to dateView, and features one to five go to
            // statusView, actionView, noteView, footerView and listView.
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            ((TextView) viewHolder.courseBinding.captionView).setText(courseModel.getCourseName());
            ((TextView) viewHolder.courseBinding.dateView).setText(AppUtils.formatPrice(AppUtils.getDiscountedPrice(courseModel.getPrice(), courseModel.getPriceWithoutGst(), false)));
            ((TextView) viewHolder.courseBinding.statusView).setText(courseModel.getCourseFeature1());
            ((TextView) viewHolder.courseBinding.actionView).setText(courseModel.getCourseFeature2());
            ((TextView) viewHolder.courseBinding.noteView).setText(courseModel.getCourseFeature3());
            ((TextView) viewHolder.courseBinding.footerView).setText(courseModel.getCourseFeature4());
            ((TextView) viewHolder.courseBinding.listView).setText(courseModel.getCourseFeature5());
            ((TextView) viewHolder.courseBinding.subtitleView).setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
            // An MRP that is null, empty or "0" hides both MRP views. For example, mrp "1200" with
            // price "999" puts formatPrice("1200") plus a space, struck through, in labelView, and
            // AppUtils.getDiscountPercentage("1200", "999") in timeView.
            if (AppUtils.isEmptyString(courseModel.getMrp()) || Objects.equals(courseModel.getMrp(), "0")) {
                ((TextView) viewHolder.courseBinding.labelView).setVisibility(View.GONE);
                ((TextView) viewHolder.courseBinding.timeView).setVisibility(View.GONE);
            } else {
                ((TextView) viewHolder.courseBinding.labelView).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.courseBinding.timeView).setVisibility(View.VISIBLE);
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                ((TextView) viewHolder.courseBinding.labelView).setText(AppUtils.formatPrice(courseModel.getMrp()) + " ", TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) ((TextView) viewHolder.courseBinding.labelView).getText();
                // The span runs from 0 to the full length, so the trailing space is struck through
                // too. SPAN_EXCLUSIVE_EXCLUSIVE stops text added at either end from being pulled
                // into the span.
                spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ((TextView) viewHolder.courseBinding.labelView).getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) viewHolder.courseBinding.timeView).setText(AppUtils.getDiscountPercentage(courseModel.getMrp(), courseModel.getPrice()));
            }
            ((TextView) viewHolder.courseBinding.subtitleView).setOnClickListener(new CourseOptionListener(this, courseModel, 2));
            // The same null-tolerant rule as in all-courses mode decides between the two
            // installment labels.
            if ("1".equals(courseModel.getIsPaid())) {
                ((TextView) viewHolder.courseBinding.subtitleView).setText("Show Installment");
            } else {
                ((TextView) viewHolder.courseBinding.subtitleView).setText("Buy with Installment");
            }
            AppUtils.loadImage(activity, (ImageView) viewHolder.courseBinding.iconTwo, courseModel.getCourseThumbnail());
            // When the small logo is missing, category mode hides the logo view; all-courses mode
            // loads the app logo instead.
            if (!AppUtils.isEmptyString(courseModel.getSmall_course_logo())) {
                viewHolder.courseBinding.avatarImage.setVisibility(View.VISIBLE);
                AppUtils.loadImage(activity, viewHolder.courseBinding.avatarImage, courseModel.getSmall_course_logo());
            } else {
                viewHolder.courseBinding.avatarImage.setVisibility(View.GONE);
            }

            if (AppConfig.isLiveEnabled()) {
                viewHolder.courseBinding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.courseBinding.footerLayout.setVisibility(View.GONE);
            }

            Glide.with(activity).asGif().load(R.drawable.live_gif).into((ImageView) viewHolder.courseBinding.imageTwo);
            Glide.with(activity).asGif().load(R.drawable.newbatch).into((ImageView) viewHolder.courseBinding.imageThree);
            // This is the same free-course rule as above: price "-10" with isPaid "0" shows
            // listTwo and hides priceView.
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                ((TextView) viewHolder.courseBinding.listTwo).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.courseBinding.priceView).setVisibility(View.GONE);

            } else {
                ((TextView) viewHolder.courseBinding.listTwo).setVisibility(View.GONE);
                ((TextView) viewHolder.courseBinding.priceView).setVisibility(View.VISIBLE);

            }
            // The demo split matches all-courses mode. The view-only cases also hide priceView,
            // and the other cases turn priceView into the demo button.
            if (AppConfig.isDemoMode()) {
                if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice()) || courseModel.getPrice().equals("-3")) {
                    Logger.log("1");
                    viewHolder.courseBinding.inputField.setVisibility(View.GONE);
                    ((TextView) viewHolder.courseBinding.priceView).setVisibility(View.GONE);
                    viewHolder.courseBinding.titleText.setText(activity.getResources().getString(R.string.view));

                } else {
                    ((TextView) viewHolder.courseBinding.priceView).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.courseBinding.priceView).setText(activity.getResources().getString(R.string.view_demo));
                    viewHolder.courseBinding.titleText.setText(activity.getResources().getString(R.string.buy_now));
                    viewHolder.courseBinding.inputField.setVisibility(AppConfig.isButtonVisible() ? View.VISIBLE : View.GONE);
                    viewHolder.courseBinding.headerLayout.getContext();
                    // This overrides the buy_now text just set, so the configured buy text is what
                    // appears.
                    viewHolder.courseBinding.titleText.setText(AppConfig.getBuyButtonText());
                    viewHolder.courseBinding.titleText.setEnabled(true);
                }
            } else {
                // Visibility is restored before the "-3" checks so that a recycled row does not
                // stay hidden.
                viewHolder.courseBinding.titleText.setVisibility(View.VISIBLE);
                // isPaid must be non-null here, because equals is called on it directly.
                if (courseModel.getIsPaid().equals("1")) {
                    if (purchasedIds.contains(courseModel.getId())) {
                        if (courseModel.getPrice().equals("-3")) {
                            viewHolder.courseBinding.titleText.setVisibility(View.GONE);
                        }
                        viewHolder.courseBinding.titleText.setBackgroundResource(R.drawable.buy_now);
                        viewHolder.courseBinding.headerLayout.getContext();
                        viewHolder.courseBinding.titleText.setText(AppConfig.getBuyButtonText());
                        viewHolder.courseBinding.titleText.setEnabled(true);
                        viewHolder.courseBinding.inputField.setVisibility(AppConfig.isButtonVisible() ? View.VISIBLE : View.GONE);
                    } else {
                        // A paid course that is not in purchasedIds shows the view_course text
                        // with details hidden.
                        viewHolder.courseBinding.titleText.setText(activity.getResources().getString(R.string.view_course));
                        viewHolder.courseBinding.inputField.setVisibility(View.GONE);
                    }
                    ((TextView) viewHolder.courseBinding.priceView).setVisibility(View.GONE);
                } else {
                    ((TextView) viewHolder.courseBinding.priceView).setVisibility(View.GONE);
                    if (courseModel.getPrice().equals("-3")) {
                        viewHolder.courseBinding.titleText.setVisibility(View.GONE);
                    }
                    // For unpaid courses a price of "-3" hides titleText; otherwise the configured
                    // buy text is shown with an optional details button.
                    viewHolder.courseBinding.titleText.setBackgroundResource(R.drawable.buy_now);
                    viewHolder.courseBinding.headerLayout.getContext();
                    viewHolder.courseBinding.titleText.setText(AppConfig.getBuyButtonText());
                    viewHolder.courseBinding.titleText.setEnabled(true);
                    viewHolder.courseBinding.inputField.setVisibility(AppConfig.isButtonVisible() ? View.VISIBLE : View.GONE);
                }
            }
            // This runs after every branch, so the details label is the same on every row.
            viewHolder.courseBinding.inputField.setText(activity.getResources().getString(R.string.view_details));

            ((TextView) viewHolder.courseBinding.listTwo).setOnClickListener(new CourseOptionListener(this, courseModel, 0));
            ((TextView) viewHolder.courseBinding.priceView).setOnClickListener(new CourseActionClickListener2(this, courseModel, 2));

            // The all-courses main button gets CourseActionClickListener2 with code 1; this one
            // gets CourseOptionListener with code 3 instead.
            viewHolder.courseBinding.titleText.setOnClickListener(new CourseOptionListener(this, courseModel, 3));

            viewHolder.courseBinding.inputField.setOnClickListener(new CourseOptionListener(this, courseModel, 1));

            // The live footer uses the same listener class and code, 3, as the live view in
            // all-courses mode.
            viewHolder.courseBinding.footerLayout.setOnClickListener(new CourseActionClickListener2(this, courseModel, 3));

            ((CardView) viewHolder.courseBinding.cardContainer).setOnClickListener(new ClickHandler2(viewHolder, 14));

            // Integer.parseInt throws NumberFormatException on a non-numeric live class count,
            // just as in all-courses mode.
            if (courseModel.getLiveClassCount() != null && Integer.parseInt(courseModel.getLiveClassCount()) > 0)
                ((ImageView) viewHolder.courseBinding.imageTwo).setVisibility(View.VISIBLE);
            else ((ImageView) viewHolder.courseBinding.imageTwo).setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the placeholder row of a null entry. It keeps no view references, and
     * onBindViewHolder writes nothing to it.
     */
    public static final class ExtraViewHolder extends RecyclerView.ViewHolder {
        public ExtraViewHolder(ExtraItemBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, so each placeholder takes up its own position.
        return courses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the all-courses layout and type 2 the extra item. Any other code, in
        // practice 1 from category mode, gets the category layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_all_course_exampur, parent, false);
            // The binding is chosen from allCourses, not from viewType. The layout inflated here
            // must therefore match the binding that mode selects, or the lookups throw.
            return new CourseViewHolder(view, allCourses);
        } else if (viewType == 2) {
            return new ExtraViewHolder(ExtraItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } else {
            // The holder is again built from allCourses; for type 1 that is false, so
            // bindListScreen reads this layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course_exampur, parent, false);
            return new CourseViewHolder(view, allCourses);
        }
    }

    /**
     * New courses are appended without the exam-category filter, even in category mode.
     * notifyDataSetChanged then rebinds every row. With the third constructor this also changes
     * the caller's list.
     */
    public void addCourses(List<CourseModel> courses) {
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    public void initiateNewBatchPayment(CourseModel item) {
        // The price must parse as an int, or Integer.parseInt throws NumberFormatException. Zero
        // and negative prices such as "-10" or "-3" get the invalid-price toast; "499" goes on to
        // a purchase.
        if (Integer.parseInt(item.getPrice()) > 0) {
            if (AppUtils.isEmptyList(item.getPricingPlans())) {
                // With no pricing plans, the purchase starts at once on the activity with "-1" as
                // the second argument.
                activity.initiatePurchase(item, "-1");
            } else {
                // Let the user pick one of the course's pricing plans in a bottom sheet
                CoursePricingAdapter coursePricingAdapter = new CoursePricingAdapter(item, activity);
                // The new dialog is stored on the activity's field, replacing any earlier dialog
                // kept there.
                activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                PricingPlansBinding binding = PricingPlansBinding.inflate(activity.getLayoutInflater());
                activity.bottomSheetDialog.setContentView(binding.getRoot());
                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
                ((RecyclerView) binding.recyclerView).setAdapter(coursePricingAdapter);
                // The sheet holds a vertical list of the course's plans, driven by
                // CoursePricingAdapter.
                if (!activity.bottomSheetDialog.isShowing()) activity.bottomSheetDialog.show();
            }
        } else Toast.makeText(activity, activity.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
    }
}
