/*
 * Lists the topics of a subject by name. onBindViewHolder stores the bound topic in the holder,
 * then sets a listener that carries both the adapter and that holder. Through them, a tap can
 * reach the chapter the row shows now as well as the ChapterListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler;

import com.jee.one.R;
import com.tornevo.core.model.CourseLiveDoubtTopic;

import java.util.List;

/**
 * Chapters (topics) of a subject. A tap reports the chapter's id (ClickHandler 26).
 */
public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> {
    public final List<CourseLiveDoubtTopic> chapters;
    /**
     * Final; it is set once by the constructor and shared by every row.
     */
    public final ChapterListener listener;

    public ChapterAdapter(List<CourseLiveDoubtTopic> chapters, ChapterListener listener) {
        this.chapters = chapters;
        this.listener = listener;
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        // Stored on the holder before the listener is set, so a tap sees the topic of this bind
        // rather than one from before the row was recycled.
        holder.chapter = chapters.get(position);
        holder.title.setText(holder.chapter.getName());
        holder.itemView.setOnClickListener(new ClickHandler(this, holder, 26));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public interface ChapterListener {
        void onChapterSelected(String chapterId);
    }

    public static final class ChapterHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        /**
         * Mutable because each bind rewrites it; it stays null until the first bind.
         */
        public CourseLiveDoubtTopic chapter;

        public ChapterHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
