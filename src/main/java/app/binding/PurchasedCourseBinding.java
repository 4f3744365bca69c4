/*
 * Abstract data-binding base for a purchased course item. It holds fourteen widget references and
 * a PurchasedCourseModel field, and leaves how a model is bound to subclasses through setCourse.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PurchasedCourseBinding extends ViewDataBinding {

   /**
    * Five MaterialButtons and seven MaterialTextViews are held alongside the thumbnail image and
    * the card; all are assigned once, in the constructor.
    */
   public final MaterialButton buyButton;
   public final MaterialButton shareButton;
   public final MaterialButton detailsButton;
   public final MaterialButton watchButton;
   public final MaterialButton playButton;
   public final MaterialTextView titleText;
   public final ImageView thumbnailView;
   public final MaterialCardView cardView;
   public final MaterialTextView dateText;
   public final MaterialTextView progressText;
   public final MaterialTextView statusText;
   public final MaterialTextView expiryText;
   public final MaterialTextView lastUpdatedText;
   public final MaterialTextView countText;
   /**
    * Mutable, and left null by the constructor.
    */
   public PurchasedCourseModel purchasedCourse;

   public PurchasedCourseBinding(View rootView, MaterialButton buyButton, MaterialButton shareButton, MaterialButton detailsButton, MaterialButton watchButton, MaterialButton playButton, MaterialTextView titleText, ImageView thumbnailView, MaterialCardView cardView, MaterialTextView dateText, MaterialTextView progressText, MaterialTextView statusText, MaterialTextView expiryText, MaterialTextView lastUpdatedText, MaterialTextView countText) {
      // Passes no binding component and declares zero observable local fields to ViewDataBinding,
      // so this base tracks no field-change callbacks.
      super((Object) null, rootView, 0);
      this.buyButton = buyButton;
      this.shareButton = shareButton;
      this.detailsButton = detailsButton;
      this.watchButton = watchButton;
      this.playButton = playButton;
      this.titleText = titleText;
      this.thumbnailView = thumbnailView;
      this.cardView = cardView;
      this.dateText = dateText;
      this.progressText = progressText;
      this.statusText = statusText;
      this.expiryText = expiryText;
      this.lastUpdatedText = lastUpdatedText;
      this.countText = countText;
   }

   /**
    * Abstract, so every concrete subclass must supply how a PurchasedCourseModel is accepted.
    */
   public abstract void setCourse(PurchasedCourseModel purchasedCourseModel);
}
