/*
 * Handles a tap on one OMR option row of TestOmrAdapter. It reports the option's value to the
 * callback, then makes the tapped option the only selected one, or clears it if it was already
 * selected. Finally it refreshes the tapped row and the previously selected row.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.tornevo.core.model.TestOmrOptionModel;

public final class OptionClickListener implements View.OnClickListener {
    public final TestOmrAdapter.OmrCallback callback;
    public final TestOmrOptionModel option;
    public final TestOmrAdapter adapter;
    public final int position;
    public final TestOmrAdapter.OmrHolder holder;

    public OptionClickListener(TestOmrAdapter.OmrCallback callback, TestOmrOptionModel option, TestOmrAdapter adapter, int position, TestOmrAdapter.OmrHolder holder) {
        this.callback = callback;
        this.option = option;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TestOmrAdapter.OmrCallback lit = callback;
        TestOmrOptionModel item = option;
        TestOmrAdapter omrAdapter = adapter;
        int adapterPosition = position;
        RecyclerView.ViewHolder holder = this.holder;
        AppUtils.checkNotNullParameter(lit, "$lit");
        AppUtils.checkNotNullParameter(item, "$item");
        AppUtils.checkNotNullParameter(omrAdapter, "this$0");
        AppUtils.checkNotNullParameter(holder, "$holder");
        lit.onOptionSelected(item.getOption());
        // Read before the loop below clears every item. So tapping a selected option leaves no
        // option selected, while tapping an unselected one selects only that option.
        boolean alreadySelected = item.isSelected();
        for(TestOmrOptionModel tmp : omrAdapter.items){
            tmp.setSelected(false);
        }
        item.setSelected(!alreadySelected);
        omrAdapter.refreshItem(adapterPosition);
        // The old selectedPosition is refreshed before it is overwritten, so that row redraws as
        // unselected.
        omrAdapter.refreshItem(omrAdapter.selectedPosition);
        omrAdapter.selectedPosition = holder.getAdapterPosition();
    }
}
