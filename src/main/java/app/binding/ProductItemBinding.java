/*
 * Holds the views of several item layouts in one set of final fields, with layoutType 0 to 3
 * naming the constructor that filled it. bind looks up the views of a linear item by ID and builds
 * a layoutType 0 instance; bindCard does the same for a card item and builds a layoutType 3
 * instance. Both stop at the first required view that is absent and throw with that view's
 * resource name.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.jee.one.R;

import views.ViewFinder;

/** View holder shared by several item layouts; layoutType tells which constructor filled it. */
public final class ProductItemBinding {
  /**
   * Fixed by each constructor: 0 for the linear item that bind builds, 1 and 2 for the other
   * layouts, and 3 for the card that bindCard builds.
   */
  public final int layoutType;

  public final LinearLayout container;

  public final View buyButton;

  public final ImageView imageView;

  public final ViewGroup rootLayout;

  public final TextView nameText;

  public final TextView offerPriceText;

  public final TextView priceText;

  public final View priceLayout;

  public final View shareButton;

  public final View shareLayout;

  public final TextView subtitleText;

  public final View viewDemoButton;

  /**
   * Sets layoutType 3; the fields keep the concrete classes given here, such as CardView for
   * rootLayout and priceLayout and TextView for viewDemoButton and shareButton.
   */
  public ProductItemBinding(CardView rootLayout, TextView nameText, CardView priceLayout,
      TextView offerPriceText, ImageView imageView, ImageView shareLayout, ImageView buyButton,
      TextView priceText, LinearLayout container, TextView subtitleText, TextView viewDemoButton,
      TextView shareButton) {
    this.layoutType = 3;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.priceLayout = priceLayout;
    this.offerPriceText = offerPriceText;
    this.imageView = imageView;
    this.shareLayout = shareLayout;
    this.buyButton = buyButton;
    this.priceText = priceText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.viewDemoButton = viewDemoButton;
    this.shareButton = shareButton;
  }

  /**
   * Sets layoutType 0, the form that bind returns; here buyButton and viewDemoButton are Buttons
   * and shareButton is an ImageButton.
   */
  public ProductItemBinding(LinearLayout container, Button buyButton, ImageView imageView,
      LinearLayout rootLayout, TextView nameText, TextView offerPriceText, TextView priceText,
      LinearLayout priceLayout, ImageButton shareButton, LinearLayout shareLayout,
      TextView subtitleText, Button viewDemoButton) {
    this.layoutType = 0;
    this.container = container;
    this.buyButton = buyButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.offerPriceText = offerPriceText;
    this.priceText = priceText;
    this.priceLayout = priceLayout;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.subtitleText = subtitleText;
    this.viewDemoButton = viewDemoButton;
  }

  /**
   * Sets layoutType 1; here buyButton is a RelativeLayout and viewDemoButton an ImageView, so
   * casts valid for layoutType 0 throw on this form.
   */
  public ProductItemBinding(RelativeLayout buyButton, ImageView imageView,
      ImageView viewDemoButton, LinearLayout container, LinearLayout rootLayout,
      TextView nameText, TextView offerPriceText, LinearLayout priceLayout, TextView priceText,
      TextView subtitleText, TextView shareButton, LinearLayout shareLayout) {
    this.layoutType = 1;
    this.buyButton = buyButton;
    this.imageView = imageView;
    this.viewDemoButton = viewDemoButton;
    this.container = container;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.offerPriceText = offerPriceText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
  }

  /**
   * Sets layoutType 2; here subtitleText, viewDemoButton and shareButton are TextInputEditTexts
   * and priceLayout is an ImageView.
   */
  public ProductItemBinding(LinearLayout container, RelativeLayout rootLayout,
      TextView nameText, TextView offerPriceText, TextView priceText, ImageView imageView,
      ImageView priceLayout, ImageView shareLayout, Button buyButton,
      TextInputEditText viewDemoButton, TextInputEditText subtitleText,
      TextInputEditText shareButton) {
    this.layoutType = 2;
    this.container = container;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.offerPriceText = offerPriceText;
    this.priceText = priceText;
    this.imageView = imageView;
    this.priceLayout = priceLayout;
    this.shareLayout = shareLayout;
    this.buyButton = buyButton;
    this.viewDemoButton = viewDemoButton;
    this.subtitleText = subtitleText;
    this.shareButton = shareButton;
  }

  /**
   * Both branches return container, so layoutType does not change the result.
   */
  public final LinearLayout getContainer() {
    switch (this.layoutType) {
      case 0:
        return container;
      default:
        return container;
    }
  }

  public static ProductItemBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup; a null result breaks out of the labelled block with id
    // still naming the missing view, and the code after the block reports it.
    missingId: {
      id = R.id.buy;
      // The cast runs before the null check, so a view with this ID but of another class throws
      // ClassCastException rather than the missing-view error.
      Button buyButton = (Button) ViewFinder.find(rootView, R.id.buy);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, R.id.image);
      if (imageView == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root throws ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView nameText = (TextView) ViewFinder.find(rootView, R.id.name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPriceText = (TextView) ViewFinder.find(rootView, R.id.offer_price);
      if (offerPriceText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = (TextView) ViewFinder.find(rootView, R.id.price);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewFinder.find(rootView, R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton shareButton = (ImageButton) ViewFinder.find(rootView, R.id.share);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout) ViewFinder.find(rootView, R.id.share_layout);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tv;
      // share_tv must exist, but it is not kept in any field.
      if (ViewFinder.find(rootView, R.id.share_tv) == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = (TextView) ViewFinder.find(rootView, R.id.subtitle);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view_demo;
      Button viewDemoButton = (Button) ViewFinder.find(rootView, R.id.view_demo);
      if (viewDemoButton == null) {
        break missingId;
      }

      // The root is passed as both container and rootLayout, so those two fields point to the same
      // view.
      return new ProductItemBinding(rootLayout, buyButton, imageView, rootLayout,
          nameText, offerPriceText, priceText, priceLayout, shareButton, shareLayout, subtitleText,
          viewDemoButton);
    }
    // Lookups run in a fixed order, so only the first absent ID is reported. If price and subtitle
    // are both missing, id is R.id.price when the block exits and the message names price.
    // getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductItemBinding bindCard(View rootView) {
    int id;
    missingId: {
      id = R.id.bseOrNse;
      TextView bseOrNseText = (TextView) ViewFinder.find(rootView, R.id.bseOrNse);
      if (bseOrNseText == null) {
        break missingId;
      }

      // Requires the root itself to be a CardView; it is later stored in both rootLayout and
      // priceLayout.
      CardView cardView = (CardView) rootView;

      id = R.id.discount_range;
      TextView discountRangeText = (TextView) ViewFinder.find(rootView, R.id.discount_range);
      if (discountRangeText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, R.id.image);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = (ImageView) ViewFinder.find(rootView, R.id.imgDown);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = (ImageView) ViewFinder.find(rootView, R.id.imgUp);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrpText = (TextView) ViewFinder.find(rootView, R.id.mrp);
      if (mrpText == null) {
        break missingId;
      }

      id = R.id.price;
      // price must exist, but it is not kept in any field.
      if (ViewFinder.find(rootView, R.id.price) == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewFinder.find(rootView, R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.stock_price;
      TextView stockPriceText = (TextView) ViewFinder.find(rootView, R.id.stock_price);
      if (stockPriceText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewFinder.find(rootView, R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.up_or_down_title;
      TextView upOrDownTitleText = (TextView) ViewFinder.find(rootView, R.id.up_or_down_title);
      if (upOrDownTitleText == null) {
        break missingId;
      }

      // Card views land in fields named for other roles: bseOrNse in nameText, discount_range in
      // offerPriceText, imgDown in shareLayout, imgUp in buyButton, mrp in priceText, price_layout
      // in container, stock_price in subtitleText, title in viewDemoButton and up_or_down_title in
      // shareButton.
      return new ProductItemBinding(cardView, bseOrNseText, cardView, discountRangeText, imageView,
          imgDown, imgUp, mrpText, priceLayout, stockPriceText, titleText, upOrDownTitleText);
    }
    // Reports the same way as bind: the message names the first ID in lookup order whose view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
