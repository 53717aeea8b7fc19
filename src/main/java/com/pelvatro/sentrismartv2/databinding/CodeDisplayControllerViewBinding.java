/*
 * Gives typed access to every required child of the code_display_controller_view layout, so
 * callers never look views up by id themselves. Both inflate overloads inflate the layout without
 * attaching it, add the root to a parent only on request, and pass that root to bind. bind
 * resolves each child in a fixed order and throws on the first one that is absent; only when all
 * are found does it call the private constructor. The instance only holds references into a single
 * view tree, and getRoot hands back its top LinearLayout for placing on screen.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class CodeDisplayControllerViewBinding implements ViewBinding {
  /**
   * Root of the bound tree; codeWrapper refers to this same object, so either field can be used to
   * reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeAddressText;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final LinearLayout codeButtonsLayout;

  @NonNull
  public final TextView codeDateText;

  @NonNull
  public final LinearLayout codeDisplay;

  @NonNull
  public final TextView codeForDateText;

  @NonNull
  public final TextView codeForText;

  @NonNull
  public final LinearLayout codeInformation;

  @NonNull
  public final LinearLayout codeInstructions;

  @NonNull
  public final LinearLayout codeInstructionsExpand;

  @NonNull
  public final TextView codeInstructionsText;

  @NonNull
  public final TextView codeText;

  /**
   * Set to the root view itself in bind, not to a searched child, so no separate view with this id
   * has to exist under the root.
   */
  @NonNull
  public final LinearLayout codeWrapper;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final TextView howToUseText;

  @NonNull
  public final TextView yourCodeText;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed in
   * is non-null.
   */
  private CodeDisplayControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeAddressText, @NonNull Button codeButton,
      @NonNull LinearLayout codeButtonsLayout, @NonNull TextView codeDateText,
      @NonNull LinearLayout codeDisplay, @NonNull TextView codeForDateText,
      @NonNull TextView codeForText, @NonNull LinearLayout codeInformation,
      @NonNull LinearLayout codeInstructions, @NonNull LinearLayout codeInstructionsExpand,
      @NonNull TextView codeInstructionsText, @NonNull TextView codeText,
      @NonNull LinearLayout codeWrapper, @NonNull ImageView expandArrow,
      @NonNull TextView howToUseText, @NonNull TextView yourCodeText) {
    this.rootView = rootView;
    this.codeAddressText = codeAddressText;
    this.codeButton = codeButton;
    this.codeButtonsLayout = codeButtonsLayout;
    this.codeDateText = codeDateText;
    this.codeDisplay = codeDisplay;
    this.codeForDateText = codeForDateText;
    this.codeForText = codeForText;
    this.codeInformation = codeInformation;
    this.codeInstructions = codeInstructions;
    this.codeInstructionsExpand = codeInstructionsExpand;
    this.codeInstructionsText = codeInstructionsText;
    this.codeText = codeText;
    this.codeWrapper = codeWrapper;
    this.expandArrow = expandArrow;
    this.howToUseText = howToUseText;
    this.yourCodeText = yourCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeDisplayControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeDisplayControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent; the parent, if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.code_display_controller_view, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeDisplayControllerViewBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.code_address_text;
      TextView codeAddressText = ViewBindings.findChildViewById(rootView, id);
      if (codeAddressText == null) {
        break missingId;
      }

      id = R.id.code_button;
      Button codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.code_buttons_layout;
      LinearLayout codeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeButtonsLayout == null) {
        break missingId;
      }

      id = R.id.code_date_text;
      TextView codeDateText = ViewBindings.findChildViewById(rootView, id);
      if (codeDateText == null) {
        break missingId;
      }

      id = R.id.code_display;
      LinearLayout codeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (codeDisplay == null) {
        break missingId;
      }

      id = R.id.code_for_date_text;
      TextView codeForDateText = ViewBindings.findChildViewById(rootView, id);
      if (codeForDateText == null) {
        break missingId;
      }

      id = R.id.code_for_text;
      TextView codeForText = ViewBindings.findChildViewById(rootView, id);
      if (codeForText == null) {
        break missingId;
      }

      id = R.id.code_information;
      LinearLayout codeInformation = ViewBindings.findChildViewById(rootView, id);
      if (codeInformation == null) {
        break missingId;
      }

      id = R.id.code_instructions;
      LinearLayout codeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructions == null) {
        break missingId;
      }

      id = R.id.code_instructions_expand;
      LinearLayout codeInstructionsExpand = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructionsExpand == null) {
        break missingId;
      }

      id = R.id.code_instructions_text;
      TextView codeInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructionsText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast instead of looked up;
      // a root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout codeWrapper = (LinearLayout) rootView;

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.how_to_use_text;
      TextView howToUseText = ViewBindings.findChildViewById(rootView, id);
      if (howToUseText == null) {
        break missingId;
      }

      id = R.id.your_code_text;
      TextView yourCodeText = ViewBindings.findChildViewById(rootView, id);
      if (yourCodeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned a view; the root is cast again for the
      // rootView field, so rootView and codeWrapper are the same object.
      return new CodeDisplayControllerViewBinding((LinearLayout) rootView, codeAddressText,
          codeButton, codeButtonsLayout, codeDateText, codeDisplay, codeForDateText, codeForText,
          codeInformation, codeInstructions, codeInstructionsExpand, codeInstructionsText, codeText,
          codeWrapper, expandArrow, howToUseText, yourCodeText);
    }
    // id still holds the value set just before the lookup that failed. For example, if
    // code_date_text is absent, the first three lookups pass, the fourth breaks out, and
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
