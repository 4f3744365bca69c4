package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows are filled by {@link #onBindItem}; by default that hands over to
 * {@link #bindItem}, so a subclass overrides whichever of the two it names.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {
    }
}
