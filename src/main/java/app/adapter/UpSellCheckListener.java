/*
 * Forwards a checkbox change for one upsell item to the owning cart adapter's listener, passing
 * the new checked state and the cart's current course.
 */
package app.adapter;

import android.widget.CompoundButton;

import app.common.CommonUtils;

import com.tornevo.core.model.CourseUpSellModel;

public final class UpSellCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CourseCartAdapter owner;
    public final CourseUpSellModel item;

    @Override
    public final void onCheckedChanged(CompoundButton btnView, boolean isSelected) {
        CourseCartAdapter owner = this.owner;
        CourseUpSellModel item = this.item;
        // Both references are checked for null on each change, because the constructor stores them
        // without a check.
        CommonUtils.checkNotNullParameter(owner, "this$0");
        CommonUtils.checkNotNullParameter(item, "$item");
        // owner.courseModel is read when the box changes, not when this listener is built.
        owner.listener.onUpSellChecked(item, isSelected, owner.courseModel);
    }

    public UpSellCheckListener(CourseCartAdapter owner, CourseUpSellModel item) {
        this.owner = owner;
        this.item = item;
    }
}
