/*
 * Feeds a RecyclerView with course rows from a list of CourseModel entries, where a null entry
 * stands for a loading row and any other entry for a course card. getItemViewType maps each entry
 * to type 0 or 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands each
 * course to CourseViewHolder.bindCourse. bindCourse fills in the prices, exam tags, the new-batch
 * GIF and the buttons. It also wires click listeners, each built with the course and this adapter.
 * addCourses and setCourses extend or replace the list and then redraw every row.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseListItemBinding;
import app.binding.ExtraItemBinding;
import app.core.CoreUtils;
import collections.ListUtils;
import logging.Logger;
import app.text.StringUtils;
import app.util.AppUtils;
import app.view.callback.BaseView;
import app.view.callback.DynamicLinkListener;
import views.ViewFinder;

import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

public final class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final DynamicLinkListener dynamicLinkListener;
  public final Activity hostActivity;
  public final CourseActionListener listener;
  /**
   * Set once at construction and read by onCreateViewHolder for view type 0.
   */
  public final boolean compactMode;
  /**
   * Backing list, which may hold null entries that getItemViewType turns into loading rows.
   * addCourses appends to it in place, while setCourses swaps in a new list.
   */
  public List<CourseModel> courses;


    /**
     * Callbacks for course rows. The two default methods make buy and EMI taps act as a plain
     * course tap unless an implementor overrides them.
     */
    public interface CourseActionListener extends BaseView {
        void onCourseClicked(CourseModel course);
        void onCourseShared(CourseModel course);

        /** Buy: the course opens where it is bought, as a tap on it does. */
        default void onBuyClick(CourseModel course) {
            onCourseClicked(course);
        }

        /** Pay by EMI (a course with showEmiPay 1): the course opens where its pay options are. */
        default void onEmiClick(CourseModel course) {
            onCourseClicked(course);
        }
    }

    /**
     * All three object arguments must be non-null. The list starts empty, so getItemCount is 0
     * until addCourses or setCourses runs.
     */
    public CourseAdapter(
            Activity activity,
            CourseActionListener listener,
            boolean compactMode,
            DynamicLinkListener dynamicLinkListener) {

        CoreUtils.checkNotNullParameter(activity, "activity");
        CoreUtils.checkNotNullParameter(listener, "listener");
        CoreUtils.checkNotNullParameter(dynamicLinkListener, "dynamicLinkListener");

        this.hostActivity = activity;
        this.listener = listener;
        this.compactMode = compactMode;

        this.dynamicLinkListener = dynamicLinkListener;

        courses = new ArrayList<>();
    }

    /**
     * Appends to the current list and redraws every row, even for an empty argument. Null items in
     * the argument become loading rows.
     */
    public void addCourses(List<? extends CourseModel> courses) {
        CoreUtils.checkNotNullParameter(courses, "data");
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with the result of ListUtils.copyOf and redraws all rows. Unlike
     * addCourses, it drops earlier entries, including any loading placeholder.
     */
    public void setCourses(List<? extends CourseModel> courses) {
        CoreUtils.checkNotNullParameter(courses, "data");
        this.courses = ListUtils.copyOf(courses);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        CoreUtils.checkNotNullParameter(parent, "parent");

        // Type 0 builds a course card; types 1 and 2, and any other value, inflate item_loading
        // for a CourseLoadingViewHolder.
        switch (viewType) {

            case 0: {
                if (compactMode) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.folder_new_course_item_layout,
                            parent,
                            false
                    );
                    return new CourseViewHolder(itemView);
                } else {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.folder_new_course_item_layout,
                            parent,
                            false
                    );
                    return new CourseViewHolder(itemView);
                }
            }

            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_loading,
                        parent,
                        false
                );
                return new CourseLoadingViewHolder(itemView);
            }

            default:
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_loading,
                        parent,
                        false
                );
                return new CourseLoadingViewHolder(itemView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a loading placeholder (type 1) and anything else is a course (type 0).
        // position must lie in 0..size-1, or List.get throws.
        return courses.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class. Loading holders show no data, so nothing is bound for
        // them.
        if (holder instanceof CourseViewHolder) {

            CourseViewHolder viewHolder = (CourseViewHolder) holder;

            Object item = courses.get(position);
            // Course holders are only created for non-null entries, so this check fails only if
            // the list changed without a notify call.
            CoreUtils.checkNotNull(item);

            viewHolder.bindCourse((CourseModel) item);

        } else if (holder instanceof BlankViewHolder) {

            BlankViewHolder viewHolder = (BlankViewHolder) holder;

            Object item = courses.get(position);
            CoreUtils.checkNotNull(item);

            viewHolder.bindBlank((CourseModel) item);

        } else if (holder instanceof CourseLoadingViewHolder) {

            CourseLoadingViewHolder viewHolder = (CourseLoadingViewHolder) holder;

        }
    }

    /**
     * Normal view holder
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final CourseListItemBinding binding;
        private CharSequence defaultMoreLabel;

        public CourseViewHolder(View view) {
            super(view);
            // Looks up every required child view; the first one missing is reported by its ID.
            int missingId = R.id.discount_percentage;
            TextView discountPercentageView = (TextView) ViewFinder.findChildViewById(view, R.id.discount_percentage);
            if (discountPercentageView != null) {
                missingId = R.id.discount_price;
                TextView discountPriceView = (TextView) ViewFinder.findChildViewById(view, R.id.discount_price);
                if (discountPriceView != null) {
                    missingId = R.id.free;
                    Button freeButton = (Button) ViewFinder.findChildViewById(view, R.id.free);
                    if (freeButton != null) {
                        missingId = R.id.image;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                        if (imageView != null) {
                            missingId = R.id.new_batch_tag;
                            ImageView newBatchTagView = (ImageView) ViewFinder.findChildViewById(view, R.id.new_batch_tag);
                            if (newBatchTagView != null) {
                                missingId = R.id.price;
                                TextView priceView = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                                if (priceView != null) {
                                    missingId = R.id.price_layout;
                                    LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.price_layout);
                                    if (priceLayout != null) {
                                        missingId = R.id.share;
                                        ImageView shareView = (ImageView) ViewFinder.findChildViewById(view, R.id.share);
                                        if (shareView != null) {
                                            missingId = R.id.share_layout;
                                            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
                                            if (shareLayout != null) {
                                                missingId = R.id.share_tv;
                                                if ((TextView) ViewFinder.findChildViewById(view, R.id.share_tv) != null) {
                                                    missingId = R.id.tags;
                                                    RecyclerView tagsView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tags);
                                                    if (tagsView != null) {
                                                        missingId = R.id.title;
                                                        TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                                                        if (titleView != null) {
                                                            missingId = R.id.view;
                                                            Button viewButton = (Button) ViewFinder.findChildViewById(view, R.id.view);
                                                            if (viewButton != null) {
                                                                // share_tv only has to exist; it is not passed to
                                                                // the binding.
                                                                binding = new CourseListItemBinding((LinearLayout) view, discountPercentageView, discountPriceView,
                                                                        freeButton, imageView, newBatchTagView, priceView, priceLayout, shareView,
                                                                        shareLayout, tagsView, titleView, viewButton, 1);
                                                                // Keeps the button's text from the layout so
                                                                // bindCourse can restore it on rows without EMI,
                                                                // because holders are recycled across courses.
                                                                defaultMoreLabel = ((Button) binding.moreButton).getText();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. missingId then holds that view's ID, so a
            // layout without price reports the price resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * Each view whose text or visibility depends on the course is set in every branch, so a
         * recycled holder never keeps the previous course's state.
         */
        public void bindCourse(CourseModel course) {

            Logger.log("bindCourse : " + course.getCourseName());

            binding.countView.setText(course.getCourseName());

            AppUtils.loadImage(
                    binding.getRootLayout().getContext(),
                    binding.thumbnailView,
                    course.getCourseThumbnail()
            );

            // Shows the rupee sign followed by AppUtils.formatPrice of the price and the price
            // without GST, with the flag passed as false.
            binding.subtitleView.setText(
                    "₹ " +
                            AppUtils.formatPrice(course.getPrice(), course.getPriceWithoutGst(), false)
            );

            // Hides the struck-through MRP and the discount label when MRP is null or empty, "0",
            // "-10" or equal to the price. For example, MRP "999" with price "499" shows both.
            if (AppUtils.isNullOrEmpty(course.getMrp())
                    || CoreUtils.areEqual(course.getMrp(), "0")
                    || CoreUtils.areEqual(course.getMrp(), "-10")
                    || CoreUtils.areEqual(course.getMrp(), course.getPrice())) {

                binding.durationView.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.GONE);

            } else {

                binding.durationView.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.VISIBLE);

                binding.durationView.setText("₹ " + course.getMrp());
                // OR-ing adds the strike-through flag and keeps the view's other paint flags.
                binding.durationView.setPaintFlags(
                        binding.durationView.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);

                binding.titleView.setText(
                        AppUtils.getDiscountLabel(
                                course.getMrp(),
                                course.getPrice()
                        )
                );
            }

            // Exam names are comma separated, and each piece becomes a pill in a horizontal list,
            // so "Maths,Physics" gives two pills. A new adapter and layout manager are set on
            // every bind.
            if (!AppUtils.isNullOrEmpty(course.getExamName())) {

                CoursePillTagsAdapter adapter = new CoursePillTagsAdapter();

                binding.listView.setVisibility(View.VISIBLE);

                ((RecyclerView) binding.listView).setLayoutManager(
                        new LinearLayoutManager(
                                binding.getRootLayout().getContext(),
                                RecyclerView.HORIZONTAL,
                                false
                        )
                );

                ((RecyclerView) binding.listView).setAdapter(adapter);

                String examName = course.getExamName();
                CoreUtils.checkNotNull(examName);
                adapter.differ.submitList(
                        StringUtils.split(examName, new String[]{","})
                );

            } else {
                binding.listView.setVisibility(View.GONE);
            }

            // The new-batch GIF shows only when gifdisplay is exactly "1"; null, empty or any
            // other value hides the icon.
            if (!AppUtils.isNullOrEmpty(course.getGifdisplay())) {

                if (course.getGifdisplay().equals("1")) {

                    Glide.with(binding.getRootLayout().getContext())
                            .asGif()
                            .load(R.drawable.newbatch)
                            .into(binding.iconView);

                    binding.iconView.setVisibility(View.VISIBLE);

                } else {
                    binding.iconView.setVisibility(View.GONE);
                }

            } else {
                binding.iconView.setVisibility(View.GONE);
            }

            // When isPaid is "0", infoLayout shows and moreButton hides, but a price of "-10"
            // swaps infoLayout for actionButton. Any other isPaid value shows only moreButton,
            // labelled "View Installments" when showEmiPay is 1 and given back its saved default
            // text otherwise.
            if (CoreUtils.areEqual(course.getIsPaid(), "0")) {

                binding.infoLayout.setVisibility(View.VISIBLE);
                binding.moreButton.setVisibility(View.GONE);

                if ("-10".equals(course.getPrice())) {
                    binding.infoLayout.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                } else {
                    binding.actionButton.setVisibility(View.GONE);
                }

            } else {

                binding.infoLayout.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);
                binding.moreButton.setVisibility(View.VISIBLE);

                if (course.getShowEmiPay() == 1) {
                    ((Button) binding.moreButton).setText("View Installments");
                } else {
                    ((Button) binding.moreButton).setText(defaultMoreLabel);
                }
            }

            // Listeners are rebuilt on every bind so they carry the course now shown. Each is
            // given the course, this adapter and an int code: 1 here, 25 for moreButton and 2 for
            // containerView.
            binding.actionButton.setOnClickListener(
                    new CourseActionClickListener(
                            CourseAdapter.this,
                            course,
                            1
                    )
            );

            binding.moreButton.setOnClickListener(
                    new com.amplifyframework.devmenu.ActionClickListener(
                            course,
                            CourseAdapter.this,
                            25
                    )
            );

            // A tap anywhere on the row goes to a CourseClickListener that holds the bound course.
            binding.getRootLayout().setOnClickListener(
                    new CourseClickListener(
                            course,
                            CourseAdapter.this
                    )
            );

            // Container visibility depends only on CoreUtils.shouldShowContainer, not on the
            // course.
            if (CoreUtils.shouldShowContainer()) {
                binding.containerView.setVisibility(View.VISIBLE);
            } else {
                binding.containerView.setVisibility(View.GONE);
            }

            binding.containerView.setOnClickListener(
                    new CourseActionClickListener(
                            CourseAdapter.this,
                            course,
                            2
                    )
            );

        }
    }

    public final class BlankViewHolder extends RecyclerView.ViewHolder {

        protected BlankViewHolder() {
            super(null);
        }

        public void bindBlank(CourseModel course) {
            throw new NullPointerException();
        }
    }

    /**
     * Holder for null entries. The layout is checked through ExtraItemBinding.bind, but the result
     * is not kept, since there is nothing to fill.
     */
    public final class CourseLoadingViewHolder extends RecyclerView.ViewHolder {

        public CourseLoadingViewHolder(View view) {
            super(view);
            ExtraItemBinding.bind(view);
        }
    }
}
