/*
 * Wraps a ViewPager2 in a FrameLayout and adapts any RecyclerView adapter to it. Data changes from
 * that adapter are passed on, and registered listeners, which CardSliderIndicator uses, are told
 * when the page or the item count changes.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CardSlider's CardSliderViewPager (com.github.islamkhsh:cardslider): no registry
 * here serves it. A FrameLayout around a horizontal ViewPager2 (which is final) that shows the
 * pages of the RecyclerView adapter it is given, one card per page. Each page is stretched to the
 * pager's size, as ViewPager2 requires. A CardSliderIndicator in the same layout follows it.
 */
public class CardSliderViewPager extends FrameLayout {
    private final ViewPager2 pager;
    private final List<Runnable> changeListeners = new ArrayList<>();
    private FillAdapter fill;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changed();
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (fill != null) fill.detach();
        fill = adapter == null ? null : new FillAdapter(adapter);
        pager.setAdapter(fill);
        changed();
    }

    int getItemCount() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    int getCurrentItem() {
        return pager.getCurrentItem();
    }

    void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(changeListeners)) listener.run();
    }

    /** Hands every call to the given adapter; only the page's layout params are set to fill. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class FillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;
        private final RecyclerView.AdapterDataObserver observer;

        FillAdapter(RecyclerView.Adapter<?> inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    changed();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                    changed();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                    changed();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            };
            inner.registerAdapterDataObserver(observer);
        }

        void detach() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            inner.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            inner.onViewDetachedFromWindow(holder);
        }
    }
}
