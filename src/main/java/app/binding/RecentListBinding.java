package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

/**
 * sViewIds maps view IDs to slots in the views array. Slot 0 is not in the map and is the root
 * FrameLayout.
 */
public final class RecentListBinding extends ViewDataBinding {
    public static final SparseIntArray sViewIds;

    /**
     * Starts with all bits set. The constructor replaces this with 1 before requestRebind runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.rv_previous, 1);
        sViewIds.put(R.id.progress_bar, 2);
        sViewIds.put(R.id.no_data_layout, 3);
        sViewIds.put(R.id.no_data_image, 4);
        sViewIds.put(R.id.no_data_text, 5);
    }

    public RecentListBinding(View root) {
        // 6 is the slot count and must stay above the highest index in sViewIds, currently 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewIds));
    }

    private RecentListBinding(View root, Object[] views) {
        super((Object) null, root, 0);
        // Each cast throws ClassCastException if the view in that slot has a different type.
        ImageView noDataImage = (ImageView) views[4];
        RelativeLayout noDataLayout = (RelativeLayout) views[3];
        TextView noDataText = (TextView) views[5];
        ProgressBar progressBar = (ProgressBar) views[2];
        RecyclerView previousList = (RecyclerView) views[1];
        ((FrameLayout) views[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can later be
        // found from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty before requestRebind is called. The lock is the same one executeBindings and
        // hasPendingBindings use.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears every dirty bit under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Returns true while any dirty bit is set, including the initial 1.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
