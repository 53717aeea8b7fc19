/*
 * Binds the views of the multi_option_phone_call_bottom_sheet layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads build the tree and pass its root
 * to bind. bind looks up ten required children by id in field order and builds the binding only
 * when every one is found. The first missing id ends the search and its resource name is reported
 * in a NullPointerException, so no field of a returned binding is null. No field here refers to
 * the root itself.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MultiOptionPhoneCallBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The resource id is guild_end, and the field name is its camel-case form.
   */
  @NonNull
  public final Guideline guildEnd;

  @NonNull
  public final Guideline guildStart;

  @NonNull
  public final AppCompatTextView textViewCancel;

  @NonNull
  public final AppCompatTextView textViewCopy;

  @NonNull
  public final AppCompatTextView textViewNumber;

  @NonNull
  public final AppCompatTextView textViewPhone;

  @NonNull
  public final AppCompatTextView textViewSendMessage;

  /**
   * This field is typed as plain View, so bind accepts whatever widget the layout has under
   * view_call; only View methods are available without a cast.
   */
  @NonNull
  public final View viewCall;

  @NonNull
  public final View viewCopy;

  @NonNull
  public final View viewSendMessage;

  private MultiOptionPhoneCallBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guildEnd, @NonNull Guideline guildStart,
      @NonNull AppCompatTextView textViewCancel, @NonNull AppCompatTextView textViewCopy,
      @NonNull AppCompatTextView textViewNumber, @NonNull AppCompatTextView textViewPhone,
      @NonNull AppCompatTextView textViewSendMessage, @NonNull View viewCall,
      @NonNull View viewCopy, @NonNull View viewSendMessage) {
    this.rootView = rootView;
    this.guildEnd = guildEnd;
    this.guildStart = guildStart;
    this.textViewCancel = textViewCancel;
    this.textViewCopy = textViewCopy;
    this.textViewNumber = textViewNumber;
    this.textViewPhone = textViewPhone;
    this.textViewSendMessage = textViewSendMessage;
    this.viewCall = viewCall;
    this.viewCopy = viewCopy;
    this.viewSendMessage = viewSendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiOptionPhoneCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiOptionPhoneCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the sheet's own
    // ConstraintLayout root. parent, if given, only supplies layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_option_phone_call_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiOptionPhoneCallBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break from this block skips the return below and lands on the exception code, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.guild_end;
      Guideline guildEnd = ViewBindings.findChildViewById(rootView, id);
      if (guildEnd == null) {
        break missingId;
      }

      id = R.id.guild_start;
      Guideline guildStart = ViewBindings.findChildViewById(rootView, id);
      if (guildStart == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      AppCompatTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewCopy;
      AppCompatTextView textViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopy == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      AppCompatTextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      AppCompatTextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewSendMessage;
      AppCompatTextView textViewSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendMessage == null) {
        break missingId;
      }

      id = R.id.view_call;
      // For fields typed as View, the only check is that the view is present; any view with this
      // id passes.
      View viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.view_copy;
      View viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.view_send_message;
      View viewSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type. It runs only after all ten lookups succeed.
      return new MultiOptionPhoneCallBottomSheetBinding((ConstraintLayout) rootView, guildEnd,
          guildStart, textViewCancel, textViewCopy, textViewNumber, textViewPhone,
          textViewSendMessage, viewCall, viewCopy, viewSendMessage);
    }
    // For example, a layout that lacks view_copy but has every view before it fails here with id
    // set to R.id.view_copy, and view_send_message is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
