/*
 * Binds the seventeen required child views of the itinerary_add layout to typed fields. The layout
 * combines add and cancel buttons, two Spinner dropdowns, two progress bars, a RoundedImageView,
 * text labels and several containers inside a scroll view. Either inflate overload builds the tree
 * and passes its root to bind. bind resolves every child by id in a fixed sequence and throws a
 * NullPointerException naming the first missing id; if all are present, it creates the binding
 * through the private constructor. getRoot returns the root ConstraintLayout, while the children
 * are exposed as public final fields that never change after construction.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ItineraryAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Spinner durationSpinner;

  /**
   * editTextApptLayout and editTextLocationSpinner are RelativeLayout containers, not an EditText
   * or a Spinner, and this class exposes no widgets inside them.
   */
  @NonNull
  public final RelativeLayout editTextApptLayout;

  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  @NonNull
  public final ScrollView editUserScroll;

  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * progress and spinner are both ProgressBar instances, and bind requires both to exist. The
   * selectable dropdowns are durationSpinner and showingTypeDropdown.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as the RoundedImageView from the makeramen library. If the propertyImage id belonged to
   * another view class, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final Spinner showingTypeDropdown;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textLbsn;

  @NonNull
  public final TextView textShowingType;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private, so only bind can build an instance, and it does so only after all seventeen lookups
   * returned non-null views.
   */
  private ItineraryAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAdd,
      @NonNull Button buttonCancel, @NonNull Spinner durationSpinner,
      @NonNull RelativeLayout editTextApptLayout, @NonNull RelativeLayout editTextLocationSpinner,
      @NonNull ScrollView editUserScroll, @NonNull RelativeLayout imageContainer,
      @NonNull ProgressBar progress, @NonNull RoundedImageView propertyImage,
      @NonNull Spinner showingTypeDropdown, @NonNull ProgressBar spinner,
      @NonNull TextView textAddress, @NonNull TextView textDuration, @NonNull TextView textLbsn,
      @NonNull TextView textShowingType, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.durationSpinner = durationSpinner;
    this.editTextApptLayout = editTextApptLayout;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.editUserScroll = editUserScroll;
    this.imageContainer = imageContainer;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.showingTypeDropdown = showingTypeDropdown;
    this.spinner = spinner;
    this.textAddress = textAddress;
    this.textDuration = textDuration;
    this.textLbsn = textLbsn;
    this.textShowingType = textShowingType;
    this.textTitle = textTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot even when attaching is wanted. The parent, if given, supplies
    // layout params, and addView below attaches the root. This keeps the return value the inflated
    // root and not the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.itinerary_add, parent, false);
    // attachToParent true with a null parent fails at addView, so that combination is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryAddBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block: every step overwrites it before its lookup, so after a break
    // it names the view that was not found.
    int id;
    // The checks run one at a time and the first failure wins. If both progress and textTitle were
    // missing, only progress would be reported, because its lookup comes earlier and the later
    // ones never run.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.durationSpinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.editTextApptLayout;
      RelativeLayout editTextApptLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextApptLayout == null) {
        break missingId;
      }

      id = R.id.editTextLocationSpinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.editUserScroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.propertyImage;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.showing_type_dropdown;
      Spinner showingTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (showingTypeDropdown == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textLbsn;
      TextView textLbsn = ViewBindings.findChildViewById(rootView, id);
      if (textLbsn == null) {
        break missingId;
      }

      id = R.id.textShowingType;
      TextView textShowingType = ViewBindings.findChildViewById(rootView, id);
      if (textShowingType == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast needs the itinerary_add root to be a ConstraintLayout; a different root type
      // fails here with ClassCastException.
      return new ItineraryAddBinding((ConstraintLayout) rootView, buttonAdd, buttonCancel,
          durationSpinner, editTextApptLayout, editTextLocationSpinner, editUserScroll,
          imageContainer, progress, propertyImage, showingTypeDropdown, spinner, textAddress,
          textDuration, textLbsn, textShowingType, textTitle, titleContainer);
    }
    // Only a break reaches this point. The id is turned into a name such as
    // package:id/title_container, so the exception names the missing view instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
