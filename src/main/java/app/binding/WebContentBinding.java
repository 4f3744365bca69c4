/*
 * Holds the views of a screen centred on an AdvancedWebView, along with its text views, a header
 * layout, an icon, a RecyclerView and a ClickHandler. Each one is assigned once in the constructor
 * and exposed as a public final field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.delight.android.webview.AdvancedWebView;

import app.common.ClickHandler;

public final class WebContentBinding {
   public final LinearLayout rootLayout;
   public final TextView titleText;
   public final AdvancedWebView webView;
   public final TextView subtitleText;
   public final TextView bodyText;
   public final TextView footerText;
   public final LinearLayout headerLayout;
   public final TextView captionText;
   public final TextView countText;
   public final ImageView iconImage;
   public final TextView labelText;
   public final RecyclerView itemList;
   public final TextView emptyText;
   /**
    * Typed as ClickHandler rather than as a widget class. The class only stores it for callers and
    * never calls it itself.
    */
   public final ClickHandler handler;

   /**
    * Each final field must be assigned here, so adding a field means adding both a parameter and
    * an assignment.
    */
   public WebContentBinding(LinearLayout root, LinearLayout rootLayout, TextView titleText, AdvancedWebView webView, TextView subtitleText, TextView bodyText, TextView footerText, LinearLayout headerLayout, TextView captionText, TextView countText, ImageView iconImage, TextView labelText, RecyclerView itemList, TextView emptyText, ClickHandler handler) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.webView = webView;
      this.subtitleText = subtitleText;
      this.bodyText = bodyText;
      this.footerText = footerText;
      this.headerLayout = headerLayout;
      this.captionText = captionText;
      this.countText = countText;
      this.iconImage = iconImage;
      this.labelText = labelText;
      this.itemList = itemList;
      this.emptyText = emptyText;
      this.handler = handler;
   }
}
