/*
 * Binds the room_guide_preview_bottom_sheet layout and gives typed access to its arrows, close
 * icon, text views, two RecyclerViews and a nested preview binding. inflate creates the tree and
 * passes it to bind. bind finds each required child in a fixed order and builds the instance only
 * if all of them are present; the first absent child ends binding with a NullPointerException
 * naming its resource. The preview area is exposed as a LayoutPreviewBinding, so its inner views
 * are reached through that object and not through fields here.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RoomGuidePreviewBottomSheetBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given root to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final Barrier barrierRoomPreview;

  @NonNull
  public final AppCompatImageView imageViewClose;

  /**
   * Holds a nested binding and not a View; the nested binding was built from the child found under
   * image_view_room_preview.
   */
  @NonNull
  public final LayoutPreviewBinding imageViewRoomPreview;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Neither RecyclerView gets an adapter or a layout manager from this class; each shows nothing
   * until a caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerViewRoomName;

  @NonNull
  public final RecyclerView recyclerViewRoomPreviewList;

  @NonNull
  public final AppCompatTextView textViewBottomDivider;

  @NonNull
  public final AppCompatTextView textViewCount;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewRoom;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private RoomGuidePreviewBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull Barrier barrierRoomPreview, @NonNull AppCompatImageView imageViewClose,
      @NonNull LayoutPreviewBinding imageViewRoomPreview, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerViewRoomName,
      @NonNull RecyclerView recyclerViewRoomPreviewList,
      @NonNull AppCompatTextView textViewBottomDivider, @NonNull AppCompatTextView textViewCount,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewRoom) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.barrierRoomPreview = barrierRoomPreview;
    this.imageViewClose = imageViewClose;
    this.imageViewRoomPreview = imageViewRoomPreview;
    this.linearLayout = linearLayout;
    this.recyclerViewRoomName = recyclerViewRoomName;
    this.recyclerViewRoomPreviewList = recyclerViewRoomPreviewList;
    this.textViewBottomDivider = textViewBottomDivider;
    this.textViewCount = textViewCount;
    this.textViewDescription = textViewDescription;
    this.textViewRoom = textViewRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is returned unattached.
   */
  @NonNull
  public static RoomGuidePreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams to the inflater, and attaching is done with addView
   * afterwards. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static RoomGuidePreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind
    // expects, and not the parent.
    View root = inflater.inflate(R.layout.room_guide_preview_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failing lookup decides the message. For example, if arrow_right is missing, the
   * error names arrow_right even when later children such as text_view_count are missing too.
   */
  @NonNull
  public static RoomGuidePreviewBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // A break leaves this block before the constructor runs, and id keeps the ID that could not be
    // found.
    missingId: {
      id = R.id.arrow_left;
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.barrier_room_preview;
      Barrier barrierRoomPreview = ViewBindings.findChildViewById(rootView, id);
      if (barrierRoomPreview == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_room_preview;
      View imageViewRoomPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoomPreview == null) {
        break missingId;
      }
      // The nested bind runs on the found view before the remaining lookups, and nothing here
      // catches what it throws, so any exception from LayoutPreviewBinding.bind propagates out of
      // this method unchanged.
      LayoutPreviewBinding binding_imageViewRoomPreview = LayoutPreviewBinding.bind(imageViewRoomPreview);

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_name;
      RecyclerView recyclerViewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomName == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_preview_list;
      RecyclerView recyclerViewRoomPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomPreviewList == null) {
        break missingId;
      }

      id = R.id.text_view_bottom_divider;
      AppCompatTextView textViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomDivider == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      AppCompatTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_room;
      AppCompatTextView textViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new RoomGuidePreviewBottomSheetBinding((ConstraintLayout) rootView, arrowLeft,
          arrowRight, barrierRoomPreview, imageViewClose, binding_imageViewRoomPreview, linearLayout,
          recyclerViewRoomName, recyclerViewRoomPreviewList, textViewBottomDivider, textViewCount,
          textViewDescription, textViewRoom);
    }
    // Converts the failed numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
