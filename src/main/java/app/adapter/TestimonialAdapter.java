/*
 * Shows approved testimonials in a RecyclerView whose list is held by an AsyncListDiffer, so
 * updates go through the differ, and getItemCount and onBindViewHolder read
 * differ.getCurrentList(). The diff callback comes from a lazy value that TestimonialFactory
 * builds. Each row holder checks that its seven expected child views exist. Each bind loads the
 * photo, or a default drawable, with Glide and then sets the name, the testimonial text and the
 * rating.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StockItemBinding;
import app.util.AppUtils;
import views.ViewFinder;
import inflater.ViewInflater;

import com.tornevo.core.model.TestimonialsDataModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TestimonialAdapter extends RecyclerView.Adapter {
    /**
     * The value is created on the first getValue call, which the differ initializer just below
     * makes. That initializer reads this field, so this field must stay declared first.
     */
    public final Lazy lazyFactory = LazyKt.lazy(TestimonialFactory.instance);
    /**
     * Holds the current list and is given this adapter so it can post change notifications after
     * diffing. The cast requires the lazy value to be a TestimonialsDiffCallback.
     */
    public final AsyncListDiffer<TestimonialsDataModel> differ = new AsyncListDiffer<>(this, (TestimonialsDiffCallback) lazyFactory.getValue());

    public final class TestimonialHolder extends RecyclerView.ViewHolder {
        public final StockItemBinding binding;

        public TestimonialHolder(View itemView) {
            super(itemView);
            // id of the first child view that could not be found
            int missingId = R.id.image;
            // Lookups run in the order image, lower_quote, name, rating, testimonial, top_layout,
            // upper_quote, with missingId updated before each one, so the exception names the
            // first view that is missing. The root must be a LinearLayout for the cast in the
            // binding call.
            CircularImageView image = (CircularImageView) ViewFinder.findChildViewById(itemView, R.id.image);
            if (image != null) {
                missingId = R.id.lower_quote;
                ImageView lowerQuote = (ImageView) ViewFinder.findChildViewById(itemView, R.id.lower_quote);
                if (lowerQuote != null) {
                    missingId = R.id.name;
                    TextView name = (TextView) ViewFinder.findChildViewById(itemView, R.id.name);
                    if (name != null) {
                        missingId = R.id.rating;
                        RatingBar rating = (RatingBar) ViewFinder.findChildViewById(itemView, R.id.rating);
                        if (rating != null) {
                            missingId = R.id.testimonial;
                            TextView testimonial = (TextView) ViewFinder.findChildViewById(itemView, R.id.testimonial);
                            if (testimonial != null) {
                                missingId = R.id.top_layout;
                                RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.top_layout);
                                if (topLayout != null) {
                                    missingId = R.id.upper_quote;
                                    ImageView upperQuote = (ImageView) ViewFinder.findChildViewById(itemView, R.id.upper_quote);
                                    if (upperQuote != null) {
                                        binding = new StockItemBinding((LinearLayout) itemView, image, lowerQuote, name, rating, testimonial, topLayout,
                                                upperQuote);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; the recorded id is resolved to its resource
            // name for the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestimonialHolder viewHolder = (TestimonialHolder) holder;
        TestimonialsDataModel testimonial = differ.getCurrentList().get(position);
        // Binds the photo first, then the name and testimonial text, then the rating. The rating
        // arrives as a string and is parsed with Float.parseFloat, so a non-numeric or null value
        // throws during binding.
        StockItemBinding binding = viewHolder.binding;

        // A null or empty image value loads the bundled default user drawable instead, so a
        // recycled row never keeps an earlier row's photo.
        if (!app.util.AppUtils.isNullOrEmpty(testimonial.getImage())) {
            Glide.with(binding.getLinearRoot().getContext())
                    .load(testimonial.getImage())
                    .into((CircularImageView) binding.leadingView);
        } else {
            Glide.with(binding.getLinearRoot().getContext())
                    .load(R.drawable.ic_default_user)
                    .into((CircularImageView) binding.leadingView);
        }

        ((TextView) binding.titleView).setText(testimonial.getName());
        ((TextView) binding.secondaryView).setText(testimonial.getTestimonial());
        ((RatingBar) binding.trailingView).setRating(Float.parseFloat(testimonial.getRating()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppUtils.checkNotNullParameter(parent, "parent");
        TestimonialHolder viewHolder = new TestimonialHolder(ViewInflater.inflate(parent, R.layout.approved_testimonial_item_layout, parent, false, "inflate(...)"));
        return viewHolder;
    }
}
