/*
 * Inflates the listings_add layout and keeps typed references to fourteen of its views, so callers
 * do not search the tree by id themselves. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, and bind looks up every required child and stops at
 * the first one that is absent. The constructor only stores views that bind has already found, so
 * every public field of an instance is non-null.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class ListingsAddBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot. bind casts it to ConstraintLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addListingButton;

  @NonNull
  public final KeyboardEditText address2Edit;

  @NonNull
  public final KeyboardEditText addressEdit;

  @NonNull
  public final ScrollView editUserScroll;

  @NonNull
  public final KeyboardEditText mlsEdit;

  /**
   * Here this is a plain ImageView, while the same id is bound as a RoundedImageView in the other
   * listing bindings, so code shared between screens cannot assume the rounded type.
   */
  @NonNull
  public final ImageView selectClientPhoto;

  @NonNull
  public final TextView selectTitleEmail;

  @NonNull
  public final TextView selectTitleName;

  /**
   * This is a ProgressBar, not the selection widget; that one is stateSpinner. R.id.spinner is
   * also bound as a ProgressBar in the confirm and select bindings.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final KeyboardEditText zipEdit;

  /**
   * Builds a detached tree with no parent, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ListingsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand lets parent supply layout
    // params, while the returned view is always the layout root; with true, LayoutInflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.listings_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the lookups see the same tree in both cases.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in a fixed order, which is the same order as the
   * constructor parameters. The first lookup that returns null breaks out of the labeled block and
   * skips the return.
   */
  @NonNull
  public static ListingsAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For example, if both mlsEdit and zipEdit are absent, id still holds R.id.mlsEdit when the
    // break happens, because mlsEdit is checked first, so only that name appears in the error.
    missingId: {
      id = R.id.addListingButton;
      Button addListingButton = ViewBindings.findChildViewById(rootView, id);
      if (addListingButton == null) {
        break missingId;
      }

      id = R.id.address2Edit;
      KeyboardEditText address2Edit = ViewBindings.findChildViewById(rootView, id);
      if (address2Edit == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      KeyboardEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.edit_user_scroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.mlsEdit;
      KeyboardEditText mlsEdit = ViewBindings.findChildViewById(rootView, id);
      if (mlsEdit == null) {
        break missingId;
      }

      id = R.id.select_client_photo;
      ImageView selectClientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectClientPhoto == null) {
        break missingId;
      }

      id = R.id.select_title_email;
      TextView selectTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleEmail == null) {
        break missingId;
      }

      id = R.id.select_title_name;
      TextView selectTitleName = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleName == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.zipEdit;
      KeyboardEditText zipEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipEdit == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned views. The unchecked cast
      // relies on the layout root being a ConstraintLayout.
      return new ListingsAddBinding((ConstraintLayout) rootView, addListingButton, address2Edit,
          addressEdit, editUserScroll, mlsEdit, selectClientPhoto, selectTitleEmail,
          selectTitleName, spinner, stateSpinner, textSubTitle, textTitle, titleContainer, zipEdit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind instead of producing a partial binding, so callers never
    // hold a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to create an instance. It stores views that bind has already
   * checked and does no checks of its own.
   */
  private ListingsAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button addListingButton,
      @NonNull KeyboardEditText address2Edit, @NonNull KeyboardEditText addressEdit,
      @NonNull ScrollView editUserScroll, @NonNull KeyboardEditText mlsEdit,
      @NonNull ImageView selectClientPhoto, @NonNull TextView selectTitleEmail,
      @NonNull TextView selectTitleName, @NonNull ProgressBar spinner, @NonNull Spinner stateSpinner,
      @NonNull TextView textSubTitle, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleContainer, @NonNull KeyboardEditText zipEdit) {
    this.rootView = rootView;
    this.addListingButton = addListingButton;
    this.address2Edit = address2Edit;
    this.addressEdit = addressEdit;
    this.editUserScroll = editUserScroll;
    this.mlsEdit = mlsEdit;
    this.selectClientPhoto = selectClientPhoto;
    this.selectTitleEmail = selectTitleEmail;
    this.selectTitleName = selectTitleName;
    this.spinner = spinner;
    this.stateSpinner = stateSpinner;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.titleContainer = titleContainer;
    this.zipEdit = zipEdit;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
