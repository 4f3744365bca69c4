/*
 * Shows testimonials in card rows on a BaseRecyclerAdapter. setTestimonials swaps in the list
 * returned by ListUtils.copy and redraws every row. Each holder checks seven child views and wraps
 * them in a TestimonialBinding, failing with the first missing id. bindItem fills a row from that
 * binding: it loads the photo or a default image, sets the name, text and star rating, and
 * attaches a click listener with the binding, the model and the code 20.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import collections.ListUtils;
import databinding.TestimonialBinding;
import inflater.ViewInflater;
import app.util.AppUtils;
import viewbinding.ViewBindingUtils;

import com.tornevo.core.model.TestimonialsDataModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public final class TestimonialAdapter2 extends BaseRecyclerAdapter {

    /**
     * The list starts empty, so getItemCount returns 0 until setTestimonials is called.
     */
    public List<TestimonialsDataModel> testimonials = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return testimonials.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateNonNull(parent, R.layout.testimonial_item_layout, parent, false, "inflate(...)");
        return new TestimonialHolder(view);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int i) {
        TestimonialHolder testimonialHolder = (TestimonialHolder) holder;
        // The rating string is parsed as an int, so "4" shows 4 stars, while null or "4.5" throws
        // NumberFormatException during binding.
        TestimonialsDataModel testimonialsDataModel = this.testimonials.get(i);
        TestimonialBinding binding = testimonialHolder.binding;
        // Both branches start a Glide load so a recycled row never keeps the previous person's
        // photo. An empty or null image string gets ic_default_user.
        if(!AppUtils.isNullOrEmpty(testimonialsDataModel.getImage())){
            Glide.with(binding.getRoot().getContext()).load(testimonialsDataModel.getImage()).into((CircularImageView) binding.image);
        } else {
            Glide.with(binding.getRoot().getContext()).load(R.drawable.ic_default_user).into((CircularImageView) binding.image);
        }

        ((TextView) binding.name).setText(testimonialsDataModel.getName());
        ((TextView) binding.testimonial).setText(testimonialsDataModel.getTestimonial());
        ((RatingBar) binding.rating).setRating(Integer.parseInt(testimonialsDataModel.getRating()));

        // The whole card is clickable, and its listener gets this row's binding and model.
        binding.getRoot().setOnClickListener(new ButtonClickListener(binding, testimonialsDataModel, 20));
    }
  
    public final void setTestimonials(List<TestimonialsDataModel> list) {
        this.testimonials = ListUtils.copy(list);
        // notifyDataSetChanged redraws every row, because no per-item difference is worked out.
        notifyDataSetChanged();
    }

    public final class TestimonialHolder extends RecyclerView.ViewHolder {

        public final TestimonialBinding binding;

        public TestimonialHolder(View itemView) {
            super(itemView);
            // Look up every child view; the id of the first missing one is reported
            int missingId = R.id.image;
            CircularImageView image = (CircularImageView) ViewBindingUtils.findChildViewById(itemView, R.id.image);
            if (image != null) {
                missingId = R.id.lower_quote;
                ImageView lowerQuote = (ImageView) ViewBindingUtils.findChildViewById(itemView, R.id.lower_quote);
                if (lowerQuote != null) {
                    missingId = R.id.name;
                    TextView name = (TextView) ViewBindingUtils.findChildViewById(itemView, R.id.name);
                    if (name != null) {
                        missingId = R.id.rating;
                        RatingBar rating = (RatingBar) ViewBindingUtils.findChildViewById(itemView, R.id.rating);
                        if (rating != null) {
                            missingId = R.id.testimonial;
                            TextView testimonial = (TextView) ViewBindingUtils.findChildViewById(itemView, R.id.testimonial);
                            if (testimonial != null) {
                                missingId = R.id.top_layout;
                                FrameLayout topLayout = (FrameLayout) ViewBindingUtils.findChildViewById(itemView, R.id.top_layout);
                                if (topLayout != null) {
                                    missingId = R.id.upper_quote;
                                    ImageView upperQuote = (ImageView) ViewBindingUtils.findChildViewById(itemView, R.id.upper_quote);
                                    if (upperQuote != null) {
                                        // The layout's root must be a CardView, or this cast
                                        // throws ClassCastException.
                                        this.binding = new TestimonialBinding((CardView) itemView, image, lowerQuote, name, rating, testimonial, topLayout, upperQuote);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the missing id into its full resource name for the exception
            // message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
