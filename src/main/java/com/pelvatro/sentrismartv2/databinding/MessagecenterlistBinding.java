/*
 * Binds the views of the messagecenterlist layout (an icon, a title, a message, an info layout and
 * an undo button) to public fields. The two inflate methods create the layout and pass it to bind,
 * which also accepts an existing root. bind resolves five child IDs and throws on the first
 * missing one. The messagecenterlist field is the root LinearLayout itself, so that field and
 * getRoot return the same view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MessagecenterlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messagecenterlist;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button undoButton;

  private MessagecenterlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout info, @NonNull TextView message,
      @NonNull LinearLayout messagecenterlist, @NonNull TextView title,
      @NonNull Button undoButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.message = message;
    this.messagecenterlist = messagecenterlist;
    this.title = title;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagecenterlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagecenterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params, while attach stays false so the layout root is
    // returned for bind. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.messagecenterlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagecenterlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out of the block leaves it naming the first
    // missing view. For example, if info is absent, icon is found, id becomes R.id.info, and the
    // error names info even if later views are also missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This view is the root itself, and findChildViewById searches only descendants, so it is
      // taken by casting rootView rather than by lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before the title and undoButton lookups run.
      LinearLayout messagecenterlist = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.undoButton;
      Button undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as messagecenterlist, so both references
      // point at one view.
      return new MessagecenterlistBinding((LinearLayout) rootView, icon, info, message,
          messagecenterlist, title, undoButton);
    }
    // getResourceName gives the package:id/entry name of the ID that failed, such as one ending in
    // id/undoButton, and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
