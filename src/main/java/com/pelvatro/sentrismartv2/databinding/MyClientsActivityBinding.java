/*
 * Binds the my_clients_activity layout, whose ConstraintLayout root holds six required children.
 * inflate creates the tree and passes it to bind; bind resolves every child by id, stops at the
 * first missing one and throws a NullPointerException naming it. On success the private
 * constructor stores the root and children in final fields, so the binding is tied to that one
 * tree.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyClientsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final TextView selectTitleText;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textResultMessage;

  @NonNull
  public final RelativeLayout titleContainer;

  private MyClientsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityList, @NonNull TextView selectTitleText,
      @NonNull ProgressBar spinner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textResultMessage, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.selectTitleText = selectTitleText;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.textResultMessage = textResultMessage;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClientsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClientsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout's own root; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.my_clients_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClientsActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the child that was not found;
    // later children are never searched.
    missingId: {
      id = R.id.activityList;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.selectTitleText;
      TextView selectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textResultMessage;
      TextView textResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textResultMessage == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MyClientsActivityBinding((ConstraintLayout) rootView, activityList,
          selectTitleText, spinner, swipeRefresh, textResultMessage, titleContainer);
    }
    // Example: if swipeRefresh is missing, id is R.id.swipeRefresh and the message ends with a
    // name of the form package:id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
