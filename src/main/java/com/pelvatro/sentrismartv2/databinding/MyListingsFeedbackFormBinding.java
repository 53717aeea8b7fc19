/*
 * Gives typed, non-null access to the three required children of the my_listings_feedback_form
 * layout: a RelativeLayout, a Switch and a TextView. Both inflate overloads pass the inflated root
 * to bind. bind then either builds the binding or throws an exception naming the first ID that was
 * missing.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsFeedbackFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout autoSendFeedback;

  @NonNull
  public final Switch autoSendFeedbackSwitch;

  @NonNull
  public final TextView textAutoSendFeedback;

  private MyListingsFeedbackFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout autoSendFeedback, @NonNull Switch autoSendFeedbackSwitch,
      @NonNull TextView textAutoSendFeedback) {
    this.rootView = rootView;
    this.autoSendFeedback = autoSendFeedback;
    this.autoSendFeedbackSwitch = autoSendFeedbackSwitch;
    this.textAutoSendFeedback = textAutoSendFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root; attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.my_listings_feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsFeedbackFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child that was not
    // found.
    missingId: {
      id = R.id.auto_send_feedback;
      RelativeLayout autoSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (autoSendFeedback == null) {
        break missingId;
      }

      id = R.id.auto_send_feedback_switch;
      Switch autoSendFeedbackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSendFeedbackSwitch == null) {
        break missingId;
      }

      id = R.id.text_auto_send_feedback;
      TextView textAutoSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textAutoSendFeedback == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the cast requires the root to be a
      // RelativeLayout.
      return new MyListingsFeedbackFormBinding((RelativeLayout) rootView, autoSendFeedback,
          autoSendFeedbackSwitch, textAutoSendFeedback);
    }
    // Converts the missing numeric ID to its resource name so the message identifies the view, for
    // example the entry text_auto_send_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
