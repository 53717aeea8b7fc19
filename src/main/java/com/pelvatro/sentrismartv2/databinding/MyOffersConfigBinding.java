/*
 * Binds the my_offers_config layout: a ConstraintLayout root plus ten required descendants, four
 * TextViews, a Switch, two ImageViews and three inner ConstraintLayouts. The inflate overloads
 * build the tree and pass it to bind, which looks up each child by ID. bind either returns a
 * binding whose fields are all non-null or throws, naming the first ID it could not find. The
 * binding stores only these view references and configures none of them; state such as the switch
 * position stays in the widgets.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyOffersConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclaimerTv;

  /**
   * An android.widget.Switch, not a compat switch. The class in the layout must match, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch enableOffersSw;

  @NonNull
  public final ConstraintLayout instructionsContainer;

  @NonNull
  public final TextView instructionsLabel;

  @NonNull
  public final TextView instructionsTv;

  /**
   * Two separate ImageViews on IDs length_arrow_iv and length_arrow_iv2, each required on its own.
   */
  @NonNull
  public final ImageView lengthArrowIv;

  @NonNull
  public final ImageView lengthArrowIv2;

  /**
   * Three ConstraintLayout children (instructionsContainer, offerOptionsContainer and
   * offersContainer), each found anywhere in the root's subtree, not only among its direct
   * children.
   */
  @NonNull
  public final ConstraintLayout offerOptionsContainer;

  @NonNull
  public final ConstraintLayout offersContainer;

  @NonNull
  public final TextView viewOffersLabel;

  /**
   * Positional arguments: the five TextView and ConstraintLayout parameters can be swapped without
   * a compile error, so the order must match the call at the end of bind.
   */
  private MyOffersConfigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView disclaimerTv,
      @NonNull Switch enableOffersSw, @NonNull ConstraintLayout instructionsContainer,
      @NonNull TextView instructionsLabel, @NonNull TextView instructionsTv,
      @NonNull ImageView lengthArrowIv, @NonNull ImageView lengthArrowIv2,
      @NonNull ConstraintLayout offerOptionsContainer, @NonNull ConstraintLayout offersContainer,
      @NonNull TextView viewOffersLabel) {
    this.rootView = rootView;
    this.disclaimerTv = disclaimerTv;
    this.enableOffersSw = enableOffersSw;
    this.instructionsContainer = instructionsContainer;
    this.instructionsLabel = instructionsLabel;
    this.instructionsTv = instructionsTv;
    this.lengthArrowIv = lengthArrowIv;
    this.lengthArrowIv2 = lengthArrowIv2;
    this.offerOptionsContainer = offerOptionsContainer;
    this.offersContainer = offersContainer;
    this.viewOffersLabel = viewOffersLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's own root; passing
    // true would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.my_offers_config, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The view is already attached by this point, so a failure in bind leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static MyOffersConfigBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the return, and the code after it reports the ID last
    // stored in id.
    missingId: {
      // Lookups run alphabetically by field name: disclaimer_tv first, view_offers_label last. If
      // disclaimer_tv and view_offers_label are both absent, only disclaimer_tv is reported.
      id = R.id.disclaimer_tv;
      TextView disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      id = R.id.enable_offers_sw;
      Switch enableOffersSw = ViewBindings.findChildViewById(rootView, id);
      if (enableOffersSw == null) {
        break missingId;
      }

      id = R.id.instructions_container;
      ConstraintLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.instructions_label;
      TextView instructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLabel == null) {
        break missingId;
      }

      id = R.id.instructions_tv;
      TextView instructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTv == null) {
        break missingId;
      }

      id = R.id.length_arrow_iv;
      ImageView lengthArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (lengthArrowIv == null) {
        break missingId;
      }

      // Checked after length_arrow_iv, so if both arrows are absent, the first one is named.
      id = R.id.length_arrow_iv2;
      ImageView lengthArrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (lengthArrowIv2 == null) {
        break missingId;
      }

      id = R.id.offer_options_container;
      ConstraintLayout offerOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerOptionsContainer == null) {
        break missingId;
      }

      id = R.id.offers_container;
      ConstraintLayout offersContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersContainer == null) {
        break missingId;
      }

      id = R.id.view_offers_label;
      TextView viewOffersLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewOffersLabel == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MyOffersConfigBinding((ConstraintLayout) rootView, disclaimerTv, enableOffersSw,
          instructionsContainer, instructionsLabel, instructionsTv, lengthArrowIv, lengthArrowIv2,
          offerOptionsContainer, offersContainer, viewOffersLabel);
    }
    // The full resource name, in the form package:id/entry, makes the message point at the exact
    // entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException, not a checked exception, so the failure travels straight up through
    // inflate to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
