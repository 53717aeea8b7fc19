/*
 * Gives typed access to every required child of the code_v2_display_controller_view layout.
 * inflate builds the view tree without attaching it, adds the root to a parent only on request,
 * and passes it to bind. bind resolves each child in a fixed order and throws, naming the id, on
 * the first one that is absent; the private constructor then only stores the references. Several
 * children here are RelativeLayouts, so the layout must use those exact view types.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class CodeV2DisplayControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final LinearLayout codeButtonsLayout;

  /**
   * Typed as RelativeLayout, so the view with this id in the layout must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout codeDisplay;

  @NonNull
  public final TextView codeForText;

  @NonNull
  public final TextView codeForTextTwo;

  @NonNull
  public final RelativeLayout codeInformation;

  @NonNull
  public final RelativeLayout codeInstructionsExpand;

  @NonNull
  public final TextView codeText;

  /**
   * Not looked up: bind stores the root view itself here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout codeWrapper;

  @NonNull
  public final TextView dates;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final TextView howToUseText;

  @NonNull
  public final TextView yourCodeText;

  private CodeV2DisplayControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull Button codeButton,
      @NonNull LinearLayout codeButtonsLayout, @NonNull RelativeLayout codeDisplay,
      @NonNull TextView codeForText, @NonNull TextView codeForTextTwo,
      @NonNull RelativeLayout codeInformation, @NonNull RelativeLayout codeInstructionsExpand,
      @NonNull TextView codeText, @NonNull LinearLayout codeWrapper, @NonNull TextView dates,
      @NonNull ImageView expandArrow, @NonNull TextView howToUseText, @NonNull TextView yourCodeText) {
    this.rootView = rootView;
    this.address = address;
    this.codeButton = codeButton;
    this.codeButtonsLayout = codeButtonsLayout;
    this.codeDisplay = codeDisplay;
    this.codeForText = codeForText;
    this.codeForTextTwo = codeForTextTwo;
    this.codeInformation = codeInformation;
    this.codeInstructionsExpand = codeInstructionsExpand;
    this.codeText = codeText;
    this.codeWrapper = codeWrapper;
    this.dates = dates;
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
  public static CodeV2DisplayControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeV2DisplayControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view, which
    // bind needs; any attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.code_v2_display_controller_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView on null throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeV2DisplayControllerViewBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.code_display;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // RelativeLayout throws a ClassCastException instead of returning null.
      RelativeLayout codeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (codeDisplay == null) {
        break missingId;
      }

      id = R.id.code_for_text;
      TextView codeForText = ViewBindings.findChildViewById(rootView, id);
      if (codeForText == null) {
        break missingId;
      }

      id = R.id.code_for_text_two;
      TextView codeForTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (codeForTextTwo == null) {
        break missingId;
      }

      id = R.id.code_information;
      RelativeLayout codeInformation = ViewBindings.findChildViewById(rootView, id);
      if (codeInformation == null) {
        break missingId;
      }

      id = R.id.code_instructions_expand;
      RelativeLayout codeInstructionsExpand = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructionsExpand == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below
      // rootView; a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout codeWrapper = (LinearLayout) rootView;

      id = R.id.dates;
      TextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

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

      // Reached only after all thirteen lookups have succeeded, so every argument is non-null.
      return new CodeV2DisplayControllerViewBinding((LinearLayout) rootView, address, codeButton,
          codeButtonsLayout, codeDisplay, codeForText, codeForTextTwo, codeInformation,
          codeInstructionsExpand, codeText, codeWrapper, dates, expandArrow, howToUseText,
          yourCodeText);
    }
    // For example, if the dates view is missing, the nine lookups before it pass, id is left at
    // R.id.dates, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
