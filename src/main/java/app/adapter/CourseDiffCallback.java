package app.adapter;

import app.common.CommonUtils;

import com.tornevo.core.model.CourseModel;

/**
 * areContentsTheSame compares whole course models, while areItemsTheSame treats items as the same when their ids are equal.
 */
public final class CourseDiffCallback
extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return CommonUtils.areEqual((CourseModel) oldItem, (CourseModel) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CourseModel courseModel = (CourseModel) oldItem;
        CourseModel courseModel2 = (CourseModel) newItem;
        return CommonUtils.areEqual(courseModel.getId(), courseModel2.getId());
    }
}
