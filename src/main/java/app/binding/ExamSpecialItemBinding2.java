package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.bindingadapter.TextAdapters;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jee.one.R;

/**
 * Binding for the exam special item. Dirty bit 1 means the model changed and bit 2 forces the
 * first bind; executeBindings runs when either is set (mask 3).
 */
public final class ExamSpecialItemBinding2 extends ExamSpecialItemBinding {
   
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   static {
      viewIdMap = new SparseIntArray();
      // Maps each view id to its slot in the bindings array read by the constructor, slots 4 to 7
      // here.
      viewIdMap.put(R.ViewIds.mcv_1, 4);
      viewIdMap.put(R.ViewIds.btn_watch_now, 5);
      viewIdMap.put(R.ViewIds.iv_special_banner, 6);
      viewIdMap.put(R.ViewIds.play_button, 7);
   }

   public ExamSpecialItemBinding2(View view) {
      Object[] bindings = ViewDataBinding.f0(view, 8, viewIdMap);
      RelativeLayout watchNowButton = (RelativeLayout)bindings[5];
      super(view, (ImageView)bindings[6], (MaterialCardView)bindings[4], (ImageButton)bindings[7], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.viewsText.setTag((Object)null);
      this.dateText.setTag((Object)null);
      view.setTag(R.ViewIds.dataBinding, this);
      synchronized(this) {
         // Bit 2 makes the first executeBindings write the texts even if setModel is never called;
         // with no model they are set to null.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // The flags are read and cleared together under the lock, so a setModel that runs
         // meanwhile leaves its bit for the next pass.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ExamSpecialModel model = this.model;
      String views = null;
      String dateAndTime;
      String title;
      // If the model is null, all three texts are bound as null.
      if((flags & 3L) != 0L && model != null) {
         title = model.getTitle();
         dateAndTime = model.getDateAndTime();
         views = model.getViews();
      } else {
         title = null;
         dateAndTime = null;
      }

      if((flags & 3L) != 0L) {
         TextAdapters.setText(this.titleText, title);
         TextAdapters.setText(this.viewsText, views);
         TextAdapters.setText(this.dateText, dateAndTime);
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

      this.J();
      this.requestRebind();
   }
}
