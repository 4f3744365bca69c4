/*
 * Data-binding class for a purchases layout. ViewDataBinding.mapBindings walks the inflated view
 * tree and fills a six-slot array using VIEW_IDS, and the constructor casts those slots into the
 * TabPagerBinding parent. mDirtyFlags tracks pending work: construction and invalidateAll set it
 * to 1 and call requestRebind, and executeBindings clears it to 0 without binding any variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MyPurchaseBinding extends TabPagerBinding {
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is left for the root view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.jee.one.R.id.my_purchase_tabs, 1);
        VIEW_IDS.put(com.jee.one.R.id.my_purchase_viewPager, 2);
        VIEW_IDS.put(com.jee.one.R.id.rv_purchases, 3);
        VIEW_IDS.put(com.jee.one.R.id.no_purchase_container, 4);
        VIEW_IDS.put(com.jee.one.R.id.iv_no_purchase, 5);
    }

    public MyPurchaseBinding(View view) {
        // The 6 passed to mapBindings must exceed the largest slot index in VIEW_IDS, which is 5.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private MyPurchaseBinding(View view, Object[] objArray) {
        super(view, (TabLayout) objArray[1], (ViewPager) objArray[2], (LinearLayout) objArray[4],
                (RecyclerView) objArray[3]);
        ((LinearLayout) objArray[0]).setTag(null);
        view.setTag(com.jee.one.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
