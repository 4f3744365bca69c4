/*
 * Compares CourseModel items for DiffUtil. Two items count as the same entry when their ids match,
 * and as unchanged when AppHelper.areEqual finds the whole models equal. Items of any other type
 * fail the casts with ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.helper.AppHelper;

import com.tornevo.core.model.CourseModel;

public final class CourseDiffCallback2 extends DiffUtil.ItemCallback {

    public CourseDiffCallback2() {}

    @Override
    public boolean areItemsTheSame(Object o, Object o2) {
        o = (CourseModel) o;
        o2 = (CourseModel) o2;
        return AppHelper.areEqual(((CourseModel) o).getId(), ((CourseModel) o2).getId());
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o2) {
        return AppHelper.areEqual((CourseModel) o, (CourseModel) o2);
    }
}
