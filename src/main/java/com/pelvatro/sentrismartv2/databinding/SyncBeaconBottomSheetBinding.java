/*
 * Binds the sync_beacon_bottom_sheet layout, giving typed fields for a searching group, two image
 * views, a recycler view, three text views and a linear layout. The inflate overloads build the
 * tree and pass its root to bind, which must find all eight views inside a ConstraintLayout root
 * or it throws. A Group is a ConstraintLayout helper view, so it is found by id like the others,
 * and setting its visibility applies to every view it references.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SyncBeaconBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a visible widget itself; its visibility is passed on to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupSearching;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewSearching;

  @NonNull
  public final RecyclerView recyclerViewSyncBeacon;

  @NonNull
  public final AppCompatTextView textViewBottomDivider;

  @NonNull
  public final AppCompatTextView textViewSearching;

  @NonNull
  public final AppCompatTextView textViewSyncBeacon;

  /**
   * Looked up by R.id.view; it is a LinearLayout child, distinct from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout view;

  private SyncBeaconBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSearching, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatImageView imageViewSearching,
      @NonNull RecyclerView recyclerViewSyncBeacon,
      @NonNull AppCompatTextView textViewBottomDivider,
      @NonNull AppCompatTextView textViewSearching, @NonNull AppCompatTextView textViewSyncBeacon,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.groupSearching = groupSearching;
    this.imageViewClose = imageViewClose;
    this.imageViewSearching = imageViewSearching;
    this.recyclerViewSyncBeacon = recyclerViewSyncBeacon;
    this.textViewBottomDivider = textViewBottomDivider;
    this.textViewSearching = textViewSearching;
    this.textViewSyncBeacon = textViewSyncBeacon;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncBeaconBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncBeaconBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this receives the layout root back; attachment is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sync_beacon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncBeaconBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from group_searching to view; a break from any step skips the constructor with
    // id left on the one that failed, so the exception reports only the first missing view in this
    // order.
    missingId: {
      id = R.id.group_searching;
      Group groupSearching = ViewBindings.findChildViewById(rootView, id);
      if (groupSearching == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewSearching;
      AppCompatImageView imageViewSearching = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearching == null) {
        break missingId;
      }

      id = R.id.recyclerViewSyncBeacon;
      // A view with this id of another class would throw ClassCastException on assignment, since
      // the generic lookup casts to the variable's type.
      RecyclerView recyclerViewSyncBeacon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSyncBeacon == null) {
        break missingId;
      }

      id = R.id.textViewBottomDivider;
      AppCompatTextView textViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomDivider == null) {
        break missingId;
      }

      id = R.id.textViewSearching;
      AppCompatTextView textViewSearching = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearching == null) {
        break missingId;
      }

      id = R.id.textViewSyncBeacon;
      AppCompatTextView textViewSyncBeacon = ViewBindings.findChildViewById(rootView, id);
      if (textViewSyncBeacon == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SyncBeaconBottomSheetBinding((ConstraintLayout) rootView, groupSearching,
          imageViewClose, imageViewSearching, recyclerViewSyncBeacon, textViewBottomDivider,
          textViewSearching, textViewSyncBeacon, view);
    }
    // Builds the message from the resource name of the id where the lookup stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
