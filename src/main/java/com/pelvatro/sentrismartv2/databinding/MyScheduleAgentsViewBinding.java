/*
 * Binds the views of the my_schedule_agents_view layout (an agent image and text fields for name,
 * email, company and association) to typed fields. inflate creates the tree and passes it to bind,
 * which looks up six children by ID in order and reuses the RelativeLayout root as layout. The
 * first missing ID ends the lookups and is reported by name in a NullPointerException.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyScheduleAgentsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView agentImage;

  @NonNull
  public final TextView associationName;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout info;

  /**
   * Holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  private MyScheduleAgentsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView agentImage, @NonNull TextView associationName,
      @NonNull TextView companyName, @NonNull TextView email, @NonNull LinearLayout info,
      @NonNull RelativeLayout layout, @NonNull TextView name) {
    this.rootView = rootView;
    this.agentImage = agentImage;
    this.associationName = associationName;
    this.companyName = companyName;
    this.email = email;
    this.info = info;
    this.layout = layout;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleAgentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleAgentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.my_schedule_agents_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleAgentsViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block jumps past the return to the throw below, with id still set
    // to the view that could not be found.
    missingId: {
      id = R.id.agent_image;
      RoundedImageView agentImage = ViewBindings.findChildViewById(rootView, id);
      if (agentImage == null) {
        break missingId;
      }

      id = R.id.association_name;
      TextView associationName = ViewBindings.findChildViewById(rootView, id);
      if (associationName == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MyScheduleAgentsViewBinding((RelativeLayout) rootView, agentImage, associationName,
          companyName, email, info, layout, name);
    }
    // Example: if the layout lacks email, the checks stop there and the message names email rather
    // than info or name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
