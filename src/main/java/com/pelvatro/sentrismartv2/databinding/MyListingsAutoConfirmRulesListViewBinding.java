/*
 * Binds a row layout with a RelativeLayout root that holds background and foreground layouts, a
 * remove image, a rule container and two text views. Both inflate overloads lead into bind, which
 * resolves six child IDs, takes container from the root itself, and then constructs the holder.
 * The first missing child makes bind throw an exception naming its ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsAutoConfirmRulesListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  /**
   * The same object as rootView, because bind takes it from the root and not from a child search.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout ruleContainer;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textRule;

  private MyListingsAutoConfirmRulesListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull RelativeLayout container,
      @NonNull RelativeLayout foreground, @NonNull ImageView remove,
      @NonNull RelativeLayout ruleContainer, @NonNull TextView textDate,
      @NonNull TextView textRule) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.foreground = foreground;
    this.remove = remove;
    this.ruleContainer = ruleContainer;
    this.textDate = textDate;
    this.textRule = textRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsAutoConfirmRulesListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only so layout params can be built, and attaches by hand when
   * attachToParent is true; a null parent with true fails in parent.addView.
   */
  @NonNull
  public static MyListingsAutoConfirmRulesListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.my_listings_auto_confirm_rules_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsAutoConfirmRulesListViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both background and remove are absent only
      // background is reported.
      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // A child search would not match the root's own ID, so the root is cast here instead; a root
      // of the wrong type throws ClassCastException at this point rather than the missing-view
      // exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.rule_container;
      RelativeLayout ruleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ruleContainer == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_rule;
      TextView textRule = ViewBindings.findChildViewById(rootView, id);
      if (textRule == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; rootView is passed twice, once
      // as the root and once as container.
      return new MyListingsAutoConfirmRulesListViewBinding((RelativeLayout) rootView, background,
          container, foreground, remove, ruleContainer, textDate, textRule);
    }
    // Reached only through a break, with id still holding the ID that was not found;
    // getResourceName gives its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
