/*
 * Binds the action bar's notification bell layout: a RelativeLayout root with a bell ImageView and
 * a TextView. inflate passes the tree to bind. bind finds both children by ID in a fixed order and
 * throws if either is missing, so a binding always holds both views.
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

public final class ActionBarNotifitcationIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotlistBell;

  @NonNull
  public final TextView hotlistHot;

  private ActionBarNotifitcationIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hotlistBell, @NonNull TextView hotlistHot) {
    this.rootView = rootView;
    this.hotlistBell = hotlistBell;
    this.hotlistHot = hotlistHot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarNotifitcationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarNotifitcationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. The addView call below attaches the
    // view, so setting attachToParent to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.action_bar_notifitcation_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarNotifitcationIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The bell is looked up before the TextView. If both are missing, only the bell's ID appears
      // in the error.
      id = R.id.hotlist_bell;
      ImageView hotlistBell = ViewBindings.findChildViewById(rootView, id);
      if (hotlistBell == null) {
        break missingId;
      }

      id = R.id.hotlist_hot;
      TextView hotlistHot = ViewBindings.findChildViewById(rootView, id);
      if (hotlistHot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A root of any other type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new ActionBarNotifitcationIconBinding((RelativeLayout) rootView, hotlistBell,
          hotlistHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
