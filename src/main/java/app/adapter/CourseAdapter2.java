/*
 * Shows courses as rows with a thumbnail and a name, and reports which course was tapped. Rows
 * come from an AsyncListDiffer, so the list on screen is the one last submitted to differ, and the
 * diff against the previous list is computed off the main thread with a CourseDiffCallback. Each
 * view holder looks up its image and title once and keeps them in a binding, which
 * onBindViewHolder fills for each position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import app.common.CommonUtils;
import views.ViewFinder;
import inflater.ViewInflater;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.binding.PricingPlansBinding;

import app.util.AppUtils;

public final class CourseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor reads this value straight away to build differ, so the callback always
     * exists by the time the adapter is used.
     */
    public final Lazy callbackLazy;
    public final AsyncListDiffer<CourseModel> differ;
    public final CourseListener listener;

    public interface CourseListener {
        void onCourseClick(CourseModel courseModel);
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final PricingPlansBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            // id always holds the view being looked up, so the exception below names the first one
            // missing from the layout.
            int id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findView(view, R.id.image);
            if (image != null) {
                id = R.id.title;
                TextView title = (TextView) ViewFinder.findView(view, R.id.title);
                if (title != null) {
                    this.binding = new PricingPlansBinding((LinearLayout) view, image, title, 10);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public CourseAdapter2(CourseListener listener) {
        AppUtils.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.callbackLazy = LazyKt.lazy(new Function0<CourseDiffCallback>() {
            @Override
            public final CourseDiffCallback invoke() {
                return new CourseDiffCallback();
            }
        });
        // Because this adapter is passed in, the differ sends the insert, remove and change
        // notifications itself when a new list is applied.
        this.differ = new AsyncListDiffer<>(this, (CourseDiffCallback) this.callbackLazy.getValue());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        CourseModel course = this.differ.getCurrentList().get(position);
        PricingPlansBinding pricingPlansBinding = courseViewHolder.binding;
        // A course whose thumbnail is null or empty shows the app logo instead of a remote image.
        if (!CommonUtils.isNullOrEmpty(course.getCourseThumbnail())) {
            Glide.with(pricingPlansBinding.getRoot().getContext()).load(course.getCourseThumbnail()).into((ImageView) pricingPlansBinding.imageView);
        } else {
            Glide.with(pricingPlansBinding.getRoot().getContext()).load(Integer.valueOf(R.drawable.app_logo)).into((ImageView) pricingPlansBinding.imageView);
        }
        ((TextView) pricingPlansBinding.titleView).setText(course.getCourseName());
        // A new listener is attached on every bind, so a recycled row always reports the course
        // that is bound to it now.
        pricingPlansBinding.getRoot().setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, course, 26));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppUtils.checkNotNullParameter(parent, "parent");
        // Rows are inflated without being attached to parent, because RecyclerView adds them
        // itself.
        return new CourseViewHolder(ViewInflater.inflate(parent, R.layout.folder_sub_course_item_layout, parent, false, "inflate(...)"));
    }
}
