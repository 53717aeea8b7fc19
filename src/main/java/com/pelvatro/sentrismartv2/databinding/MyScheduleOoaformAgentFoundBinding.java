/*
 * Binds the views of the my_schedule_ooaform_agent_found layout to typed fields: yes and no
 * buttons, an exclamation image in its own container, a message text and a scroll view. inflate
 * produces the RelativeLayout tree and passes it to bind, which looks up all six children by ID.
 * bind throws a NullPointerException naming the first one absent. No field aliases the root.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyScheduleOoaformAgentFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollview;

  private MyScheduleOoaformAgentFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonNo, @NonNull Button buttonYes, @NonNull ImageView exclamationImage,
      @NonNull LinearLayout imageContainer, @NonNull TextView message,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.exclamationImage = exclamationImage;
    this.imageContainer = imageContainer;
    this.message = message;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleOoaformAgentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleOoaformAgentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned. Attaching happens only through addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.my_schedule_ooaform_agent_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleOoaformAgentFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.exclamationImage;
      ImageView exclamationImage = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImage == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The last check: if only scrollview is missing, the five earlier lookups succeed and the
      // error names scrollview.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root other than RelativeLayout throws
      // ClassCastException here even after every child was found.
      return new MyScheduleOoaformAgentFoundBinding((RelativeLayout) rootView, buttonNo, buttonYes,
          exclamationImage, imageContainer, message, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
