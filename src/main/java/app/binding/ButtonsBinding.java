/*
 * Holds direct references to the views of one data-bound layout: four buttons, an icon, and a
 * title and subtitle text. The class is abstract, so instances come from a subclass. Its
 * constructor hands the root view to ViewDataBinding and then stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonsBinding extends ViewDataBinding {
   public final MaterialButton primaryButton;
   public final MaterialButton secondaryButton;
   public final MaterialButton tertiaryButton;
   public final MaterialButton confirmButton;
   public final ImageView iconView;
   public final MaterialTextView titleView;
   public final MaterialTextView subtitleView;

   public ButtonsBinding(View root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialButton confirmButton, ImageView iconView, MaterialTextView titleView, MaterialTextView subtitleView) {
      // No binding component is passed, and zero observable local fields are registered.
      super((Object) null, root, 0);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.confirmButton = confirmButton;
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
