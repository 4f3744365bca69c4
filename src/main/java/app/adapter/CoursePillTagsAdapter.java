/*
 * Shows a list of strings as pill-shaped text tags. The list goes in through differ, which
 * compares the old and new lists off the main thread and posts the resulting inserts, moves and
 * removals to this adapter. Binding and the item count both read differ's current list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

/**
 * The exam names of a course as small pill tags; the list is handed to differ.
 */
public final class CoursePillTagsAdapter extends RecyclerView.Adapter<CoursePillTagsAdapter.TagHolder> {
    /**
     * Both callbacks compare by String.equals, so a tag whose text changes is handled as one
     * removal and one insertion, not an update in place.
     */
    public final AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }
    });

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must itself be a TextView, since it is cast and used as the holder's
        // tag view.
        return new TagHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pill_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        // Spaces around a tag are trimmed only for display, so " Physics " shows as "Physics"
        // while the list keeps the original string.
        holder.tag.setText(differ.getCurrentList().get(position).trim());
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public static final class TagHolder extends RecyclerView.ViewHolder {
        public final TextView tag;

        public TagHolder(TextView tag) {
            super(tag);
            this.tag = tag;
        }
    }
}
