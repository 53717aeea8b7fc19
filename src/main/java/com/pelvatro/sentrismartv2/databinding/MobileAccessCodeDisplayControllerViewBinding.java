/*
 * Turns the mobile_access_code_display_controller_view layout into an object whose final fields
 * point at its child views, so callers reach each widget without their own id lookups. Control
 * runs from inflate to bind to the private constructor, and bind can also be called directly on a
 * view that was inflated elsewhere. bind looks up every required child in a fixed order and stops
 * at the first one that is absent, throwing an exception that names that id. Once built, the
 * fields never change, and the root LinearLayout also serves as the codeWrapper field.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MobileAccessCodeDisplayControllerViewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot and also stored as codeWrapper; it must
   * be a LinearLayout or the casts in bind fail.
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
  public final LinearLayout codeDisplay;

  @NonNull
  public final TextView codeForText;

  @NonNull
  public final LinearLayout codeInformation;

  @NonNull
  public final LinearLayout codeInstructions;

  @NonNull
  public final LinearLayout codeInstructionsCollapsed;

  @NonNull
  public final LinearLayout codeInstructionsExpanded;

  @NonNull
  public final TextView codeInstructionsText;

  @NonNull
  public final TextView codeText;

  /**
   * Not found by an id lookup: bind fills it by casting the root itself, so it is the same object
   * as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout codeWrapper;

  @NonNull
  public final ImageView collapseArrow;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final TextView howToUseTextCollapsed;

  @NonNull
  public final TextView howToUseTextExpanded;

  @NonNull
  public final ToggleButton keymissingcheck;

  @NonNull
  public final TextView keymissingtext;

  @NonNull
  public final ToggleButton startagentsafetycheck;

  @NonNull
  public final TextView startagentsafetytext;

  @NonNull
  public final LinearLayout toggleSwitchesLayout;

  @NonNull
  public final TextView yourCodeText;

  private MobileAccessCodeDisplayControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeAddressText, @NonNull Button codeButton,
      @NonNull LinearLayout codeButtonsLayout, @NonNull LinearLayout codeDisplay,
      @NonNull TextView codeForText, @NonNull LinearLayout codeInformation,
      @NonNull LinearLayout codeInstructions, @NonNull LinearLayout codeInstructionsCollapsed,
      @NonNull LinearLayout codeInstructionsExpanded, @NonNull TextView codeInstructionsText,
      @NonNull TextView codeText, @NonNull LinearLayout codeWrapper,
      @NonNull ImageView collapseArrow, @NonNull ImageView expandArrow,
      @NonNull TextView howToUseTextCollapsed, @NonNull TextView howToUseTextExpanded,
      @NonNull ToggleButton keymissingcheck, @NonNull TextView keymissingtext,
      @NonNull ToggleButton startagentsafetycheck, @NonNull TextView startagentsafetytext,
      @NonNull LinearLayout toggleSwitchesLayout, @NonNull TextView yourCodeText) {
    this.rootView = rootView;
    this.codeAddressText = codeAddressText;
    this.codeButton = codeButton;
    this.codeButtonsLayout = codeButtonsLayout;
    this.codeDisplay = codeDisplay;
    this.codeForText = codeForText;
    this.codeInformation = codeInformation;
    this.codeInstructions = codeInstructions;
    this.codeInstructionsCollapsed = codeInstructionsCollapsed;
    this.codeInstructionsExpanded = codeInstructionsExpanded;
    this.codeInstructionsText = codeInstructionsText;
    this.codeText = codeText;
    this.codeWrapper = codeWrapper;
    this.collapseArrow = collapseArrow;
    this.expandArrow = expandArrow;
    this.howToUseTextCollapsed = howToUseTextCollapsed;
    this.howToUseTextExpanded = howToUseTextExpanded;
    this.keymissingcheck = keymissingcheck;
    this.keymissingtext = keymissingtext;
    this.startagentsafetycheck = startagentsafetycheck;
    this.startagentsafetytext = startagentsafetytext;
    this.toggleSwitchesLayout = toggleSwitchesLayout;
    this.yourCodeText = yourCodeText;
  }

  /**
   * Satisfies ViewBinding by handing back the outermost view, the one a caller adds to a screen or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to derive the root's layout params,
   * and nothing is attached; the caller places the returned root itself.
   */
  @NonNull
  public static MobileAccessCodeDisplayControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static MobileAccessCodeDisplayControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while leaving attachment to the explicit addView below. This way the returned root
    // is always this layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.mobile_access_code_display_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include every id below;
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
   */
  @NonNull
  public static MobileAccessCodeDisplayControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, and only a full
    // pass reaches the return inside it. For example, if codeInstructions is absent, the first six
    // lookups succeed, id stays R.id.codeInstructions and the exception names that entry; later
    // views are never checked, so only the first missing id is reported.
    missingId: {
      id = R.id.codeAddressText;
      TextView codeAddressText = ViewBindings.findChildViewById(rootView, id);
      if (codeAddressText == null) {
        break missingId;
      }

      id = R.id.codeButton;
      Button codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.codeButtonsLayout;
      LinearLayout codeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeButtonsLayout == null) {
        break missingId;
      }

      id = R.id.codeDisplay;
      LinearLayout codeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (codeDisplay == null) {
        break missingId;
      }

      id = R.id.codeForText;
      TextView codeForText = ViewBindings.findChildViewById(rootView, id);
      if (codeForText == null) {
        break missingId;
      }

      id = R.id.codeInformation;
      LinearLayout codeInformation = ViewBindings.findChildViewById(rootView, id);
      if (codeInformation == null) {
        break missingId;
      }

      id = R.id.codeInstructions;
      LinearLayout codeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructions == null) {
        break missingId;
      }

      id = R.id.codeInstructionsCollapsed;
      LinearLayout codeInstructionsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructionsCollapsed == null) {
        break missingId;
      }

      id = R.id.codeInstructionsExpanded;
      LinearLayout codeInstructionsExpanded = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructionsExpanded == null) {
        break missingId;
      }

      id = R.id.codeInstructionsText;
      TextView codeInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (codeInstructionsText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException after the first eleven lookups, not with the missing-view message.
      LinearLayout codeWrapper = (LinearLayout) rootView;

      id = R.id.collapseArrow;
      ImageView collapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (collapseArrow == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.how_to_use_text_collapsed;
      TextView howToUseTextCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (howToUseTextCollapsed == null) {
        break missingId;
      }

      id = R.id.how_to_use_text_expanded;
      TextView howToUseTextExpanded = ViewBindings.findChildViewById(rootView, id);
      if (howToUseTextExpanded == null) {
        break missingId;
      }

      id = R.id.keymissingcheck;
      ToggleButton keymissingcheck = ViewBindings.findChildViewById(rootView, id);
      if (keymissingcheck == null) {
        break missingId;
      }

      id = R.id.keymissingtext;
      TextView keymissingtext = ViewBindings.findChildViewById(rootView, id);
      if (keymissingtext == null) {
        break missingId;
      }

      id = R.id.startagentsafetycheck;
      ToggleButton startagentsafetycheck = ViewBindings.findChildViewById(rootView, id);
      if (startagentsafetycheck == null) {
        break missingId;
      }

      id = R.id.startagentsafetytext;
      TextView startagentsafetytext = ViewBindings.findChildViewById(rootView, id);
      if (startagentsafetytext == null) {
        break missingId;
      }

      id = R.id.toggleSwitchesLayout;
      LinearLayout toggleSwitchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitchesLayout == null) {
        break missingId;
      }

      id = R.id.yourCodeText;
      TextView yourCodeText = ViewBindings.findChildViewById(rootView, id);
      if (yourCodeText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, such as the TextViews, so a swapped pair would still compile but bind the wrong
      // widget.
      return new MobileAccessCodeDisplayControllerViewBinding((LinearLayout) rootView,
          codeAddressText, codeButton, codeButtonsLayout, codeDisplay, codeForText, codeInformation,
          codeInstructions, codeInstructionsCollapsed, codeInstructionsExpanded,
          codeInstructionsText, codeText, codeWrapper, collapseArrow, expandArrow,
          howToUseTextCollapsed, howToUseTextExpanded, keymissingcheck, keymissingtext,
          startagentsafetycheck, startagentsafetytext, toggleSwitchesLayout, yourCodeText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/codeButton, so the message identifies the layout element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here at bind time rather than later, when a @NonNull
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
