/*
 * Shows IndexesModel entries as cards in a RecyclerView, with null entries shown as loading rows.
 * getItemViewType returns 1 for null and 0 otherwise, and onCreateViewHolder inflates a card or a
 * loading layout to match. onBindViewHolder fills in the title and icon and attaches a
 * ClickHandler built with the entry, this adapter and a code. The list starts empty and has no add
 * or set method here.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.binding.ExtraItemBinding;
import app.core.CoreUtils;
import app.listeners.ClickHandler;
import app.view.callback.BaseView;
import views.ViewFinder;

import com.tornevo.core.model.IndexesModel;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

public final class IndexAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final IndexActionListener listener;
    /**
     * Null entries become loading rows. The adapter never calls notify itself, so code that
     * changes this list must do so.
     */
    public List<IndexesModel> indexes;

    public interface IndexActionListener extends BaseView {
        void onItemOpened();
        void onItemDismissed();
        void onItemRefresh();
    }

    /**
     * activity is neither checked nor stored; only listener must be non-null.
     */
    public IndexAdapter(
            Activity activity,
            IndexActionListener listener) {

        CoreUtils.checkNotNullParameter(listener, "listener");
        this.listener = listener;

        indexes = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof IndexViewHolder) {

            IndexViewHolder viewHolder = (IndexViewHolder) holder;

            // Index holders are only created for non-null entries, so this check fails only if the
            // list changed without a notify call.
            Object item = indexes.get(position);
            CoreUtils.checkNotNull(item);
            IndexesModel index = (IndexesModel) item;

            CardItemBinding binding = viewHolder.binding;
            binding.titleText.setText(index.getTitle());
            binding.imageView.setImageResource(index.getIcon());
            // The ClickHandler receives the bound entry, this adapter and code 24.
            binding.cardB.setOnClickListener(new ClickHandler(index, this, 24));

        } else if (holder instanceof IndexLoadingViewHolder) {

            IndexLoadingViewHolder viewHolder = (IndexLoadingViewHolder) holder;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        CoreUtils.checkNotNullParameter(parent, "parent");

        // Type 1, and any value other than 0, gives a loading row.
        switch (viewType) {

            case 0: {
                View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.finance_item_indexes,
                                parent,
                                false
                        );
                return new IndexViewHolder(itemView);
            }

            case 1:
            default: {
                View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.item_loading,
                                parent,
                                false
                        );
                return new IndexLoadingViewHolder(itemView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return indexes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return indexes.get(position) == null ? 1 : 0;
    }

    public final class IndexViewHolder
            extends RecyclerView.ViewHolder {

        public final CardItemBinding binding;

        public IndexViewHolder(View view) {
            super(view);
            // The inflated root must itself be a CardView, or this cast throws ClassCastException;
            // it is passed twice to the binding.
            CardView cardView = (CardView) view;
            // Looks up the required child views; the first one missing is reported by its ID.
            int missingId = R.id.icon;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
            if (iconView != null) {
                missingId = R.id.title;
                TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    binding = new CardItemBinding(cardView, cardView, iconView, titleView);
                    return;
                }
            }
            // Reached when icon or title is missing; the exception message names the missing
            // view's resource ID.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class IndexLoadingViewHolder
            extends RecyclerView.ViewHolder {

        public IndexLoadingViewHolder(View view) {
            super(view);
            ExtraItemBinding.bind(view);
        }
    }
}
