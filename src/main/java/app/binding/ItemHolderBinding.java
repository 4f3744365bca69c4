/*
 * Holds the ten view references of one of four list-item layouts in shared Object fields, and each
 * constructor stamps its own layoutKind from 0 to 3. Apart from getContainer there are no typed
 * accessors. Reading any other field therefore means switching on layoutKind and casting to the
 * type that constructor took.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import io.github.kexanie.library.MathView;

import app.common.ClickHandler;

/**
 * One binding class for four layouts. Every field is Object because each constructor stores a
 * different type in it, so check layoutKind before casting any field.
 */
public final class ItemHolderBinding {
   public final Object container;
   public final Object firstPane;
   public final Object iconView;
   public final Object leftPane;
   public final Object rightPane;
   public final Object accentImage;
   /**
    * Holds a Button, an ImageView, an ImageView or a TextView for kinds 0 to 3.
    */
   public final Object headerText;
   public final Object bodyText;
   public final Object footerText;
   /**
    * Holds a ClickHandler, a TextView, a MathView or a LinearLayout for kinds 0 to 3.
    */
   public final Object actionContainer;
   // Records which constructor built this instance, since the shared fields hold different types per variant.
   public final int layoutKind;

   /**
    * Layouts 0 to 3 all store a LinearLayout in container, so both branches cast the same way.
    */
   public LinearLayout getContainer() {
      // Kinds 0, 1 and 3 reach the default branch. Because layoutKind is final and only the four
      // constructors set it, no other value occurs.
      switch(this.layoutKind) {
      case 2:
         return (LinearLayout)this.container;
      case 3:
      default:
         return (LinearLayout)this.container;
      }
   }

   /**
    * Kind 0 stores RelativeLayout side panes, Buttons in headerText and accentImage, ImageButtons
    * in bodyText and footerText, and a ClickHandler in actionContainer.
    */
   public ItemHolderBinding(RelativeLayout leftPane, LinearLayout container, Button accentImage, LinearLayout firstPane, ImageButton bodyText, RelativeLayout rightPane, ImageView iconView, Button headerText, ImageButton footerText, ClickHandler actionContainer) {
      this.layoutKind = 0;
      this.leftPane = leftPane;
      this.container = container;
      this.accentImage = accentImage;
      this.firstPane = firstPane;
      this.bodyText = bodyText;
      this.rightPane = rightPane;
      this.iconView = iconView;
      this.headerText = headerText;
      this.footerText = footerText;
      this.actionContainer = actionContainer;
   }

   /**
    * Kind 1 stores CardViews in leftPane and bodyText, ImageViews in iconView, firstPane,
    * accentImage and headerText, and TextViews in rightPane, footerText and actionContainer.
    */
   public ItemHolderBinding(CardView leftPane, ImageView iconView, TextView rightPane, ImageView firstPane, ImageView accentImage, ImageView headerText, CardView bodyText, LinearLayout container, TextView footerText, TextView actionContainer) {
      this.layoutKind = 1;
      this.leftPane = leftPane;
      this.iconView = iconView;
      this.rightPane = rightPane;
      this.firstPane = firstPane;
      this.accentImage = accentImage;
      this.headerText = headerText;
      this.bodyText = bodyText;
      this.container = container;
      this.footerText = footerText;
      this.actionContainer = actionContainer;
   }

   /**
    * Kind 2 stores MathViews in leftPane, rightPane, bodyText and actionContainer, ImageViews in
    * iconView, headerText and footerText, and a Button in accentImage.
    */
   public ItemHolderBinding(LinearLayout container, MathView leftPane, ImageView iconView, MathView rightPane, ImageView headerText, MathView bodyText, ImageView footerText, LinearLayout firstPane, MathView actionContainer, Button accentImage) {
      this.layoutKind = 2;
      this.container = container;
      this.leftPane = leftPane;
      this.iconView = iconView;
      this.rightPane = rightPane;
      this.headerText = headerText;
      this.bodyText = bodyText;
      this.footerText = footerText;
      this.firstPane = firstPane;
      this.actionContainer = actionContainer;
      this.accentImage = accentImage;
   }

   /**
    * Kind 3 stores LinearLayouts in container, all three panes and actionContainer, ImageViews in
    * iconView and accentImage, and TextViews in headerText, bodyText and footerText.
    */
   public ItemHolderBinding(LinearLayout container, LinearLayout firstPane, ImageView iconView, LinearLayout leftPane, LinearLayout rightPane, ImageView accentImage, TextView headerText, TextView bodyText, TextView footerText, LinearLayout actionContainer) {
      this.layoutKind = 3;
      this.container = container;
      this.firstPane = firstPane;
      this.iconView = iconView;
      this.leftPane = leftPane;
      this.rightPane = rightPane;
      this.accentImage = accentImage;
      this.headerText = headerText;
      this.bodyText = bodyText;
      this.footerText = footerText;
      this.actionContainer = actionContainer;
   }
}
