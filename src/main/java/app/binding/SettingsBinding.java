/*
 * Holds the views of one screen with spinners, buttons, a player view and an avatar image, set
 * once by a single constructor that copies every argument into the field of the same name. Unlike
 * the multi-layout holders in this package, each field keeps the concrete class passed in, so
 * callers need no layoutType check or cast before using one.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import common.ClickHandler;

public final class SettingsBinding {
  public final LinearLayout headerLayout;

  public final Button backButton;

  public final RelativeLayout contentLayout;

  public final EditText inputEditText;

  public final LinearLayout formLayout;

  /**
   * Typed as VariantItemBinding, unlike the Object field of the same name in PlayerFormBinding, so
   * no cast is needed to use it.
   */
  public final VariantItemBinding adapterHolder;

  public final CircleImageView avatarImage;

  public final TextView nameText;

  public final MaterialSpinner countrySpinner;

  public final Button saveButton;

  public final Button cancelButton;

  public final LinearLayout actionLayout;

  public final Button editButton;

  public final TextView emailText;

  public final MaterialSpinner stateSpinner;

  public final Button uploadButton;

  public final Button removeButton;

  public final ImageButton menuButton;

  public final RelativeLayout pickerLayout;

  public final MaterialSpinner citySpinner;

  public final TextView statusText;

  public final LinearLayout footerLayout;

  /**
   * Holds a ClickHandler directly, while PlayerFormBinding keeps the same class in an Object field
   * named playerContainer.
   */
  public final ClickHandler playerController;

  public final RelativeLayout overlayLayout;

  /**
   * Typed as PlayerView here, while PlayerFormBinding widens its playerView field to ViewGroup.
   */
  public final PlayerView playerView;

  public final Button previewButton;

  public final Button shareButton;

  public final MaxTestAttemptBinding dialogBinding;

  /**
   * Several arguments share a type, such as the eight Buttons, so the compiler cannot catch two of
   * them passed in the wrong order; each is stored exactly as given.
   */
  public SettingsBinding(LinearLayout headerLayout, Button backButton,
      RelativeLayout contentLayout, EditText inputEditText,
      LinearLayout formLayout, VariantItemBinding adapterHolder,
      CircleImageView avatarImage, TextView nameText,
      MaterialSpinner countrySpinner, Button saveButton,
      Button cancelButton, LinearLayout actionLayout, Button editButton,
      TextView emailText, MaterialSpinner stateSpinner,
      Button uploadButton, Button removeButton, ImageButton menuButton,
      RelativeLayout pickerLayout, MaterialSpinner citySpinner, TextView statusText,
      LinearLayout footerLayout, ClickHandler playerController,
      RelativeLayout overlayLayout, PlayerView playerView,
      Button previewButton, Button shareButton, MaxTestAttemptBinding dialogBinding) {
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.inputEditText = inputEditText;
    this.formLayout = formLayout;
    this.adapterHolder = adapterHolder;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.countrySpinner = countrySpinner;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.actionLayout = actionLayout;
    this.editButton = editButton;
    this.emailText = emailText;
    this.stateSpinner = stateSpinner;
    this.uploadButton = uploadButton;
    this.removeButton = removeButton;
    this.menuButton = menuButton;
    this.pickerLayout = pickerLayout;
    this.citySpinner = citySpinner;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.playerController = playerController;
    this.overlayLayout = overlayLayout;
    this.playerView = playerView;
    this.previewButton = previewButton;
    this.shareButton = shareButton;
    this.dialogBinding = dialogBinding;
  }
}
