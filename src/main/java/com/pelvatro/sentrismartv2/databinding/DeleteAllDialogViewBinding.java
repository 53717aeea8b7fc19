/*
 * Gives typed access to the two buttons and two text views of the delete_all_dialog_view layout,
 * which is rooted at a ConstraintLayout. inflate builds the tree, using parent only for layout
 * params, optionally attaches it, and passes the root to bind. bind looks up buttonCancel,
 * buttonDelete, textViewDeleteAll and textViewMessage in that order. It throws on the first one
 * that is missing; otherwise it builds the binding.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class DeleteAllDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final AppCompatTextView textViewDeleteAll;

  @NonNull
  public final AppCompatTextView textViewMessage;

  /**
   * Both buttons share the type AppCompatButton, and both texts share AppCompatTextView. Only the
   * argument order in bind keeps cancel and delete, or the title and message, from being swapped.
   */
  private DeleteAllDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonDelete,
      @NonNull AppCompatTextView textViewDeleteAll, @NonNull AppCompatTextView textViewMessage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.textViewDeleteAll = textViewDeleteAll;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAllDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAllDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.delete_all_dialog_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAllDialogViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id holding that lookup's ID. For example, if buttonDelete is
    // absent, id is R.id.buttonDelete and the message names it, while textViewDeleteAll and
    // textViewMessage are never looked up.
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.textViewDeleteAll;
      AppCompatTextView textViewDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteAll == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      AppCompatTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups pass. A root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new DeleteAllDialogViewBinding((ConstraintLayout) rootView, buttonCancel, buttonDelete,
          textViewDeleteAll, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
