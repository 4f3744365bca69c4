/*
 * Data binding that writes a text value into a text view beside a download button and a progress
 * bar. setText and invalidateAll set dirty bits under the object lock and request a rebind;
 * executeBindings takes and clears those bits and writes the text when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jee.one.R;

import adapters.TextBinder;

public final class DownloadBinding extends ButtonDataBinding {
  /**
   * Maps the button ID to slot 2 and the progress bar ID to slot 3 of the array that mapBindings
   * returns.
   */
  public static final SparseIntArray sIdsToViews = new SparseIntArray();

  // bit 0 (0x1L): text changed, bit 1 (0x2L): full rebind
  public long mDirtyFlags = -1L;

  public final TextView textView;

  static {
    sIdsToViews.put(R.id.btn_download, 2);
    sIdsToViews.put(R.id.progress_bar, 3);
  }

  public DownloadBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sIdsToViews));
  }

  private DownloadBinding(View root, Object[] views) {
    super(root, (MaterialButton) views[2]);
    ProgressBar progressBar = (ProgressBar) views[3];
    ((FrameLayout) views[0]).setTag(null);
    textView = (TextView) views[1];
    textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags in one locked step means a setText that arrives during
      // binding sets its bit again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String nstring = text;
    // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the first pass writes the text
    // even if setText was never called.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextBinder.setText(textView, nstring);
    }
  }

  @Override
  public final void setText(String text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
