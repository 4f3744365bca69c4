/*
 * Tells DiffUtil how to compare testimonials. Both checks use the same whole-item equality, so an
 * edited testimonial is treated as one item removed and another inserted, not as a change to an
 * existing item.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.TestimonialsDataModel;

import app.util.AppUtils;

public final class TestimonialsDiffCallback extends DiffUtil.ItemCallback<TestimonialsDataModel> {
    @Override
    public final boolean areContentsTheSame(TestimonialsDataModel oldItem, TestimonialsDataModel newItem) {
        return AppUtils.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(TestimonialsDataModel oldItem, TestimonialsDataModel newItem) {
        return AppUtils.areEqual(oldItem, newItem);
    }
}
