/*
 * Data binding for a course card with a logo, a name, a description and four buttons. The
 * constructor finds the views once through mapBindings, hands them to the ButtonsBinding
 * superclass, tags the root view with this binding and schedules a first rebind. The layout has no
 * variables, so a rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.jee.one.R;

public final class CourseItemBinding extends ButtonsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, with slot 0 left for the
     * root card; btn_download, for example, lands in slot 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.iv_item_logo, 1);
        sparseIntArray.put(R.id.tv_item_name, 2);
        sparseIntArray.put(R.id.tv_item_desc, 3);
        sparseIntArray.put(R.id.btn_view_course, 4);
        sparseIntArray.put(R.id.btn_view_invoice, 5);
        sparseIntArray.put(R.id.btn_view_certificate, 6);
        sparseIntArray.put(R.id.btn_download, 7);
    }

    public CourseItemBinding(View view) {
        // Asks for eight slots, one more than the highest index in VIEWS_WITH_IDS.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, VIEWS_WITH_IDS));
    }

    // The views are looked up once and passed on by index.
    private CourseItemBinding(View view, Object[] bindings) {
        // The superclass takes the views in slot order 7, 6, 4, 5, 1, 3, 2: the download,
        // certificate, course and invoice buttons, then the logo, description and name.
        super(view, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it again
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        // Narrowed to the lowest bit only, under the instance lock that executeBindings and hasPendingBindings also take.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Only clears the flags. With no variables there is nothing to write into the views.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
