package app.adapter;

import app.common.CommonUtils;

import com.tornevo.core.model.CourseModel;

/**
 * a compares whole course models, while b treats items as the same when their ids are equal.
 */
public final class CourseDiffCallback
extends androidx.recyclerview.widget.q.e {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return CommonUtils.areEqual((CourseModel) oldItem, (CourseModel) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        CourseModel courseModel = (CourseModel) oldItem;
        CourseModel courseModel2 = (CourseModel) newItem;
        return CommonUtils.areEqual(courseModel.getId(), courseModel2.getId());
    }
}
