/*
 * Binds the nine views of the additional-information layout, among them a KeyboardEditText, a
 * ProgressBar and two buttons, to typed final fields. inflate builds the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind finds each view by id below
 * the root, in the order of the fields, and throws NullPointerException naming the first id it
 * cannot find. Any instance therefore has all nine fields non-null, and its root has been cast to
 * RelativeLayout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyListingsAdditionalInformationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ScrollView content;

  /**
   * Typed as KeyboardEditText; the generic lookup in bind casts on assignment, so a view of
   * another class under this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final KeyboardEditText editTextAdditionalInformation;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Button saveChanges;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAdditionalInformation;

  @NonNull
  public final TextView textAdditionalNotes;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once every lookup has returned a view; it stores the references as
   * given.
   */
  private MyListingsAdditionalInformationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ScrollView content,
      @NonNull KeyboardEditText editTextAdditionalInformation, @NonNull RelativeLayout header,
      @NonNull Button saveChanges, @NonNull ProgressBar spinner,
      @NonNull TextView textAdditionalInformation, @NonNull TextView textAdditionalNotes,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.editTextAdditionalInformation = editTextAdditionalInformation;
    this.header = header;
    this.saveChanges = saveChanges;
    this.spinner = spinner;
    this.textAdditionalInformation = textAdditionalInformation;
    this.textAdditionalNotes = textAdditionalNotes;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static MyListingsAdditionalInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsAdditionalInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the flag is honoured by the explicit addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_listings_additional_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsAdditionalInformationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so the exception below reports whichever view was
    // not found first. ViewBindings.findChildViewById searches the root's descendants, not the
    // root itself.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text_additional_information;
      KeyboardEditText editTextAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (editTextAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.save_changes;
      Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      // Lookups stop at the first failure: a missing spinner ends the search after five views were
      // found, and text_additional_information and the views after it are never checked.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_additional_information;
      TextView textAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.text_additional_notes;
      TextView textAdditionalNotes = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalNotes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MyListingsAdditionalInformationLayoutBinding((RelativeLayout) rootView, cancel,
          content, editTextAdditionalInformation, header, saveChanges, spinner,
          textAdditionalInformation, textAdditionalNotes, title);
    }
    // Only reachable by breaking out of the labeled block, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
