/*
 * Binds a layout whose LinearLayout root holds an add row, a label, and a RecyclerView with a
 * SwipeRefreshLayout. Both inflate overloads lead into bind, which resolves five child IDs, takes
 * propertiesWrapper from the root itself, and then builds the holder with final references. A
 * missing child makes bind throw an exception that names its ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsAutoConfirmRulesListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final TextView addNewRule;

  /**
   * Refers to the same object as rootView, because it is taken from the root rather than found by
   * a child lookup.
   */
  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final RecyclerView rulesRecycler;

  @NonNull
  public final SwipeRefreshLayout rulesSwipeRefresh;

  @NonNull
  public final TextView textExistingRules;

  private MyListingsAutoConfirmRulesListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout add, @NonNull TextView addNewRule,
      @NonNull LinearLayout propertiesWrapper, @NonNull RecyclerView rulesRecycler,
      @NonNull SwipeRefreshLayout rulesSwipeRefresh, @NonNull TextView textExistingRules) {
    this.rootView = rootView;
    this.add = add;
    this.addNewRule = addNewRule;
    this.propertiesWrapper = propertiesWrapper;
    this.rulesRecycler = rulesRecycler;
    this.rulesSwipeRefresh = rulesSwipeRefresh;
    this.textExistingRules = textExistingRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsAutoConfirmRulesListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static MyListingsAutoConfirmRulesListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.my_listings_auto_confirm_rules_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsAutoConfirmRulesListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_new_rule;
      TextView addNewRule = ViewBindings.findChildViewById(rootView, id);
      if (addNewRule == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and would not match
      // the root's own ID, so the root is cast instead; id is left unchanged because this step
      // cannot trigger a break.
      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.rules_recycler;
      RecyclerView rulesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rulesRecycler == null) {
        break missingId;
      }

      id = R.id.rules_swipe_refresh;
      SwipeRefreshLayout rulesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rulesSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_existing_rules;
      TextView textExistingRules = ViewBindings.findChildViewById(rootView, id);
      if (textExistingRules == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root was already cast to LinearLayout
      // earlier, so this cast cannot fail at this point.
      return new MyListingsAutoConfirmRulesListLayoutBinding((LinearLayout) rootView, add,
          addNewRule, propertiesWrapper, rulesRecycler, rulesSwipeRefresh, textExistingRules);
    }
    // Reached only through a break, with id still holding the ID that was not found;
    // getResourceName converts it to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
