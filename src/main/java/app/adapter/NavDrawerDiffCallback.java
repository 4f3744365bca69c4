package app.adapter;

import app.helper.AppHelper;

import com.tornevo.core.model.NavDrawerModel;

/**
 * areContentsTheSame compares whole models with AppHelper.areEqual. areItemsTheSame compares only
 * getType(), so entries with the same type match in areItemsTheSame even when other fields differ.
 */
public final class NavDrawerDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        NavDrawerModel oldItem = (NavDrawerModel) obj;
        NavDrawerModel newItem = (NavDrawerModel) obj2;
        return AppHelper.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        NavDrawerModel oldItem = (NavDrawerModel) obj;
        NavDrawerModel newItem = (NavDrawerModel) obj2;
        return AppHelper.areEqual(oldItem.getType(), newItem.getType());
    }
}
