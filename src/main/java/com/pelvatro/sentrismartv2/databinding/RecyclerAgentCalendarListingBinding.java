/*
 * Holds typed references to the recycler_agent_calendar_listing layout, a RelativeLayout root with
 * 24 required child views: ten RelativeLayout containers, eight text views, three image views, one
 * RoundedImageView and two plain views. Both inflate methods end in bind, which looks up every
 * child id in a fixed order, throws on the first one missing, and only then casts the root and
 * calls the private constructor. Each bind call repeats all 24 lookups, so keeping one binding per
 * inflated tree avoids redoing them.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Immutable after construction: all 24 fields point into the one tree passed to bind, and the
 * private constructor makes bind the only way to get an instance.
 */
public final class RecyclerAgentCalendarListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionFooter;

  @NonNull
  public final RelativeLayout actionsContainer;

  /**
   * Declared as plain View, so bind accepts any view type with this id and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View circle;

  /**
   * Typed as RoundedImageView from the roundedimageview library; the view with id client must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView client;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final ImageView imageViewActionIcon;

  /**
   * Also a plain View, like circle, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout lineContainer;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final ImageView pencil;

  @NonNull
  public final RelativeLayout photoContainer;

  @NonNull
  public final ImageView samIcon;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textClient;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusTime;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textViewActionText;

  @NonNull
  public final TextView textViewPanelGetDirections;

  @NonNull
  public final TextView textViewPanelHeader;

  @NonNull
  public final RelativeLayout textViewPanelHeaderContainer;

  @NonNull
  public final RelativeLayout titleTextContainer;

  @NonNull
  public final RelativeLayout typeContainer;

  /**
   * Takes the root first and then the 24 children in the same order bind looks them up.
   */
  private RecyclerAgentCalendarListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionFooter, @NonNull RelativeLayout actionsContainer,
      @NonNull View circle, @NonNull RoundedImageView client, @NonNull RelativeLayout foreground,
      @NonNull ImageView imageViewActionIcon, @NonNull View line,
      @NonNull RelativeLayout lineContainer, @NonNull RelativeLayout panel, @NonNull ImageView pencil,
      @NonNull RelativeLayout photoContainer, @NonNull ImageView samIcon,
      @NonNull RelativeLayout statusContainer, @NonNull TextView textAddress,
      @NonNull TextView textClient, @NonNull TextView textStatus, @NonNull TextView textStatusTime,
      @NonNull TextView textType, @NonNull TextView textViewActionText,
      @NonNull TextView textViewPanelGetDirections, @NonNull TextView textViewPanelHeader,
      @NonNull RelativeLayout textViewPanelHeaderContainer,
      @NonNull RelativeLayout titleTextContainer, @NonNull RelativeLayout typeContainer) {
    this.rootView = rootView;
    this.actionFooter = actionFooter;
    this.actionsContainer = actionsContainer;
    this.circle = circle;
    this.client = client;
    this.foreground = foreground;
    this.imageViewActionIcon = imageViewActionIcon;
    this.line = line;
    this.lineContainer = lineContainer;
    this.panel = panel;
    this.pencil = pencil;
    this.photoContainer = photoContainer;
    this.samIcon = samIcon;
    this.statusContainer = statusContainer;
    this.textAddress = textAddress;
    this.textClient = textClient;
    this.textStatus = textStatus;
    this.textStatusTime = textStatusTime;
    this.textType = textType;
    this.textViewActionText = textViewActionText;
    this.textViewPanelGetDirections = textViewPanelGetDirections;
    this.textViewPanelHeader = textViewPanelHeader;
    this.textViewPanelHeaderContainer = textViewPanelHeaderContainer;
    this.titleTextContainer = titleTextContainer;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAgentCalendarListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAgentCalendarListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: parent only supplies layout params, and addView attaches
    // when asked; attachToParent true with a null parent throws NullPointerException from addView
    // after inflation has already happened.
    View root = inflater.inflate(R.layout.recycler_agent_calendar_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root whose descendants carry all 24 ids; the root's own id is not
   * searched, since findChildViewById looks only among the root's children and their subtrees.
   */
  @NonNull
  public static RecyclerAgentCalendarListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, action_footer first and type_container last, and the block ends
    // at the first null. With 23 views present and only text_status missing, id holds
    // R.id.text_status at the break, the eight later lookups never run, and the exception names
    // text_status.
    missingId: {
      id = R.id.action_footer;
      RelativeLayout actionFooter = ViewBindings.findChildViewById(rootView, id);
      if (actionFooter == null) {
        break missingId;
      }

      id = R.id.actions_container;
      RelativeLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // If the client view exists but is not a RoundedImageView, this line throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.client;
      RoundedImageView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.imageViewActionIcon;
      ImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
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

      id = R.id.photo_container;
      RelativeLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.sam_icon;
      ImageView samIcon = ViewBindings.findChildViewById(rootView, id);
      if (samIcon == null) {
        break missingId;
      }

      id = R.id.status_container;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_client;
      TextView textClient = ViewBindings.findChildViewById(rootView, id);
      if (textClient == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_time;
      TextView textStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTime == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textViewActionText;
      TextView textViewActionText = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionText == null) {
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

      id = R.id.type_container;
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The root cast happens only here, after all 24 lookups, so a tree with every id under a
      // root that is not a RelativeLayout fails with ClassCastException rather than the
      // missing-view message.
      return new RecyclerAgentCalendarListingBinding((RelativeLayout) rootView, actionFooter,
          actionsContainer, circle, client, foreground, imageViewActionIcon, line, lineContainer,
          panel, pencil, photoContainer, samIcon, statusContainer, textAddress, textClient,
          textStatus, textStatusTime, textType, textViewActionText, textViewPanelGetDirections,
          textViewPanelHeader, textViewPanelHeaderContainer, titleTextContainer, typeContainer);
    }
    // getResourceName gives the full package, type and entry name for the id left from the failed
    // lookup, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames one of these ids therefore shows up as soon as bind
    // runs, not when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
