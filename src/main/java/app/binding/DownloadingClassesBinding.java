package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

public final class DownloadingClassesBinding extends ViewDataBinding {

    /**
     * Maps view ids to indices in the children array read by the constructor. The indices 1 to 4
     * here and the size 5 passed below must stay in step.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        viewIdMap.put(R.id.rv_downloading_classes, 1);
        viewIdMap.put(R.id.no_item_layout, 2);
        viewIdMap.put(R.id.no_corse_image, 3);
        viewIdMap.put(R.id.no_item, 4);
    }

    public DownloadingClassesBinding(View root) {
        super((Object) null, root, 0);
        // Index 0 has no entry in viewIdMap; it is cast to FrameLayout as the root.
        final Object[] children = ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap);
        ImageView iv = (ImageView) children[3];
        TextView tv = (TextView) children[4];
        LinearLayout ll = (LinearLayout) children[2];
        RecyclerView rcv = (RecyclerView) children[1];
        FrameLayout fl = (FrameLayout) children[0];
        fl.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // pendingFlags is only touched under this lock, which executeBindings and hasPendingBindings
        // share. It is set to 1 before requestRebind runs, so hasPendingBindings reports pending until
        // executeBindings clears it.
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    // True while flags set by the constructor are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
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
