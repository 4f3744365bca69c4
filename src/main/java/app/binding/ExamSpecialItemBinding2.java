/*
 * Data-binding implementation that writes an exam special item's title, views string and
 * date-and-time string into three text views. The constructor gathers the layout's views into an
 * eight-slot array, hands them to the superclass and schedules a first bind. setModel and
 * invalidateAll raise bits in dirtyFlags under the object's lock. executeBindings takes and clears
 * those bits, then pushes the model's strings to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import adapters.TextBinder;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jee.one.R;

public final class ExamSpecialItemBinding2 extends ExamSpecialItemBinding {
   
   /**
    * Maps layout ids to slots of the bindings array. Slots 0 to 3 are not listed, so mapBindings
    * fills them from the views' binding tags rather than from ids.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Bit 1 marks a model change and bit 2 a full invalidation. The initial -1 keeps every bit set
    * until the constructor replaces it with 2.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.mcv_1, 4);
      viewIdMap.put(R.id.btn_watch_now, 5);
      viewIdMap.put(R.id.iv_special_banner, 6);
      viewIdMap.put(R.id.play_button, 7);
   }

   public ExamSpecialItemBinding2(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap));
   }

   private ExamSpecialItemBinding2(View view, Object[] bindings) {
      super(view, (ImageView)bindings[6], (MaterialCardView)bindings[4], (ImageButton)bindings[7], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
      RelativeLayout watchNowButton = (RelativeLayout)bindings[5];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      // Clears the binding tags on the root (slot 0) and the three text views now that they have
      // been read. The binding itself is then stored on the root under R.id.dataBinding.
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.priceView.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ExamSpecialModel model = this.model;
      String views = null;
      String dateAndTime;
      String title;
      // Mask 3 covers both bits: after setModel the flags are 1 and after invalidateAll they are
      // 2, so either case passes. A null model leaves all three strings null, which clears the
      // views.
      if((flags & 3L) != 0L && model != null) {
         title = model.getTitle();
         dateAndTime = model.getDateAndTime();
         views = model.getViews();
      } else {
         title = null;
         dateAndTime = null;
      }

      if((flags & 3L) != 0L) {
         TextBinder.setText(this.titleView, title);
         TextBinder.setText(this.subtitleView, views);
         TextBinder.setText(this.priceView, dateAndTime);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void setModel(ExamSpecialModel model) {
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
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
