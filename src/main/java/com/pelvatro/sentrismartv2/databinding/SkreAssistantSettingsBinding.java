/*
 * Binds the views of the skre_assistant_settings layout to typed final fields. The layout is a
 * LinearLayout holding title views, a spinner, a start image, a location message, labelled
 * switches and four switch layouts. Both inflate overloads build the tree and pass the root to
 * bind, which looks up each child by id in a fixed order. bind stops at the first absent view and
 * throws with that id's resource name. The root serves twice, as getRoot and as propertiesWrapper,
 * so those two fields always refer to the same LinearLayout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only through bind, so once one is returned all its view fields are non-null and
 * fixed for its lifetime.
 */
public final class SkreAssistantSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customswitchtext;

  @NonNull
  public final RelativeLayout customswitchtitle;

  @NonNull
  public final TextView enableassistant;

  /**
   * Each Switch field is paired in naming with the TextView field before it. Both are looked up by
   * their own id, so both ids must stay in the layout.
   */
  @NonNull
  public final Switch enableassistantswitch;

  @NonNull
  public final TextView enablemileagetracking;

  @NonNull
  public final Switch enablemileagetrackingswitch;

  @NonNull
  public final TextView enablenotifications;

  @NonNull
  public final Switch enablenotificationswitch;

  @NonNull
  public final TextView enablereschedule;

  @NonNull
  public final Switch enablerescheduleswitch;

  @NonNull
  public final TextView locationmessage;

  /**
   * Not a child: bind sets this to the root itself, so it is the same object as rootView and what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ImageView startIv;

  /**
   * The four switchNlayout containers are found by separate ids; nothing in this class ties a
   * given switch to a given container.
   */
  @NonNull
  public final RelativeLayout switch1layout;

  @NonNull
  public final RelativeLayout switch2layout;

  @NonNull
  public final RelativeLayout switch3layout;

  @NonNull
  public final RelativeLayout switch4layout;

  /**
   * title is a RelativeLayout here and titletext is the TextView, while R.id.title is a TextView
   * in the showings-suspended modal; the type depends on which layout is bound.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titletext;

  /**
   * Takes views already checked by bind; nothing here validates them.
   */
  private SkreAssistantSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customswitchtext, @NonNull RelativeLayout customswitchtitle,
      @NonNull TextView enableassistant, @NonNull Switch enableassistantswitch,
      @NonNull TextView enablemileagetracking, @NonNull Switch enablemileagetrackingswitch,
      @NonNull TextView enablenotifications, @NonNull Switch enablenotificationswitch,
      @NonNull TextView enablereschedule, @NonNull Switch enablerescheduleswitch,
      @NonNull TextView locationmessage, @NonNull LinearLayout propertiesWrapper,
      @NonNull ProgressBar spinner, @NonNull ImageView startIv,
      @NonNull RelativeLayout switch1layout, @NonNull RelativeLayout switch2layout,
      @NonNull RelativeLayout switch3layout, @NonNull RelativeLayout switch4layout,
      @NonNull RelativeLayout title, @NonNull TextView titletext) {
    this.rootView = rootView;
    this.customswitchtext = customswitchtext;
    this.customswitchtitle = customswitchtitle;
    this.enableassistant = enableassistant;
    this.enableassistantswitch = enableassistantswitch;
    this.enablemileagetracking = enablemileagetracking;
    this.enablemileagetrackingswitch = enablemileagetrackingswitch;
    this.enablenotifications = enablenotifications;
    this.enablenotificationswitch = enablenotificationswitch;
    this.enablereschedule = enablereschedule;
    this.enablerescheduleswitch = enablerescheduleswitch;
    this.locationmessage = locationmessage;
    this.propertiesWrapper = propertiesWrapper;
    this.spinner = spinner;
    this.startIv = startIv;
    this.switch1layout = switch1layout;
    this.switch2layout = switch2layout;
    this.switch3layout = switch3layout;
    this.switch4layout = switch4layout;
    this.title = title;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkreAssistantSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root LinearLayout's layout_ attributes; pass a
    // parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkreAssistantSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.skre_assistant_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkreAssistantSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id on the first view that was
    // not found, in the order listed. The code after the block reports that id.
    missingId: {
      id = R.id.customswitchtext;
      // findChildViewById searches only below rootView, so the root's own id is never matched
      // here.
      TextView customswitchtext = ViewBindings.findChildViewById(rootView, id);
      if (customswitchtext == null) {
        break missingId;
      }

      id = R.id.customswitchtitle;
      RelativeLayout customswitchtitle = ViewBindings.findChildViewById(rootView, id);
      if (customswitchtitle == null) {
        break missingId;
      }

      id = R.id.enableassistant;
      TextView enableassistant = ViewBindings.findChildViewById(rootView, id);
      if (enableassistant == null) {
        break missingId;
      }

      id = R.id.enableassistantswitch;
      Switch enableassistantswitch = ViewBindings.findChildViewById(rootView, id);
      if (enableassistantswitch == null) {
        break missingId;
      }

      id = R.id.enablemileagetracking;
      TextView enablemileagetracking = ViewBindings.findChildViewById(rootView, id);
      if (enablemileagetracking == null) {
        break missingId;
      }

      id = R.id.enablemileagetrackingswitch;
      Switch enablemileagetrackingswitch = ViewBindings.findChildViewById(rootView, id);
      if (enablemileagetrackingswitch == null) {
        break missingId;
      }

      id = R.id.enablenotifications;
      TextView enablenotifications = ViewBindings.findChildViewById(rootView, id);
      if (enablenotifications == null) {
        break missingId;
      }

      id = R.id.enablenotificationswitch;
      Switch enablenotificationswitch = ViewBindings.findChildViewById(rootView, id);
      if (enablenotificationswitch == null) {
        break missingId;
      }

      id = R.id.enablereschedule;
      TextView enablereschedule = ViewBindings.findChildViewById(rootView, id);
      if (enablereschedule == null) {
        break missingId;
      }

      id = R.id.enablerescheduleswitch;
      Switch enablerescheduleswitch = ViewBindings.findChildViewById(rootView, id);
      if (enablerescheduleswitch == null) {
        break missingId;
      }

      id = R.id.locationmessage;
      TextView locationmessage = ViewBindings.findChildViewById(rootView, id);
      if (locationmessage == null) {
        break missingId;
      }

      // Cast, not looked up: propertiesWrapper is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.startIv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.switch1layout;
      RelativeLayout switch1layout = ViewBindings.findChildViewById(rootView, id);
      if (switch1layout == null) {
        break missingId;
      }

      id = R.id.switch2layout;
      RelativeLayout switch2layout = ViewBindings.findChildViewById(rootView, id);
      if (switch2layout == null) {
        break missingId;
      }

      id = R.id.switch3layout;
      RelativeLayout switch3layout = ViewBindings.findChildViewById(rootView, id);
      if (switch3layout == null) {
        break missingId;
      }

      id = R.id.switch4layout;
      RelativeLayout switch4layout = ViewBindings.findChildViewById(rootView, id);
      if (switch4layout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as propertiesWrapper.
      return new SkreAssistantSettingsBinding((LinearLayout) rootView, customswitchtext,
          customswitchtitle, enableassistant, enableassistantswitch, enablemileagetracking,
          enablemileagetrackingswitch, enablenotifications, enablenotificationswitch,
          enablereschedule, enablerescheduleswitch, locationmessage, propertiesWrapper, spinner,
          startIv, switch1layout, switch2layout, switch3layout, switch4layout, title, titletext);
    }
    // Example: if switch3layout is missing, the earlier lookups succeed, id is R.id.switch3layout,
    // and the message ends with its full resource name, of the form package:id/switch3layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource exception, so code that
    // catches layout mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
