/*
 * Lists courses as cards and draws null entries in the list as loading rows. getItemViewType
 * returns 1 for a null entry and 0 otherwise, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only the course cards. Courses arrive through addCourses, which appends
 * to the list and redraws every row. Each click on a card goes to a listener object built with
 * this adapter, or the binding, and the bound course. Which of the buy, demo, details and
 * view-course buttons show depends on the course's paid flag, the constructor's showActions and
 * app-wide settings.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseCardBinding2;
import app.common.CommonUtils;
import app.binding.ExtraItemBinding;
import app.listeners.ClickDispatcher4;
import app.util.AppUtils;
import app.view.callback.DynamicLinkListener;
import inflater.ViewInflater;

import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

public final class CourseAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only constructor sets this to false, so unpaid courses show the details button while it
     * keeps that value.
     */
    public final boolean hideDetails;
    public final boolean showActions;
    public final CourseListener listener;
    /**
     * May contain null entries; each null is shown as a loading row rather than a course.
     */
    public List<CourseModel> courses;

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseCardBinding2 binding;
        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on every bind of that holder.
            this.binding = CourseCardBinding2.bind(itemView);
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            ExtraItemBinding.bind(itemView);
        }
    }

    public interface CourseListener extends DynamicLinkListener {
        public void onDetailsClicked(CourseModel course);

        public void onCourseClicked(CourseModel course);

        public void onCourseShared(CourseModel course);

        public void onDemoClicked(CourseModel course);
    }

    public CourseAdapter3(
            CourseAdapter3.CourseListener listener,
            boolean showActions) {
        // A null listener fails here, at construction, rather than later on a click.
        CommonUtils.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.showActions = showActions;
        this.hideDetails = false;
        // Starts empty; rows appear only after addCourses.
        this.courses = new ArrayList();
    }

    public final void addCourses(@NonNull List<? extends CourseModel> data) {
        CommonUtils.checkNotNullParameter(data, "data");
        // Appends without removing existing items or checking for duplicates, and
        // notifyDataSetChanged rebinds every row; adding twenty courses to forty leaves sixty
        // rows, all redrawn.
        this.courses.addAll(data);
        this.notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            CourseModel model = this.courses.get(position);
            // Course view types are only created for non-null entries, so this check holds as long
            // as the list is not changed without a notify call.
            CommonUtils.checkNotNull(model);
            ((TextView) courseViewHolder.binding.titleView).setText(model.getCourseName());
            courseViewHolder.binding.titleView.setSelected(false);
            AppUtils.loadImage(((View) courseViewHolder.binding.rootView).getContext(),
                    courseViewHolder.binding.imageView, model.getCourseThumbnail());
            // The price layout is hidden on every bind, for paid and unpaid courses alike.
            courseViewHolder.binding.priceLayout.setVisibility(View.GONE);

            // Each button's visibility is set in both branches because holders are recycled. An
            // isPaid of "0" shows buy only if showActions is set, demo only if the demo setting is
            // on, and details. Any other value shows only the view-course button.
            if (CommonUtils.areEqual(model.getIsPaid(), "0")) {
                courseViewHolder.binding.buyButton
                        .setVisibility(this.showActions ? View.VISIBLE : View.GONE);
                if (CommonUtils.isCourseDemoEnabled()) {
                    courseViewHolder.binding.viewDemoButton.setVisibility(View.VISIBLE);
                } else {
                    courseViewHolder.binding.viewDemoButton.setVisibility(View.GONE);
                }
                ((View) courseViewHolder.binding.viewDetailButton).setVisibility(this.hideDetails ? View.GONE : View.VISIBLE);
                ((View) courseViewHolder.binding.viewCourseButton).setVisibility(View.GONE);
            } else {
                courseViewHolder.binding.buyButton.setVisibility(View.GONE);
                courseViewHolder.binding.viewDemoButton.setVisibility(View.GONE);
                ((View) courseViewHolder.binding.viewDetailButton).setVisibility(View.GONE);
                ((View) courseViewHolder.binding.viewCourseButton).setVisibility(View.VISIBLE);
            }

            // The new-batch GIF appears only when gifdisplay is exactly "1"; a null, empty or
            // other value hides the tag. The hiding is repeated in both else branches so a
            // recycled card drops an old tag.
            if (!AppUtils.isNullOrEmpty(model.getGifdisplay())) {
                if (model.getGifdisplay().equals("1")) {
                    Glide.with(((View) courseViewHolder.binding.rootView).getContext())
                            .asGif()
                            .load(R.drawable.newbatch)
                            .into(courseViewHolder.binding.newBatchTagView);
                    courseViewHolder.binding.newBatchTagView.setVisibility(View.VISIBLE);
                } else {
                    courseViewHolder.binding.newBatchTagView.setVisibility(View.GONE);
                }
            } else {
                courseViewHolder.binding.newBatchTagView.setVisibility(View.GONE);
            }

            boolean showEmiPay;
            // Only a value of exactly 1 shows the installment button; 0 or any other number hides
            // it.
            if (model.getShowEmiPay() == 1) {
                showEmiPay = true;
            } else {
                showEmiPay = false;
            }
            courseViewHolder.binding.installmentButton
                    .setVisibility(showEmiPay ? View.VISIBLE : View.GONE);

            ((Button) courseViewHolder.binding.installmentButton).setOnClickListener(new CourseClickListener2(courseViewHolder.binding, model));
            ((View) courseViewHolder.binding.viewCourseButton)
                    .setOnClickListener(new CourseClickListener4(
                            this,
                            model,
                            1));
            ((View) courseViewHolder.binding.rootView).getContext();
            ((Button) courseViewHolder.binding.buyButton)
                    .setText(CommonUtils.getBuyButtonText());
            // The buy text and enabled state are reset on each bind, so a holder reused from
            // another course starts from the same state.
            courseViewHolder.binding.buyButton.setEnabled(true);
            // The same listener classes serve several buttons and are told apart by their final
            // argument: CourseBuyListener gets 0 for buy and 1 for share, CourseClickListener4
            // gets 1 for view-course and 0 for details.
            courseViewHolder.binding.buyButton
                    .setOnClickListener(new CourseBuyListener(
                            this,
                            model,
                            0));
            courseViewHolder.binding.viewDemoButton
                    .setOnClickListener(new ClickDispatcher4(
                            this,
                            model,
                            19));
            ((View) courseViewHolder.binding.viewDetailButton)
                    .setOnClickListener(new CourseClickListener4(
                            this,
                            model,
                            0));

            // Share visibility follows an app-wide setting, but its click listener is attached
            // either way.
            if (CommonUtils.isCourseShareEnabled()) {
                ((View) courseViewHolder.binding.shareLayout).setVisibility(View.VISIBLE);
            } else {
                ((View) courseViewHolder.binding.shareLayout).setVisibility(View.GONE);
            }

            ((View) courseViewHolder.binding.shareLayout)
                    .setOnClickListener(new CourseBuyListener(
                            this,
                            model,
                            1));
            ((View) courseViewHolder.binding.rootView)
                    .setOnClickListener(new CourseClickListener2(
                            model,
                            courseViewHolder.binding, 1));
        } else if (holder instanceof LoadingViewHolder) {
            // Loading rows have nothing to bind.
            LoadingViewHolder loading = (LoadingViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 0 falls back to the loading layout, so an unexpected type still
        // yields a usable holder.
        switch (viewType) {
            case 0:
                View coursesView = ViewInflater.inflateNonNull(parent, R.layout.folder_course_item_layout,
                        parent, false, "inflate(...)");
                viewHolder = new CourseViewHolder(coursesView);
                break;
            case 1:
                View viewLoading = ViewInflater.inflateNonNull(parent, R.layout.item_loading,
                        parent, false, "inflate(...)");
                viewHolder = new LoadingViewHolder(viewLoading);
                break;
            default:
                View viewLoading2 = ViewInflater.inflateNonNull(parent, R.layout.item_loading,
                        parent, false, "inflate(...)");
                viewHolder = new LoadingViewHolder(viewLoading2);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects type 1, the loading row; a list of course, course, null yields
        // types 0, 0, 1.
        if (this.courses.get(position) == null) return 1;
        return 0;
    }
}
