/*
 * Holds references to the eight views of the agentsafetycontacts layout, covering the contacts
 * list with its title and text, the add-contacts and continue buttons, a scroll view and two
 * containers. inflate creates the tree and passes its root to bind, and bind finds each id under
 * that root in a fixed order, building the binding only when none is missing. The ids
 * agentsafetyscrollview and information also appear in AgentsafetyBinding, but each binding
 * searches only the root it is given, so the two do not interfere.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Fields are public final and set once in the constructor, so a binding instance refers to the
 * same views for its whole lifetime.
 */
public final class AgentsafetycontactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addContactsButton;

  @NonNull
  public final RecyclerView agentsafetycontactslist;

  @NonNull
  public final TextView agentsafetycontactstext;

  @NonNull
  public final TextView agentsafetycontactstitle;

  @NonNull
  public final ScrollView agentsafetyscrollview;

  @NonNull
  public final RelativeLayout contactslayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout information;

  private AgentsafetycontactsBinding(@NonNull FrameLayout rootView,
      @NonNull Button addContactsButton, @NonNull RecyclerView agentsafetycontactslist,
      @NonNull TextView agentsafetycontactstext, @NonNull TextView agentsafetycontactstitle,
      @NonNull ScrollView agentsafetyscrollview, @NonNull RelativeLayout contactslayout,
      @NonNull Button continueButton, @NonNull LinearLayout information) {
    this.rootView = rootView;
    this.addContactsButton = addContactsButton;
    this.agentsafetycontactslist = agentsafetycontactslist;
    this.agentsafetycontactstext = agentsafetycontactstext;
    this.agentsafetycontactstitle = agentsafetycontactstitle;
    this.agentsafetyscrollview = agentsafetyscrollview;
    this.contactslayout = contactslayout;
    this.continueButton = continueButton;
    this.information = information;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentsafetycontactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentsafetycontactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so when requested, which keeps root
    // pointing at the inflated layout rather than at parent. A true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.agentsafetycontacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentsafetycontactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here mix camelCase names (addContactsButton, continueButton) with lowercase ones, and
      // the field names follow the id names as written.
      id = R.id.addContactsButton;
      Button addContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactsButton == null) {
        break missingId;
      }

      id = R.id.agentsafetycontactslist;
      RecyclerView agentsafetycontactslist = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetycontactslist == null) {
        break missingId;
      }

      id = R.id.agentsafetycontactstext;
      TextView agentsafetycontactstext = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetycontactstext == null) {
        break missingId;
      }

      id = R.id.agentsafetycontactstitle;
      TextView agentsafetycontactstitle = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetycontactstitle == null) {
        break missingId;
      }

      id = R.id.agentsafetyscrollview;
      ScrollView agentsafetyscrollview = ViewBindings.findChildViewById(rootView, id);
      if (agentsafetyscrollview == null) {
        break missingId;
      }

      id = R.id.contactslayout;
      RelativeLayout contactslayout = ViewBindings.findChildViewById(rootView, id);
      if (contactslayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.information;
      LinearLayout information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException; the private
      // constructor only stores the arguments.
      return new AgentsafetycontactsBinding((FrameLayout) rootView, addContactsButton,
          agentsafetycontactslist, agentsafetycontactstext, agentsafetycontactstitle,
          agentsafetyscrollview, contactslayout, continueButton, information);
    }
    // Worked case: if contactslayout is absent, the five earlier lookups succeed, the sixth breaks
    // out with id equal to R.id.contactslayout, and the message ends with that id's qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
