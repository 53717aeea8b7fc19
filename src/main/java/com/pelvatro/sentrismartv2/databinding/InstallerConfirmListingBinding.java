/*
 * Binds the installer_confirm_listing screen: it holds typed references to the root
 * ConstraintLayout and eighteen descendants, among them back and confirm controls, listing address
 * and image views, notes text, a ProgressBar and seven step containers. inflate creates the tree
 * and passes the root to bind. bind finds each view by id in a fixed order and calls the private
 * constructor only once all of them are found. Otherwise it throws a NullPointerException naming
 * the first absent id, so a binding that is returned never holds a null field.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use any of
 * them without null checks.
 */
public final class InstallerConfirmListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView confirmPropertyDescription;

  @NonNull
  public final TextView confirmPropertyText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView listingAddress;

  @NonNull
  public final ImageView listingImage;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout step1;

  @NonNull
  public final ConstraintLayout step2;

  @NonNull
  public final ConstraintLayout step3;

  @NonNull
  public final ConstraintLayout step4;

  @NonNull
  public final ConstraintLayout step5;

  @NonNull
  public final ConstraintLayout step6;

  @NonNull
  public final ConstraintLayout step7;

  /**
   * Private; bind is its only caller, and it passes views it has already checked for null, in the
   * same order as the fields.
   */
  private InstallerConfirmListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button confirmBtn,
      @NonNull TextView confirmPropertyDescription, @NonNull TextView confirmPropertyText,
      @NonNull ConstraintLayout headerContainer, @NonNull LinearLayout linearLayout5,
      @NonNull TextView listingAddress, @NonNull ImageView listingImage, @NonNull TextView notes,
      @NonNull TextView notesTitle, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout step1, @NonNull ConstraintLayout step2,
      @NonNull ConstraintLayout step3, @NonNull ConstraintLayout step4,
      @NonNull ConstraintLayout step5, @NonNull ConstraintLayout step6,
      @NonNull ConstraintLayout step7) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.confirmPropertyDescription = confirmPropertyDescription;
    this.confirmPropertyText = confirmPropertyText;
    this.headerContainer = headerContainer;
    this.linearLayout5 = linearLayout5;
    this.listingAddress = listingAddress;
    this.listingImage = listingImage;
    this.notes = notes;
    this.notesTitle = notesTitle;
    this.progressBar = progressBar;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
    this.step7 = step7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the ConstraintLayout that bind cast from its argument, and it is the view to add to
    // a container or return as the screen's content.
    return rootView;
  }

  @NonNull
  public static InstallerConfirmListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the root is inflated with LayoutParams for that parent; attachToParent
   * then decides whether it is added.
   */
  @NonNull
  public static InstallerConfirmListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.installer_confirm_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated, provided its root is a ConstraintLayout and it
   * contains all eighteen required ids.
   */
  @NonNull
  public static InstallerConfirmListingBinding bind(@NonNull View rootView) {
    int id;
    // Each check below breaks to the shared error path with id still naming the view it was
    // looking for.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_property_description;
      TextView confirmPropertyDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmPropertyDescription == null) {
        break missingId;
      }

      id = R.id.confirm_property_text;
      TextView confirmPropertyText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPropertyText == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.listing_address;
      TextView listingAddress = ViewBindings.findChildViewById(rootView, id);
      if (listingAddress == null) {
        break missingId;
      }

      id = R.id.listing_image;
      ImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The seven step containers are checked in order from step_1 to step_7, so if step_3 is
      // absent, step_1 and step_2 have been found and the error names step_3.
      id = R.id.step_1;
      ConstraintLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      ConstraintLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      ConstraintLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      ConstraintLayout step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step_5;
      ConstraintLayout step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.step_6;
      ConstraintLayout step6 = ViewBindings.findChildViewById(rootView, id);
      if (step6 == null) {
        break missingId;
      }

      id = R.id.step_7;
      ConstraintLayout step7 = ViewBindings.findChildViewById(rootView, id);
      if (step7 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast is the last point that can
      // fail, with ClassCastException.
      return new InstallerConfirmListingBinding((ConstraintLayout) rootView, backBtn, confirmBtn,
          confirmPropertyDescription, confirmPropertyText, headerContainer, linearLayout5,
          listingAddress, listingImage, notes, notesTitle, progressBar, step1, step2, step3, step4,
          step5, step6, step7);
    }
    // The id is turned into its full resource name so the message says which view is missing, for
    // example ending with :id/progress_bar when that is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
