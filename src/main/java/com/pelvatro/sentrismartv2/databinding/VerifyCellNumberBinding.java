/*
 * Holds typed references to the eight views of the verify_cell_number layout under its
 * ConstraintLayout root. Inflation creates the view tree, optionally attaches it to a parent, then
 * calls bind. bind finds each view by id and builds the instance only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class VerifyCellNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields attention and attentiontext are looked up through ids spelled the same way,
   * including the all-lowercase attentiontext.
   */
  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView attentiontext;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final ImageView exclamation;

  /**
   * The number entry is a KeyboardEditText. It is read through this field, and no separate layout
   * wrapper field is kept for it.
   */
  @NonNull
  public final KeyboardEditText verifyCellEnterCellNumber;

  /**
   * The field verifyCellNumber is a Button, though the class itself is named
   * VerifyCellNumberBinding.
   */
  @NonNull
  public final Button verifyCellNumber;

  @NonNull
  public final TextView verifyCellText;

  @NonNull
  public final ScrollView verifyPhoneScroll;

  /**
   * Only bind calls this, with every view already found. The argument order in bind must match
   * this parameter list.
   */
  private VerifyCellNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attention,
      @NonNull TextView attentiontext, @NonNull Button dismiss, @NonNull ImageView exclamation,
      @NonNull KeyboardEditText verifyCellEnterCellNumber, @NonNull Button verifyCellNumber,
      @NonNull TextView verifyCellText, @NonNull ScrollView verifyPhoneScroll) {
    this.rootView = rootView;
    this.attention = attention;
    this.attentiontext = attentiontext;
    this.dismiss = dismiss;
    this.exclamation = exclamation;
    this.verifyCellEnterCellNumber = verifyCellEnterCellNumber;
    this.verifyCellNumber = verifyCellNumber;
    this.verifyCellText = verifyCellText;
    this.verifyPhoneScroll = verifyPhoneScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCellNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCellNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root and leaves attaching to the branch
    // below.
    View root = inflater.inflate(R.layout.verify_cell_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCellNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The block is left either by the return on success or by a break on the first missing view.
    missingId: {
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.attentiontext;
      TextView attentiontext = ViewBindings.findChildViewById(rootView, id);
      if (attentiontext == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.verifyCellEnterCellNumber;
      KeyboardEditText verifyCellEnterCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyCellEnterCellNumber == null) {
        break missingId;
      }

      id = R.id.verifyCellNumber;
      Button verifyCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyCellNumber == null) {
        break missingId;
      }

      id = R.id.verifyCellText;
      TextView verifyCellText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCellText == null) {
        break missingId;
      }

      id = R.id.verifyPhoneScroll;
      ScrollView verifyPhoneScroll = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneScroll == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new VerifyCellNumberBinding((ConstraintLayout) rootView, attention, attentiontext,
          dismiss, exclamation, verifyCellEnterCellNumber, verifyCellNumber, verifyCellText,
          verifyPhoneScroll);
    }
    // Converts the id to its resource name. For example, a missing dismiss button gives a message
    // ending in id/dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
