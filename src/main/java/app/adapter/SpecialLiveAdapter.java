/*
 * Shows exam-special items with an endless-scroll footer. A null entry in items is rendered as a
 * loading row, and any other entry as a data-bound ExamSpecialModel card. The constructor hooks a
 * scroll listener only when the RecyclerView already has a LinearLayoutManager. Near the end of
 * the list, that listener appends a loading placeholder to the host's LiveVideosFragment list and
 * asks it for the next page, guarded by the loading flag. Click handlers are wired once per
 * holder, in the holder constructor.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import app.binding.ExamSpecialItemBinding;
import app.listeners.ClickHandler2;
import app.listeners.DispatchingClickListener;
import app.home.LiveVideosFragment;
import app.util.AppUtils;
import inflater.ViewInflater;

import java.util.ArrayList;

public final class SpecialLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items = new ArrayList();
    public com.amplifyframework.devmenu.g_2 host;
    /**
     * Rows of slack: loading starts when the total count is at most this many beyond the last
     * fully visible row.
     */
    public int visibleThreshold = 2;
    public ExamSpecialListener loadMoreListener;
    /**
     * Set true after each trigger, so further scrolls do not start another request until it is
     * cleared.
     */
    public boolean loading;
    /**
     * Holds the layout manager's total item count, despite its name.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    /**
     * The layout manager must be set before construction; otherwise no scroll listener is added
     * and paging never starts.
     */
    public SpecialLiveAdapter(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                public final void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                    SpecialLiveAdapter.this.firstVisiblePosition = linearLayoutManager.getItemCount();
                    SpecialLiveAdapter.this.lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Example: with 10 items, a threshold of 2 and the last fully visible row at
                    // 7, the test 10 <= 9 fails; once row 8 is fully visible, 10 <= 10 holds and a
                    // page is requested.
                    SpecialLiveAdapter specialLiveAdapter = SpecialLiveAdapter.this;
                    // Near the end of the list: append a loading row and request the next page
                    if (!specialLiveAdapter.loading && specialLiveAdapter.firstVisiblePosition <= specialLiveAdapter.lastVisiblePosition + specialLiveAdapter.visibleThreshold) {
                        com.amplifyframework.devmenu.g_2 currentHost = specialLiveAdapter.host;
                        // Without a host nothing is requested, but loading is still set below,
                        // which blocks later triggers.
                        if (currentHost != null) {
                            LiveVideosFragment liveVideosFragment = (LiveVideosFragment) currentHost.b;
                            liveVideosFragment.videos.add(null);
                            // The null placeholder is notified at its own index, size - 1.
                            liveVideosFragment.videoAdapter.notifyItemInserted(liveVideosFragment.videos.size() - 1);
                            // The page offset grows by the size of the static liveVideos list:
                            // offset 0 with 20 live videos becomes 20.
                            int page = LiveVideosFragment.liveVideos.size() + liveVideosFragment.page;
                            liveVideosFragment.page = page;
                            if (page >= liveVideosFragment.totalCount) {
                                liveVideosFragment.videos.remove(liveVideosFragment.videos.size() - 1);
                                // After the remove, size() equals the placeholder's old index, so
                                // that index is the one notified.
                                liveVideosFragment.videoAdapter.notifyItemRemoved(liveVideosFragment.videos.size());
                                liveVideosFragment.videoAdapter.loading = false;
                            } else {
                                liveVideosFragment.loadVideos(page);
                            }
                        }
                        SpecialLiveAdapter.this.loading = true;
                    }
                }
            });
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SpecialLiveHolder) {
            SpecialLiveHolder specialLiveHolder = (SpecialLiveHolder) viewHolder;
            // Non-null entries must be ExamSpecialModel, or this cast throws.
            ExamSpecialModel examSpecialModel = (ExamSpecialModel) this.items.get(position);
            Glide.with(specialLiveHolder.binding.getRoot()).load(AppUtils.resolveLink(examSpecialModel.getLink())).into(specialLiveHolder.binding.iconView);
            specialLiveHolder.binding.setModel(examSpecialModel);
        } else if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 is a data row; every other type gets the loading row.
        if (viewType == 1) {
            ExamSpecialItemBinding examSpecialItemBinding = (ExamSpecialItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.special_live_list_item, viewGroup, false);
            return new SpecialLiveHolder(examSpecialItemBinding);
        }
        View inflate = ViewInflater.inflate(viewGroup, R.layout.item_loading, viewGroup, false);
        return new LoadingHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // A null entry marks the loading row, type 0.
        return this.items.get(position) == null ? 0 : 1;
    }

    public static final class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    public final class SpecialLiveHolder extends RecyclerView.ViewHolder {
        public ExamSpecialItemBinding binding;
        /** The adapter this holder belongs to, for the click handlers. */
        public final SpecialLiveAdapter adapter = SpecialLiveAdapter.this;

        public SpecialLiveHolder(ExamSpecialItemBinding examSpecialItemBinding) {
            super(examSpecialItemBinding.getRoot());
            this.binding = examSpecialItemBinding;
            // Both listeners receive the holder, so its adapter and binding can be reached from
            // the click.
            examSpecialItemBinding.cardView.setOnClickListener(new ClickHandler2(this, 13));
            this.binding.actionButton.setOnClickListener(new DispatchingClickListener(this, 4));
        }
    }
}
