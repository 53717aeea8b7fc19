/*
 * Binds the itinerary_list layout, whose ConstraintLayout root holds twelve required descendant
 * views. These include a ScrollView, the itinerary RecyclerView, a count label and its container,
 * and the cancel and create-route buttons. Both inflate overloads load the layout and pass the
 * root to bind. bind finds each view by id in a fixed order and builds the binding through the
 * private constructor, or throws naming the first id it could not find. Once constructed, every
 * public field is a final, non-null reference into that one view tree.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addContainer;

  @NonNull
  public final TextView addImage;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final Button buttonCreateRoute;

  @NonNull
  public final RecyclerView itineraryList;

  @NonNull
  public final TextView itineraryListCount;

  @NonNull
  public final LinearLayout itineraryListCountContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textAddProperty;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after checking each view, so no argument is null.
   */
  private ItineraryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addContainer, @NonNull TextView addImage,
      @NonNull Button buttonCancel, @NonNull RelativeLayout buttonContainer,
      @NonNull Button buttonCreateRoute, @NonNull RecyclerView itineraryList,
      @NonNull TextView itineraryListCount, @NonNull LinearLayout itineraryListCountContainer,
      @NonNull ScrollView scrollView, @NonNull TextView textAddProperty,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.addImage = addImage;
    this.buttonCancel = buttonCancel;
    this.buttonContainer = buttonContainer;
    this.buttonCreateRoute = buttonCreateRoute;
    this.itineraryList = itineraryList;
    this.itineraryListCount = itineraryListCount;
    this.itineraryListCountContainer = itineraryListCountContainer;
    this.scrollView = scrollView;
    this.textAddProperty = textAddProperty;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment; the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItineraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's root rather than parent, which is what
    // bind needs. A non-null parent still lends its layout params to that root.
    View root = inflater.inflate(R.layout.itinerary_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all twelve ids beneath it. The cast happens only
   * after every lookup passes, so a wrong root type with all ids present ends in
   * ClassCastException.
   */
  @NonNull
  public static ItineraryListBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both scrollView and titleText are missing, the
      // error names only scrollView, because the block is left at the first failure.
      id = R.id.add_container;
      RelativeLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.add_image;
      TextView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonCreateRoute;
      Button buttonCreateRoute = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateRoute == null) {
        break missingId;
      }

      id = R.id.itinerary_list;
      RecyclerView itineraryList = ViewBindings.findChildViewById(rootView, id);
      if (itineraryList == null) {
        break missingId;
      }

      id = R.id.itinerary_list_count;
      TextView itineraryListCount = ViewBindings.findChildViewById(rootView, id);
      if (itineraryListCount == null) {
        break missingId;
      }

      id = R.id.itinerary_list_count_container;
      LinearLayout itineraryListCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryListCountContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_add_property;
      TextView textAddProperty = ViewBindings.findChildViewById(rootView, id);
      if (textAddProperty == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view.
      return new ItineraryListBinding((ConstraintLayout) rootView, addContainer, addImage,
          buttonCancel, buttonContainer, buttonCreateRoute, itineraryList, itineraryListCount,
          itineraryListCountContainer, scrollView, textAddProperty, titleContainer, titleText);
    }
    // getResourceName gives the id in package:type/name form, which is appended to the fixed
    // prefix to make the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
