/*
 * Wraps an inflated client_feedback_list layout, whose root must be a ConstraintLayout, and
 * exposes eight of its descendant views as final fields. Both inflate overloads end in bind. bind
 * resolves every view by id, then either builds the binding through the private constructor or
 * throws an exception naming the first id it could not find. After bind returns, callers reach the
 * root through getRoot and the children through the public fields, and no lookup is repeated.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ClientFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listingSelectList;

  @NonNull
  public final RoundedImageView selectClientPhoto;

  @NonNull
  public final TextView selectTitleEmail;

  @NonNull
  public final TextView selectTitleName;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textResultMessage;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private so that bind is the only way to create an instance, which means every field was found
   * in the view tree before it was stored.
   */
  private ClientFeedbackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listingSelectList, @NonNull RoundedImageView selectClientPhoto,
      @NonNull TextView selectTitleEmail, @NonNull TextView selectTitleName,
      @NonNull ProgressBar spinner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textResultMessage, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.listingSelectList = listingSelectList;
    this.selectClientPhoto = selectClientPhoto;
    this.selectTitleEmail = selectTitleEmail;
    this.selectTitleName = selectTitleName;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.textResultMessage = textResultMessage;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not derived from any container and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ClientFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build the root's layout params
    // for that parent without adding it; the addView below attaches it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.client_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFeedbackListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor; lookups run
    // in a fixed order, so if both spinner and swipe_refresh were absent the reported id would be
    // spinner, the first failure.
    missingId: {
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

      id = R.id.swipe_refresh;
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ClientFeedbackListBinding((ConstraintLayout) rootView, listingSelectList,
          selectClientPhoto, selectTitleEmail, selectTitleName, spinner, swipeRefresh,
          textResultMessage, titleContainer);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
