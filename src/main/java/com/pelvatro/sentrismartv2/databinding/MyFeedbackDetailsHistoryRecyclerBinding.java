/*
 * Binds the single history TextView of the my_feedback_details_history_recycler layout, whose root
 * is a RelativeLayout, to a final field. inflate builds the tree without attaching it through the
 * inflater and passes its root to bind; bind looks up the one child by id and either builds the
 * binding or throws NullPointerException naming the id. The instance keeps the root for getRoot
 * and the found view for callers.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyFeedbackDetailsHistoryRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView history;

  private MyFeedbackDetailsHistoryRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView history) {
    // No checks here; bind only calls this once history has been found.
    this.rootView = rootView;
    this.history = history;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackDetailsHistoryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackDetailsHistoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.my_feedback_details_history_recycler, parent, false);
    // A true attachToParent needs a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackDetailsHistoryRecyclerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after the break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.history;
      // findChildViewById searches below rootView only, so a root that itself carries this id does
      // not count.
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only once history is found; a root of another type throws
      // ClassCastException here.
      return new MyFeedbackDetailsHistoryRecyclerBinding((RelativeLayout) rootView, history);
    }
    // The only id that can reach this line is R.id.history, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
