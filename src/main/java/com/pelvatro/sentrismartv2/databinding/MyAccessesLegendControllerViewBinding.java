/*
 * Binds the my_accesses_legend_controller_view layout: a LinearLayout root holding ten required
 * children, four ImageView and TextView pairs plus two more TextViews. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing tree to bind; both routes end in
 * bind. bind resolves each child by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. On success the private constructor stores the root and all
 * children in final fields, so the binding is tied to that one tree for its lifetime.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyAccessesLegendControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardAccessImageView;

  @NonNull
  public final TextView cardAccessTextView;

  @NonNull
  public final ImageView codeAccessImageView;

  @NonNull
  public final TextView codeAccessTextView;

  @NonNull
  public final TextView iconLegendBodyTextView;

  @NonNull
  public final TextView iconLegendTextView;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final ImageView sentriconnectAccessImageView;

  @NonNull
  public final TextView sentriconnectAccessTextView;

  @NonNull
  public final ImageView sentrismartAccessImageView;

  @NonNull
  public final TextView sentrismartAccessTextView;

  private MyAccessesLegendControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardAccessImageView, @NonNull TextView cardAccessTextView,
      @NonNull ImageView codeAccessImageView, @NonNull TextView codeAccessTextView,
      @NonNull TextView iconLegendBodyTextView, @NonNull TextView iconLegendTextView,
      @NonNull LinearLayout landingContainer, @NonNull ImageView sentriconnectAccessImageView,
      @NonNull TextView sentriconnectAccessTextView, @NonNull ImageView sentrismartAccessImageView,
      @NonNull TextView sentrismartAccessTextView) {
    this.rootView = rootView;
    this.cardAccessImageView = cardAccessImageView;
    this.cardAccessTextView = cardAccessTextView;
    this.codeAccessImageView = codeAccessImageView;
    this.codeAccessTextView = codeAccessTextView;
    this.iconLegendBodyTextView = iconLegendBodyTextView;
    this.iconLegendTextView = iconLegendTextView;
    this.landingContainer = landingContainer;
    this.sentriconnectAccessImageView = sentriconnectAccessImageView;
    this.sentriconnectAccessTextView = sentriconnectAccessTextView;
    this.sentrismartAccessImageView = sentrismartAccessImageView;
    this.sentrismartAccessTextView = sentrismartAccessTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccessesLegendControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached, with no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccessesLegendControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's own root; the parent, when
    // given, only lets the inflater create fitting layout params.
    View root = inflater.inflate(R.layout.my_accesses_legend_controller_view, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccessesLegendControllerViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each lookup writes id before searching, so whichever check breaks out leaves id naming that
    // child; lookups stop at the first gap.
    missingId: {
      id = R.id.cardAccessImageView;
      ImageView cardAccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardAccessImageView == null) {
        break missingId;
      }

      id = R.id.cardAccessTextView;
      TextView cardAccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardAccessTextView == null) {
        break missingId;
      }

      id = R.id.codeAccessImageView;
      ImageView codeAccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeAccessImageView == null) {
        break missingId;
      }

      id = R.id.codeAccessTextView;
      TextView codeAccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeAccessTextView == null) {
        break missingId;
      }

      id = R.id.iconLegendBodyTextView;
      TextView iconLegendBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconLegendBodyTextView == null) {
        break missingId;
      }

      id = R.id.iconLegendTextView;
      TextView iconLegendTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconLegendTextView == null) {
        break missingId;
      }

      // This assignment sits between the lookups only to keep field order; it does no search, so
      // it never changes id or breaks out.
      LinearLayout landingContainer = (LinearLayout) rootView;

      id = R.id.sentriconnectAccessImageView;
      ImageView sentriconnectAccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (sentriconnectAccessImageView == null) {
        break missingId;
      }

      id = R.id.sentriconnectAccessTextView;
      TextView sentriconnectAccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (sentriconnectAccessTextView == null) {
        break missingId;
      }

      id = R.id.sentrismartAccessImageView;
      ImageView sentrismartAccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (sentrismartAccessImageView == null) {
        break missingId;
      }

      id = R.id.sentrismartAccessTextView;
      TextView sentrismartAccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (sentrismartAccessTextView == null) {
        break missingId;
      }

      return new MyAccessesLegendControllerViewBinding((LinearLayout) rootView, cardAccessImageView,
          cardAccessTextView, codeAccessImageView, codeAccessTextView, iconLegendBodyTextView,
          iconLegendTextView, landingContainer, sentriconnectAccessImageView,
          sentriconnectAccessTextView, sentrismartAccessImageView, sentrismartAccessTextView);
    }
    // Example: if cardAccessImageView and codeAccessTextView are both missing, the first check
    // breaks, id is R.id.cardAccessImageView, and only that name appears after "Missing required
    // view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
