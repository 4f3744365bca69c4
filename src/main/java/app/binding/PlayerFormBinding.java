/*
 * Holds the views of two layouts in one set of final fields: one layout has a player view, the
 * other has input fields. Each constructor assigns every field from the argument of the same name,
 * but the two constructors put different widget classes into most fields, so many are declared as
 * View, ViewGroup, TextView or Object. No field records which constructor ran, so a caller can
 * tell only from a field's runtime class; for example, playerView is a PlayerView after the first
 * constructor and a LinearLayout after the second.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tornevo.core.view.WebViewPlayerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;

import common.ClickHandler;

/** View holder shared by two layouts. */
public final class PlayerFormBinding {
  public final LinearLayout header;

  public final Button submitButton;

  public final LinearLayout contentLayout;

  public final RelativeLayout rootLayout;

  /**
   * A NestedScrollView from the first constructor and a TextView from the second.
   */
  public final View scrollView;

  public final EditText inputEditText;

  /**
   * Declared as Object because it holds a VariantItemBinding from the first constructor and a
   * TextView from the second.
   */
  public final Object adapterHolder;

  public final View imageView;

  /**
   * A Button from the first constructor and an EditText from the second; both are TextViews, and
   * confirmButton follows the same pattern.
   */
  public final TextView cancelButton;

  public final TextView confirmButton;

  /**
   * An ImageView from the first constructor and an EditText from the second.
   */
  public final View logoImage;

  public final LinearLayout footerLayout;

  public final LinearLayout bodyLayout;

  public final View overlayLayout;

  public final ViewGroup playerView;

  /**
   * A Button from the first constructor and a TextInputEditText from the second.
   */
  public final TextView fullscreenButton;

  public final TextView titleText;

  public final LinearLayout actionLayout;

  public final TextView durationText;

  /**
   * Declared as Object because it holds a ClickHandler from the first constructor and a
   * ProgressBar from the second.
   */
  public final Object playerContainer;

  /**
   * An ImageView from the first constructor and a Spinner from the second; errorView below holds a
   * WebViewPlayerView from the first and a CheckBox from the second.
   */
  public final View loadingView;

  public final View errorView;

  public PlayerFormBinding(LinearLayout header, Button submitButton,
      LinearLayout contentLayout, RelativeLayout rootLayout,
      NestedScrollView scrollView, EditText inputEditText,
      VariantItemBinding adapterHolder, ImageView imageView,
      Button cancelButton, Button confirmButton, ImageView logoImage,
      LinearLayout footerLayout, LinearLayout bodyLayout,
      RelativeLayout overlayLayout, PlayerView playerView,
      Button fullscreenButton, TextView titleText, LinearLayout actionLayout,
      TextView durationText, ClickHandler playerContainer,
      ImageView loadingView, WebViewPlayerView errorView) {
    this.header = header;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.inputEditText = inputEditText;
    this.adapterHolder = adapterHolder;
    this.imageView = imageView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.logoImage = logoImage;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.overlayLayout = overlayLayout;
    this.playerView = playerView;
    this.fullscreenButton = fullscreenButton;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.durationText = durationText;
    this.playerContainer = playerContainer;
    this.loadingView = loadingView;
    this.errorView = errorView;
  }

  /**
   * Here the root is a RelativeLayout and most input fields are EditTexts, so a cast that is valid
   * for the first layout throws on an instance built by this constructor.
   */
  public PlayerFormBinding(RelativeLayout rootLayout, Button submitButton,
      TextView titleText, EditText inputEditText, LinearLayout header,
      EditText cancelButton, LinearLayout contentLayout,
      LinearLayout footerLayout, TextView durationText,
      EditText confirmButton, EditText logoImage,
      TextInputEditText fullscreenButton, ProgressBar playerContainer,
      LinearLayout bodyLayout, Spinner loadingView, CheckBox errorView,
      TextView scrollView, TextView adapterHolder, LinearLayout actionLayout,
      TextView imageView, EditText overlayLayout, LinearLayout playerView) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.inputEditText = inputEditText;
    this.header = header;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.durationText = durationText;
    this.confirmButton = confirmButton;
    this.logoImage = logoImage;
    this.fullscreenButton = fullscreenButton;
    this.playerContainer = playerContainer;
    this.bodyLayout = bodyLayout;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.scrollView = scrollView;
    this.adapterHolder = adapterHolder;
    this.actionLayout = actionLayout;
    this.imageView = imageView;
    this.overlayLayout = overlayLayout;
    this.playerView = playerView;
  }
}
