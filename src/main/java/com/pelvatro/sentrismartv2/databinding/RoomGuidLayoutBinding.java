/*
 * Holds typed references to the views of the room_guid_layout resource, so callers reach each
 * widget through a field instead of repeated lookups. Either inflate overload creates the view
 * tree and passes it to bind. bind finds every required child by ID and builds the binding through
 * the private constructor only when all of them are present. If a child is absent, binding stops
 * with a NullPointerException naming that child's resource. Callers then use getRoot to place or
 * show the tree, and the public fields to fill the widgets and listen to them.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Every public field is final and set once by the constructor, so an instance always refers to the
 * tree it was built from; binding another tree needs a new instance from bind.
 */
public final class RoomGuidLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind casts the given root to
   * ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helpers rather than content views: a Barrier takes its
   * position from the views it references, and a Group applies its visibility to all of its
   * referenced views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierPreView;

  @NonNull
  public final AppCompatTextView buttonDelete;

  @NonNull
  public final AppCompatTextView buttonGetQRCode;

  @NonNull
  public final AppCompatTextView buttonSave;

  @NonNull
  public final AppCompatTextView buttonSyncBeacon;

  @NonNull
  public final AppCompatTextView buttonUpload;

  @NonNull
  public final AppCompatEditText editTextCreateTitle;

  @NonNull
  public final AppCompatEditText editTextDescription;

  /**
   * Setting this Group's visibility changes every view it references at once, and the Group
   * reapplies that visibility on layout, so a visibility change made directly to one of those
   * views can be replaced by the Group's.
   */
  @NonNull
  public final Group groupBeacon;

  @NonNull
  public final AppCompatImageView imageViewDownArrow;

  @NonNull
  public final AppCompatImageView imageViewSelected;

  /**
   * The binding gives this RecyclerView neither an adapter nor a layout manager; it shows no rows
   * until a caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerViewUploadItems;

  @NonNull
  public final AppCompatTextView textViewCreateTitle;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewPreviewRoomGuide;

  @NonNull
  public final AppCompatTextView textViewRoom;

  @NonNull
  public final AppCompatTextView textViewSelectRoom;

  @NonNull
  public final AppCompatTextView textViewSelectRoomValue;

  @NonNull
  public final AppCompatTextView textViewTitleRoomGuide;

  @NonNull
  public final AppCompatTextView textViewUploadNote;

  @NonNull
  public final AppCompatTextView textViewUploadNoteSize;

  /**
   * Private, so instances come only from bind, which calls it only after all 22 lookups have
   * returned non-null views.
   */
  private RoomGuidLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierPreView, @NonNull AppCompatTextView buttonDelete,
      @NonNull AppCompatTextView buttonGetQRCode, @NonNull AppCompatTextView buttonSave,
      @NonNull AppCompatTextView buttonSyncBeacon, @NonNull AppCompatTextView buttonUpload,
      @NonNull AppCompatEditText editTextCreateTitle, @NonNull AppCompatEditText editTextDescription,
      @NonNull Group groupBeacon, @NonNull AppCompatImageView imageViewDownArrow,
      @NonNull AppCompatImageView imageViewSelected, @NonNull RecyclerView recyclerViewUploadItems,
      @NonNull AppCompatTextView textViewCreateTitle, @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewPreviewRoomGuide, @NonNull AppCompatTextView textViewRoom,
      @NonNull AppCompatTextView textViewSelectRoom, @NonNull AppCompatTextView textViewSelectRoomValue,
      @NonNull AppCompatTextView textViewTitleRoomGuide, @NonNull AppCompatTextView textViewUploadNote,
      @NonNull AppCompatTextView textViewUploadNoteSize) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierPreView = barrierPreView;
    this.buttonDelete = buttonDelete;
    this.buttonGetQRCode = buttonGetQRCode;
    this.buttonSave = buttonSave;
    this.buttonSyncBeacon = buttonSyncBeacon;
    this.buttonUpload = buttonUpload;
    this.editTextCreateTitle = editTextCreateTitle;
    this.editTextDescription = editTextDescription;
    this.groupBeacon = groupBeacon;
    this.imageViewDownArrow = imageViewDownArrow;
    this.imageViewSelected = imageViewSelected;
    this.recyclerViewUploadItems = recyclerViewUploadItems;
    this.textViewCreateTitle = textViewCreateTitle;
    this.textViewDescription = textViewDescription;
    this.textViewPreviewRoomGuide = textViewPreviewRoomGuide;
    this.textViewRoom = textViewRoom;
    this.textViewSelectRoom = textViewSelectRoom;
    this.textViewSelectRoomValue = textViewSelectRoomValue;
    this.textViewTitleRoomGuide = textViewTitleRoomGuide;
    this.textViewUploadNote = textViewUploadNote;
    this.textViewUploadNoteSize = textViewUploadNoteSize;
  }

  /**
   * Returns the ConstraintLayout that was passed to the constructor, typed more narrowly than the
   * View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are therefore not turned into
   * LayoutParams, and the view is left unattached for the caller to add somewhere.
   */
  @NonNull
  public static RoomGuidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used here only so the root gets LayoutParams that suit it; attachment happens by
   * hand through addView. When attachToParent is true, parent must be non-null, because it is
   * dereferenced directly.
   */
  @NonNull
  public static RoomGuidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.room_guid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and requires every child. For example, if both button_save
   * and text_view_room are absent, the lookups for barrier through button_get_qr_code succeed, the
   * button_save lookup returns null, and the exception names button_save only.
   */
  @NonNull
  public static RoomGuidLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_pre_view;
      Barrier barrierPreView = ViewBindings.findChildViewById(rootView, id);
      if (barrierPreView == null) {
        break missingId;
      }

      id = R.id.button_delete;
      AppCompatTextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_get_qr_code;
      AppCompatTextView buttonGetQRCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetQRCode == null) {
        break missingId;
      }

      id = R.id.button_save;
      AppCompatTextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_sync_beacon;
      AppCompatTextView buttonSyncBeacon = ViewBindings.findChildViewById(rootView, id);
      if (buttonSyncBeacon == null) {
        break missingId;
      }

      id = R.id.button_upload;
      AppCompatTextView buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.edit_text_create_title;
      AppCompatEditText editTextCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextCreateTitle == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      AppCompatEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.group_beacon;
      Group groupBeacon = ViewBindings.findChildViewById(rootView, id);
      if (groupBeacon == null) {
        break missingId;
      }

      id = R.id.image_view_down_arrow;
      AppCompatImageView imageViewDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownArrow == null) {
        break missingId;
      }

      id = R.id.image_view_selected;
      AppCompatImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.recycler_view_upload_items;
      RecyclerView recyclerViewUploadItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUploadItems == null) {
        break missingId;
      }

      id = R.id.text_view_create_title;
      AppCompatTextView textViewCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateTitle == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_preview_room_guide;
      AppCompatTextView textViewPreviewRoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviewRoomGuide == null) {
        break missingId;
      }

      id = R.id.text_view_room;
      AppCompatTextView textViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoom == null) {
        break missingId;
      }

      id = R.id.text_view_select_room;
      AppCompatTextView textViewSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectRoom == null) {
        break missingId;
      }

      id = R.id.text_view_select_room_value;
      AppCompatTextView textViewSelectRoomValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectRoomValue == null) {
        break missingId;
      }

      id = R.id.text_view_title_room_guide;
      AppCompatTextView textViewTitleRoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleRoomGuide == null) {
        break missingId;
      }

      id = R.id.text_view_upload_note;
      AppCompatTextView textViewUploadNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewUploadNote == null) {
        break missingId;
      }

      id = R.id.text_view_upload_note_size;
      AppCompatTextView textViewUploadNoteSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewUploadNoteSize == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new RoomGuidLayoutBinding((ConstraintLayout) rootView, barrier, barrierPreView,
          buttonDelete, buttonGetQRCode, buttonSave, buttonSyncBeacon, buttonUpload,
          editTextCreateTitle, editTextDescription, groupBeacon, imageViewDownArrow,
          imageViewSelected, recyclerViewUploadItems, textViewCreateTitle, textViewDescription,
          textViewPreviewRoomGuide, textViewRoom, textViewSelectRoom, textViewSelectRoomValue,
          textViewTitleRoomGuide, textViewUploadNote, textViewUploadNoteSize);
    }
    // The label and this local variable share a name, which Java allows because labels have their
    // own namespace. getResourceName turns the numeric ID into its full package:type/entry name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that guards
    // against a layout lacking a required view has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
