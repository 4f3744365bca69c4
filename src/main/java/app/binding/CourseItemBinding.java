package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.jee.one.R.ViewIds;

public final class CourseItemBinding extends ButtonsBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root card and has no
     * entry, so slots run 0 to 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.iv_item_logo, 1);
        sparseIntArray.put(ViewIds.tv_item_name, 2);
        sparseIntArray.put(ViewIds.tv_item_desc, 3);
        sparseIntArray.put(ViewIds.btn_view_course, 4);
        sparseIntArray.put(ViewIds.btn_view_invoice, 5);
        sparseIntArray.put(ViewIds.btn_view_certificate, 6);
        sparseIntArray.put(ViewIds.btn_download, 7);
    }

    public CourseItemBinding(View view) {
        // 8 is the slot count, one more than the highest index (7) in VIEWS_WITH_IDS. Adding a
        // view means raising it.
        this(view, ViewDataBinding.f0(view, 8, VIEWS_WITH_IDS));
    }

    // The views are looked up once and passed on by index.
    private CourseItemBinding(View view, Object[] bindings) {
        // Slots are passed in the order the super constructor takes, not slot order: 7, 6, 4, 5
        // are the download, certificate, course and invoice buttons, then 1, 3, 2.
        super(view, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // -1L sets every flag bit.
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        // Narrowed to the lowest bit only, under the instance lock that a0 and c0 also take.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        g0();
    }


    @Override // androidx.databinding.ViewDataBinding
    public final void a0() {
        // Clears every flag bit under the same lock as the constructor.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean c0() {
        // True while any flag bit remains set.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
