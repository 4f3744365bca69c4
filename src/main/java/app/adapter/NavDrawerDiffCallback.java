package app.adapter;

import common.AppHelper;

import com.tornevo.core.model.NavDrawerModel;

/**
 * a compares whole models with AppHelper.areEqual. b compares only getType(), so entries with the
 * same type match in b even when other fields differ.
 */
public final class NavDrawerDiffCallback extends androidx.recyclerview.widget.q.e {

    @Override
    public final boolean a(Object obj, Object obj2) {
        NavDrawerModel oldItem = (NavDrawerModel) obj;
        NavDrawerModel newItem = (NavDrawerModel) obj2;
        return AppHelper.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        NavDrawerModel oldItem = (NavDrawerModel) obj;
        NavDrawerModel newItem = (NavDrawerModel) obj2;
        return AppHelper.areEqual(oldItem.getType(), newItem.getType());
    }
}
