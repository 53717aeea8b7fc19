/*
 * Holds typed references to every view in the user_settings_controller_view layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind finds all seventeen child views by id and only then calls
 * the private constructor, so an instance exists only when every view was found. Otherwise bind
 * throws, naming the first id it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class UserSettingsControllerViewBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned by getRoot. It is the same object that was passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The account link dropdown is the Spinner widget. The field named spinner further down is a
   * ProgressBar found through R.id.spinner, so keep the two apart when editing.
   */
  @NonNull
  public final Spinner accountLinkDropdown;

  @NonNull
  public final ImageView barcodeImage;

  /**
   * The field name cardSN comes from the resource id card_s_n, not from an id spelled like the
   * field. Renaming the id means changing the lookup in bind to match.
   */
  @NonNull
  public final TextView cardSN;

  @NonNull
  public final LinearLayout cardSnLayout;

  /**
   * The verified and not verified icons for cell and email are four separate views, and bind looks
   * up and requires each one on its own.
   */
  @NonNull
  public final ImageView cellNotVerified;

  @NonNull
  public final ImageView cellVerified;

  @NonNull
  public final ImageView emailNotVerified;

  @NonNull
  public final ImageView emailVerified;

  /**
   * This is a ProgressBar despite its name, found through R.id.spinner.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView userEmailAddressLabel;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userMobileNumberLabel;

  @NonNull
  public final TextView userNameLabel;

  @NonNull
  public final RelativeLayout userSettingsWraper;

  @NonNull
  public final Button verifyCell;

  @NonNull
  public final Button verifyEmail;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument order in bind's return statement, because most neighbouring
   * parameters share a type and a swap would still compile.
   */
  private UserSettingsControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner accountLinkDropdown, @NonNull ImageView barcodeImage,
      @NonNull TextView cardSN, @NonNull LinearLayout cardSnLayout,
      @NonNull ImageView cellNotVerified, @NonNull ImageView cellVerified,
      @NonNull ImageView emailNotVerified, @NonNull ImageView emailVerified,
      @NonNull ProgressBar spinner, @NonNull TextView userEmailAddressLabel,
      @NonNull ImageView userImage, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userMobileNumberLabel, @NonNull TextView userNameLabel,
      @NonNull RelativeLayout userSettingsWraper, @NonNull Button verifyCell,
      @NonNull Button verifyEmail) {
    this.rootView = rootView;
    this.accountLinkDropdown = accountLinkDropdown;
    this.barcodeImage = barcodeImage;
    this.cardSN = cardSN;
    this.cardSnLayout = cardSnLayout;
    this.cellNotVerified = cellNotVerified;
    this.cellVerified = cellVerified;
    this.emailNotVerified = emailNotVerified;
    this.emailVerified = emailVerified;
    this.spinner = spinner;
    this.userEmailAddressLabel = userEmailAddressLabel;
    this.userImage = userImage;
    this.userInfoLayout = userInfoLayout;
    this.userMobileNumberLabel = userMobileNumberLabel;
    this.userNameLabel = userNameLabel;
    this.userSettingsWraper = userSettingsWraper;
    this.verifyCell = verifyCell;
    this.verifyEmail = verifyEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, so it is the whole inflated layout, not one of its children.
    return rootView;
  }

  @NonNull
  public static UserSettingsControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root instead of parent. When parent
    // is given, it only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.user_settings_controller_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own view, which is what bind expects.
      // In this branch parent is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsControllerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // A full pass returns from inside this block. The code after the block therefore runs only
    // when a break has left id holding the lookup that failed.
    missingId: {
      id = R.id.accountLinkDropdown;
      Spinner accountLinkDropdown = ViewBindings.findChildViewById(rootView, id);
      if (accountLinkDropdown == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.card_s_n;
      TextView cardSN = ViewBindings.findChildViewById(rootView, id);
      if (cardSN == null) {
        break missingId;
      }

      id = R.id.cardSnLayout;
      LinearLayout cardSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSnLayout == null) {
        break missingId;
      }

      id = R.id.cell_not_verified;
      ImageView cellNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (cellNotVerified == null) {
        break missingId;
      }

      id = R.id.cell_verified;
      ImageView cellVerified = ViewBindings.findChildViewById(rootView, id);
      if (cellVerified == null) {
        break missingId;
      }

      id = R.id.email_not_verified;
      ImageView emailNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (emailNotVerified == null) {
        break missingId;
      }

      id = R.id.email_verified;
      ImageView emailVerified = ViewBindings.findChildViewById(rootView, id);
      if (emailVerified == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.user_email_address_label;
      TextView userEmailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (userEmailAddressLabel == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_mobile_number_label;
      TextView userMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (userMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.user_name_label;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      id = R.id.user_settings_wraper;
      RelativeLayout userSettingsWraper = ViewBindings.findChildViewById(rootView, id);
      if (userSettingsWraper == null) {
        break missingId;
      }

      id = R.id.verify_cell;
      Button verifyCell = ViewBindings.findChildViewById(rootView, id);
      if (verifyCell == null) {
        break missingId;
      }

      id = R.id.verify_email;
      Button verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have already succeeded.
      return new UserSettingsControllerViewBinding((ConstraintLayout) rootView, accountLinkDropdown,
          barcodeImage, cardSN, cardSnLayout, cellNotVerified, cellVerified, emailNotVerified,
          emailVerified, spinner, userEmailAddressLabel, userImage, userInfoLayout,
          userMobileNumberLabel, userNameLabel, userSettingsWraper, verifyCell, verifyEmail);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // verify_email is absent, the exception text ends in id/verify_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
