/*
 * Wraps one inflated calendar-listing row and holds typed references to its root RelativeLayout
 * and twelve child views. These are nested containers, a circle and a line view, a pencil image
 * and several text views. Both inflate overloads end in bind, which searches the root for each
 * child by ID in a fixed order. It stops at the first ID it cannot find and throws with that ID's
 * resource name. The constructor is private, so an instance exists only after bind has found all
 * twelve children.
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

public final class RecyclerCalendarListingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  /**
   * circle and line are typed as plain View, so callers get only View methods on them unless they
   * cast.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout lineContainer;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final ImageView pencil;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textViewPanelGetDirections;

  @NonNull
  public final TextView textViewPanelHeader;

  @NonNull
  public final RelativeLayout textViewPanelHeaderContainer;

  @NonNull
  public final RelativeLayout titleTextContainer;

  private RecyclerCalendarListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull View circle,
      @NonNull RelativeLayout foreground, @NonNull View line,
      @NonNull RelativeLayout lineContainer, @NonNull RelativeLayout panel,
      @NonNull ImageView pencil, @NonNull TextView textAddress,
      @NonNull TextView textViewPanelGetDirections, @NonNull TextView textViewPanelHeader,
      @NonNull RelativeLayout textViewPanelHeaderContainer,
      @NonNull RelativeLayout titleTextContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.circle = circle;
    this.foreground = foreground;
    this.line = line;
    this.lineContainer = lineContainer;
    this.panel = panel;
    this.pencil = pencil;
    this.textAddress = textAddress;
    this.textViewPanelGetDirections = textViewPanelGetDirections;
    this.textViewPanelHeader = textViewPanelHeader;
    this.textViewPanelHeaderContainer = textViewPanelHeaderContainer;
    this.titleTextContainer = titleTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCalendarListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout parameters from a parent are therefore not
    // applied, and the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCalendarListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so that parent is used only for layout parameters; attaching, if
    // requested, happens through addView on the next lines.
    View root = inflater.inflate(R.layout.recycler_calendar_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCalendarListingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first failure ends the search. For example, if
    // both panel and pencil are absent, the exception names panel's ID, because panel is checked
    // first.
    missingId: {
      id = R.id.actions_container;
      // findChildViewById searches the views below rootView for the ID. Its generic result is cast
      // to the declared type at this assignment, so a view of a different class under this ID
      // throws ClassCastException here.
      RelativeLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_container;
      RelativeLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.pencil;
      ImageView pencil = ViewBindings.findChildViewById(rootView, id);
      if (pencil == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textViewPanelGetDirections;
      TextView textViewPanelGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelGetDirections == null) {
        break missingId;
      }

      id = R.id.textViewPanelHeader;
      TextView textViewPanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelHeader == null) {
        break missingId;
      }

      id = R.id.textViewPanelHeaderContainer;
      RelativeLayout textViewPanelHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelHeaderContainer == null) {
        break missingId;
      }

      id = R.id.title_text_container;
      RelativeLayout titleTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleTextContainer == null) {
        break missingId;
      }

      // Only reached when all twelve references are non-null, which keeps the @NonNull promise on
      // every public field.
      return new RecyclerCalendarListingBinding((RelativeLayout) rootView, actionsContainer, circle,
          foreground, line, lineContainer, panel, pencil, textAddress, textViewPanelGetDirections,
          textViewPanelHeader, textViewPanelHeaderContainer, titleTextContainer);
    }
    // id still holds the ID of the lookup that failed, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
