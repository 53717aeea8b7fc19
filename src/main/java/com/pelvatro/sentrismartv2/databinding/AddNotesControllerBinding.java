/*
 * Holds typed references to the add_notes_controller layout: three KeyboardTextInputEditText
 * fields, three TextInputLayouts, four MaterialTextViews, a LinearLayout and two MaterialButtons,
 * all under a NestedScrollView root. inflate creates the tree and passes its root to bind. bind
 * resolves each ID in field-name order and either returns a binding whose fields are all non-null
 * or throws, naming the first missing ID. The root also fills rootScrollView, so that field and
 * getRoot return one object.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public final class AddNotesControllerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Typed as the app's KeyboardTextInputEditText, so the view with ID et_my_notes must be that
   * class or a subclass; a plain TextInputEditText there would make bind fail with
   * ClassCastException.
   */
  @NonNull
  public final KeyboardTextInputEditText etMyNotes;

  @NonNull
  public final KeyboardTextInputEditText etNotesToClient;

  @NonNull
  public final KeyboardTextInputEditText etNotesToListingAgent;

  @NonNull
  public final LinearLayout notesLinear;

  /**
   * Same object as rootView; it is taken directly from the root rather than looked up by ID.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextInputLayout tlMyNotes;

  @NonNull
  public final TextInputLayout tlNotesToClient;

  @NonNull
  public final TextInputLayout tlNotesToListingAgent;

  @NonNull
  public final MaterialTextView tvAddNotes;

  @NonNull
  public final MaterialTextView tvMyNotes;

  @NonNull
  public final MaterialTextView tvNotesToClient;

  @NonNull
  public final MaterialTextView tvNotesToListingAgent;

  /**
   * Inflates with no parent and does not attach, so the result is not yet part of any hierarchy.
   */
  @NonNull
  public static AddNotesControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNotesControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the NestedScrollView itself; when attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.add_notes_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after every argument was found to be non-null.
   */
  private AddNotesControllerBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull KeyboardTextInputEditText etMyNotes,
      @NonNull KeyboardTextInputEditText etNotesToClient,
      @NonNull KeyboardTextInputEditText etNotesToListingAgent,
      @NonNull LinearLayout notesLinear, @NonNull NestedScrollView rootScrollView,
      @NonNull TextInputLayout tlMyNotes, @NonNull TextInputLayout tlNotesToClient,
      @NonNull TextInputLayout tlNotesToListingAgent, @NonNull MaterialTextView tvAddNotes,
      @NonNull MaterialTextView tvMyNotes, @NonNull MaterialTextView tvNotesToClient,
      @NonNull MaterialTextView tvNotesToListingAgent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etMyNotes = etMyNotes;
    this.etNotesToClient = etNotesToClient;
    this.etNotesToListingAgent = etNotesToListingAgent;
    this.notesLinear = notesLinear;
    this.rootScrollView = rootScrollView;
    this.tlMyNotes = tlMyNotes;
    this.tlNotesToClient = tlNotesToClient;
    this.tlNotesToListingAgent = tlNotesToListingAgent;
    this.tvAddNotes = tvAddNotes;
    this.tvMyNotes = tvMyNotes;
    this.tvNotesToClient = tvNotesToClient;
    this.tvNotesToListingAgent = tvNotesToListingAgent;
  }

  @NonNull
  public static AddNotesControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order is alphabetical by field name: the buttons, then the edit fields, notesLinear, the
    // root, the TextInputLayouts and finally the text views. If et_my_notes and tv_add_notes are
    // both absent, only et_my_notes is named.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_my_notes;
      // If a view with this ID exists but is of another class, this line fails with
      // ClassCastException instead of the missing-view exception.
      KeyboardTextInputEditText etMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (etMyNotes == null) {
        break missingId;
      }

      id = R.id.et_notes_to_client;
      KeyboardTextInputEditText etNotesToClient = ViewBindings.findChildViewById(rootView, id);
      if (etNotesToClient == null) {
        break missingId;
      }

      id = R.id.et_notes_to_listing_agent;
      KeyboardTextInputEditText etNotesToListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (etNotesToListingAgent == null) {
        break missingId;
      }

      id = R.id.notesLinear;
      LinearLayout notesLinear = ViewBindings.findChildViewById(rootView, id);
      if (notesLinear == null) {
        break missingId;
      }

      // A cast rather than a lookup, because findChildViewById searches only below the root. A
      // root that is not a NestedScrollView throws ClassCastException here, once the six lookups
      // above have passed.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.tl_my_notes;
      TextInputLayout tlMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tlMyNotes == null) {
        break missingId;
      }

      id = R.id.tl_notes_to_client;
      TextInputLayout tlNotesToClient = ViewBindings.findChildViewById(rootView, id);
      if (tlNotesToClient == null) {
        break missingId;
      }

      id = R.id.tl_notes_to_listing_agent;
      TextInputLayout tlNotesToListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (tlNotesToListingAgent == null) {
        break missingId;
      }

      id = R.id.tv_add_notes;
      MaterialTextView tvAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotes == null) {
        break missingId;
      }

      id = R.id.tv_my_notes;
      MaterialTextView tvMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_client;
      MaterialTextView tvNotesToClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClient == null) {
        break missingId;
      }

      id = R.id.tv_notes_to_listing_agent;
      MaterialTextView tvNotesToListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgent == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootScrollView.
      return new AddNotesControllerBinding((NestedScrollView) rootView, btnCancel, btnSave,
          etMyNotes, etNotesToClient, etNotesToListingAgent, notesLinear, rootScrollView,
          tlMyNotes, tlNotesToClient, tlNotesToListingAgent, tvAddNotes, tvMyNotes,
          tvNotesToClient, tvNotesToListingAgent);
    }
    // getResourceName maps the failing integer ID back to its full resource name, for example one
    // ending in :id/btn_save, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
