/*
 * Lists note category names in a RecyclerView with alternating white and grey row backgrounds.
 * onCreateViewHolder inflates the category layout for each row. onBindViewHolder sets the name and
 * background by position. Each bind also attaches a new PositionClickListener built from this
 * adapter, the row position and the code 5.
 */
package app.adapter;

import app.binding.ElementNoteCategorizedBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;
import app.util.AppUtils;
import app.compat.ContextCompatHelper;
import inflater.ViewInflater;
import app.view.callback.NotesCategoryView;

import com.jee.one.R;

import java.util.List;

public final class NoteCategoryAdapter extends RecyclerView.Adapter {
    public final NotesCategoryView listener;
    /**
     * Stored as given, not copied, and getItemCount and onBindViewHolder read it directly. A null
     * list therefore fails at the first size call.
     */
    public final List<String> categories;

    public NoteCategoryAdapter(List<String> categories, NotesCategoryView listener) {
        super();
        AppUtils.checkNotNullParameter(listener, "listener");
        this.categories = categories;
        this.listener = listener;
    }

    public final class NoteCategoryHolder extends RecyclerView.ViewHolder {
        public final ElementNoteCategorizedBinding binding;
        public NoteCategoryHolder(@NonNull View itemView) {
            super(itemView);
            binding = ElementNoteCategorizedBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoteCategoryHolder holder1 = (NoteCategoryHolder) holder;
        ElementNoteCategorizedBinding binding = holder1.binding;
        TextView titleView = binding.title;
        titleView.setText(categories.get(position));
        LinearLayout container = binding.container;
        // Even positions get white and odd positions grey, so positions 0, 1 and 2 give white,
        // grey, white. The colour is set on every bind because a recycled row keeps its previous
        // background.
        if (position % 2 == 0) {
            container.setBackgroundColor(ContextCompatHelper.getColor(binding.getRoot().getContext(), R.color.white));
        } else {
            container.setBackgroundColor(ContextCompatHelper.getColor(binding.getRoot().getContext(), R.color.background_list_grey));
        }
        // A new listener is attached on each bind, so the captured position matches the row's
        // current position after recycling.
        holder1.binding.container.setOnClickListener(new PositionClickListener(this, position, 5));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppUtils.checkNotNullParameter(parent, "parent");
        NoteCategoryHolder viewHolder = new NoteCategoryHolder(ViewInflater.inflate(parent, R.layout.element_note_categorized, parent,false, "inflate(...)"));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
