/*
 * Inflates the listings_select layout and binds eleven of its views: active and inactive filter
 * buttons, a RecyclerView inside a SwipeRefreshLayout setup, header views, a result-message
 * TextView and a ProgressBar. The steps follow the same order of inflate, then bind, then the
 * private constructor. bind checks each id in turn and throws on the first one that is absent, so
 * an instance exists only when all eleven views were found.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ListingsSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonActive and buttonInactive are separate views; this binding gives them no click handling
   * or shared selection state.
   */
  @NonNull
  public final Button buttonActive;

  @NonNull
  public final Button buttonInactive;

  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Only the reference is held here; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView listingSelectList;

  @NonNull
  public final RoundedImageView selectClientPhoto;

  @NonNull
  public final TextView selectTitleEmail;

  @NonNull
  public final TextView selectTitleName;

  /**
   * A ProgressBar under the shared R.id.spinner id, separate from textResultMessage, which is a
   * TextView.
   */
  @NonNull
  public final ProgressBar spinner;

  /**
   * Found among the descendants like every other view; the binding attaches no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textResultMessage;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Inflates without a parent, so root layout attributes are not resolved against a container.
   */
  @NonNull
  public static ListingsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is always the layout root; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.listings_select, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookup order follows the constructor parameters. If, for example, filter_container and
    // swipeRefresh were both missing, id would hold R.id.filter_container at the break, so only
    // that name would be reported.
    missingId: {
      id = R.id.button_active;
      Button buttonActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonActive == null) {
        break missingId;
      }

      id = R.id.button_inactive;
      Button buttonInactive = ViewBindings.findChildViewById(rootView, id);
      if (buttonInactive == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.listing_select_list;
      RecyclerView listingSelectList = ViewBindings.findChildViewById(rootView, id);
      if (listingSelectList == null) {
        break missingId;
      }

      id = R.id.select_client_photo;
      RoundedImageView selectClientPhoto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_result_message;
      TextView textResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textResultMessage == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ListingsSelectBinding((ConstraintLayout) rootView, buttonActive, buttonInactive,
          filterContainer, listingSelectList, selectClientPhoto, selectTitleEmail, selectTitleName,
          spinner, swipeRefresh, textResultMessage, titleContainer);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, and the stored fields are never null.
   */
  private ListingsSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonActive,
      @NonNull Button buttonInactive, @NonNull LinearLayout filterContainer,
      @NonNull RecyclerView listingSelectList, @NonNull RoundedImageView selectClientPhoto,
      @NonNull TextView selectTitleEmail, @NonNull TextView selectTitleName,
      @NonNull ProgressBar spinner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textResultMessage, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.buttonActive = buttonActive;
    this.buttonInactive = buttonInactive;
    this.filterContainer = filterContainer;
    this.listingSelectList = listingSelectList;
    this.selectClientPhoto = selectClientPhoto;
    this.selectTitleEmail = selectTitleEmail;
    this.selectTitleName = selectTitleName;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.textResultMessage = textResultMessage;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the root view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
