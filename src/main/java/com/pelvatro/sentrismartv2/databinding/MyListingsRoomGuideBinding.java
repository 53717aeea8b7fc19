/*
 * Binds four children of the my_listings_room_guide resource to public final fields under a
 * ConstraintLayout root: an arrow image, a RecyclerView and two AppCompat text views. Both inflate
 * overloads end in bind, which resolves each ID in order and builds the binding only when all four
 * are present. The first absent ID is turned into a NullPointerException.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsRoomGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind's cast is what makes that type hold.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewRoomGuidArrow;

  @NonNull
  public final RecyclerView recyclerViewGuide;

  @NonNull
  public final AppCompatTextView textViewAddRoom;

  @NonNull
  public final AppCompatTextView textViewPreviewRoomGuide;

  private MyListingsRoomGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewRoomGuidArrow, @NonNull RecyclerView recyclerViewGuide,
      @NonNull AppCompatTextView textViewAddRoom,
      @NonNull AppCompatTextView textViewPreviewRoomGuide) {
    this.rootView = rootView;
    this.imageViewRoomGuidArrow = imageViewRoomGuidArrow;
    this.recyclerViewGuide = recyclerViewGuide;
    this.textViewAddRoom = textViewAddRoom;
    this.textViewPreviewRoomGuide = textViewPreviewRoomGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsRoomGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsRoomGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which therefore returns this layout's root; a
    // non-null parent only decides the root's LayoutParams type.
    View root = inflater.inflate(R.layout.my_listings_room_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsRoomGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For instance, if recyclerView_guide is missing, the arrow image found first is discarded, id
    // keeps R.id.recyclerView_guide, and the two text view lookups are skipped.
    missingId: {
      id = R.id.imageView_room_guid_arrow;
      AppCompatImageView imageViewRoomGuidArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoomGuidArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView_guide;
      RecyclerView recyclerViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuide == null) {
        break missingId;
      }

      id = R.id.textView_add_room;
      AppCompatTextView textViewAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddRoom == null) {
        break missingId;
      }

      id = R.id.textView_preview_room_guide;
      AppCompatTextView textViewPreviewRoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviewRoomGuide == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all four
      // lookups pass.
      return new MyListingsRoomGuideBinding((ConstraintLayout) rootView, imageViewRoomGuidArrow,
          recyclerViewGuide, textViewAddRoom, textViewPreviewRoomGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
