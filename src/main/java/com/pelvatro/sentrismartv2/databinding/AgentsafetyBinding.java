/*
 * Gives typed access to the fourteen views of the agentsafety layout: the add-contact button, the
 * contacts recycler view, the scroll view, the enable toggle with its label, and the safety check
 * and notification alert sections with their text views. inflate creates the hierarchy without
 * attachment by the inflater, optionally adds it to a parent itself, then calls bind. bind
 * resolves each id in turn under the root and either returns a binding with every field set or
 * throws, naming the first absent id; there is no partial result.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class AgentsafetyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addcontactbutton;

  @NonNull
  public final RelativeLayout agentsafetyalerts;

  @NonNull
  public final RelativeLayout agentsafetychecklayout;

  /**
   * Both this recycler view and the toggle below are required, so a layout variant that drops
   * either one makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final RecyclerView agentsafetycontacts;

  @NonNull
  public final ScrollView agentsafetyscrollview;

  @NonNull
  public final TextView enablesafetycheck;

  @NonNull
  public final ToggleButton enablesafetychecktoggle;

  @NonNull
  public final LinearLayout information;

  @NonNull
  public final TextView safetycheckdescription;

  @NonNull
  public final RelativeLayout safetychecklayout;

  @NonNull
  public final TextView safetychecksettings;

  @NonNull
  public final TextView safetynotificationalertsettings;

  @NonNull
  public final RelativeLayout safetynotificationlayout;

  @NonNull
  public final TextView specificalertssetting;

  private AgentsafetyBinding(@NonNull FrameLayout rootView, @NonNull Button addcontactbutton,
      @NonNull RelativeLayout agentsafetyalerts, @NonNull RelativeLayout agentsafetychecklayout,
      @NonNull RecyclerView agentsafetycontacts, @NonNull ScrollView agentsafetyscrollview,
      @NonNull TextView enablesafetycheck, @NonNull ToggleButton enablesafetychecktoggle,
      @NonNull LinearLayout information, @NonNull TextView safetycheckdescription,
      @NonNull RelativeLayout safetychecklayout, @NonNull TextView safetychecksettings,
      @NonNull TextView safetynotificationalertsettings,
      @NonNull RelativeLayout safetynotificationlayout,
      @NonNull TextView specificalertssetting) {
    this.rootView = rootView;
    this.addcontactbutton = addcontactbutton;
    this.agentsafetyalerts = agentsafetyalerts;
    this.agentsafetychecklayout = agentsafetychecklayout;
    this.agentsafetycontacts = agentsafetycontacts;
    this.agentsafetyscrollview = agentsafetyscrollview;
    this.enablesafetycheck = enablesafetycheck;
    this.enablesafetychecktoggle = enablesafetychecktoggle;
    this.information = information;
    this.safetycheckdescription = safetycheckdescription;
    this.safetychecklayout = safetychecklayout;
    this.safetychecksettings = safetychecksettings;
    this.safetynotificationalertsettings = safetynotificationalertsettings;
    this.safetynotificationlayout = safetynotificationlayout;
    this.specificalertssetting = specificalertssetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentsafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add getRoot to a container or set it as content
    // before it appears.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentsafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and the explicit addView below then attaches it.
    View root = inflater.inflate(R.layout.agentsafety, parent, false);
    // Requires parent to be non-null when true; with the one-argument inflate this branch never
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentsafetyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of this list, so if several ids are missing only the first one is
      // reported and the later ones are not checked.
      id = R.id.addcontactbutton;
      Button addcontactbutton = ViewBindings.findChildViewById(rootView, id);
      if (addcontactbutton == null) {
        break missingId;
      }

      id = R.id.agentsafetyalerts;
      RelativeLayout agentsafetyalerts = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetyalerts == null) {
        break missingId;
      }

      id = R.id.agentsafetychecklayout;
      RelativeLayout agentsafetychecklayout = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetychecklayout == null) {
        break missingId;
      }

      id = R.id.agentsafetycontacts;
      RecyclerView agentsafetycontacts = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetycontacts == null) {
        break missingId;
      }

      id = R.id.agentsafetyscrollview;
      ScrollView agentsafetyscrollview = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetyscrollview == null) {
        break missingId;
      }

      id = R.id.enablesafetycheck;
      TextView enablesafetycheck = ViewBindings.findChildViewById(rootView, id);
      if (enablesafetycheck == null) {
        break missingId;
      }

      // Resolved separately from its label enablesafetycheck; both views must be present in the
      // layout.
      id = R.id.enablesafetychecktoggle;
      ToggleButton enablesafetychecktoggle = ViewBindings.findChildViewById(rootView, id);
      if (enablesafetychecktoggle == null) {
        break missingId;
      }

      id = R.id.information;
      LinearLayout information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.safetycheckdescription;
      TextView safetycheckdescription = ViewBindings.findChildViewById(rootView, id);
      if (safetycheckdescription == null) {
        break missingId;
      }

      id = R.id.safetychecklayout;
      RelativeLayout safetychecklayout = ViewBindings.findChildViewById(rootView, id);
      if (safetychecklayout == null) {
        break missingId;
      }

      id = R.id.safetychecksettings;
      TextView safetychecksettings = ViewBindings.findChildViewById(rootView, id);
      if (safetychecksettings == null) {
        break missingId;
      }

      id = R.id.safetynotificationalertsettings;
      TextView safetynotificationalertsettings = ViewBindings.findChildViewById(rootView, id);
      if (safetynotificationalertsettings == null) {
        break missingId;
      }

      id = R.id.safetynotificationlayout;
      RelativeLayout safetynotificationlayout = ViewBindings.findChildViewById(rootView, id);
      if (safetynotificationlayout == null) {
        break missingId;
      }

      id = R.id.specificalertssetting;
      TextView specificalertssetting = ViewBindings.findChildViewById(rootView, id);
      if (specificalertssetting == null) {
        break missingId;
      }

      // All fourteen references are known to be non-null at this point. The cast fails with
      // ClassCastException unless the root view is a FrameLayout.
      return new AgentsafetyBinding((FrameLayout) rootView, addcontactbutton, agentsafetyalerts,
          agentsafetychecklayout, agentsafetycontacts, agentsafetyscrollview, enablesafetycheck,
          enablesafetychecktoggle, information, safetycheckdescription, safetychecklayout,
          safetychecksettings, safetynotificationalertsettings, safetynotificationlayout,
          specificalertssetting);
    }
    // id still holds the value assigned just before the failing check, so the message names
    // exactly the lookup that broke out of the block. For example, if only agentsafetyscrollview
    // is absent, the message gives that id's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and the exception propagates out of
    // bind and out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
