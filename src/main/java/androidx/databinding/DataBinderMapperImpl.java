package androidx.databinding;

import android.view.View;

import app.binding.ExamSpecialItemBinding2;

import com.jee.one.R;

/**
 * The data-binding compiler generates this mapper per app: DataBindingUtil asks it which binding
 * class belongs to an inflated layout. The app has one data-bound layout inflated through
 * DataBindingUtil, special_live_list_item.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String SPECIAL_LIVE_TAG = "layout/special_live_list_item_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.special_live_list_item && SPECIAL_LIVE_TAG.equals(view.getTag())) {
            return new ExamSpecialItemBinding2(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data-bound layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return SPECIAL_LIVE_TAG.equals(tag) ? R.layout.special_live_list_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
