/*
 * Binds the modify_listing_controller_view layout to final fields covering its buttons, date
 * picker, labels, RecyclerView, scroll view, progress bar and swipe-refresh container. Control
 * runs from inflate to bind to the private constructor, and bind may also be handed a view
 * inflated elsewhere. bind resolves each required child in a fixed order and throws at the first
 * absent id. listingWrapper is not looked up: it is the root LinearLayout itself, the same object
 * getRoot returns.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ModifyListingControllerViewBinding implements ViewBinding {
  /**
   * Outermost LinearLayout, also exposed as listingWrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button assign;

  @NonNull
  public final TextView assigndate;

  @NonNull
  public final TextView cantfindproperty;

  @NonNull
  public final LinearLayout cantfindpropertylayout;

  /**
   * The field name differs from its resource id, date_picker, so a failure for it names
   * date_picker.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RelativeLayout dateickerlayout;

  @NonNull
  public final TextView editassigndate;

  @NonNull
  public final TextView lbsn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout listingDateLayout;

  /**
   * Same object as rootView; it is not a separate view.
   */
  @NonNull
  public final LinearLayout listingWrapper;

  @NonNull
  public final ScrollView manageListingScroll;

  @NonNull
  public final LinearLayout propertiesLayout;

  @NonNull
  public final Button selectbutton;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once every view is non-null; it stores the arguments unchanged.
   */
  private ModifyListingControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button assign, @NonNull TextView assigndate, @NonNull TextView cantfindproperty,
      @NonNull LinearLayout cantfindpropertylayout, @NonNull DatePicker datePicker,
      @NonNull RelativeLayout dateickerlayout, @NonNull TextView editassigndate,
      @NonNull TextView lbsn, @NonNull RecyclerView list, @NonNull RelativeLayout listingDateLayout,
      @NonNull LinearLayout listingWrapper, @NonNull ScrollView manageListingScroll,
      @NonNull LinearLayout propertiesLayout, @NonNull Button selectbutton,
      @NonNull ProgressBar spinner, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.assign = assign;
    this.assigndate = assigndate;
    this.cantfindproperty = cantfindproperty;
    this.cantfindpropertylayout = cantfindpropertylayout;
    this.datePicker = datePicker;
    this.dateickerlayout = dateickerlayout;
    this.editassigndate = editassigndate;
    this.lbsn = lbsn;
    this.list = list;
    this.listingDateLayout = listingDateLayout;
    this.listingWrapper = listingWrapper;
    this.manageListingScroll = manageListingScroll;
    this.propertiesLayout = propertiesLayout;
    this.selectbutton = selectbutton;
    this.spinner = spinner;
    this.swiperefresh = swiperefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyListingControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ModifyListingControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // while still using parent to build the root's layout params.
    View root = inflater.inflate(R.layout.modify_listing_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child must be a descendant of rootView, which must itself be a LinearLayout;
   * findChildViewById never matches rootView itself.
   */
  @NonNull
  public static ModifyListingControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, with every view present except spinner, the first thirteen lookups succeed, the
    // break leaves id at R.id.spinner, and the message names spinner; swiperefresh and title are
    // never checked.
    missingId: {
      id = R.id.assign;
      Button assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      id = R.id.assigndate;
      TextView assigndate = ViewBindings.findChildViewById(rootView, id);
      if (assigndate == null) {
        break missingId;
      }

      id = R.id.cantfindproperty;
      TextView cantfindproperty = ViewBindings.findChildViewById(rootView, id);
      if (cantfindproperty == null) {
        break missingId;
      }

      id = R.id.cantfindpropertylayout;
      LinearLayout cantfindpropertylayout = ViewBindings.findChildViewById(rootView, id);
      if (cantfindpropertylayout == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateickerlayout;
      RelativeLayout dateickerlayout = ViewBindings.findChildViewById(rootView, id);
      if (dateickerlayout == null) {
        break missingId;
      }

      id = R.id.editassigndate;
      TextView editassigndate = ViewBindings.findChildViewById(rootView, id);
      if (editassigndate == null) {
        break missingId;
      }

      id = R.id.lbsn;
      TextView lbsn = ViewBindings.findChildViewById(rootView, id);
      if (lbsn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listingDateLayout;
      RelativeLayout listingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingDateLayout == null) {
        break missingId;
      }

      // Taken by cast after the first ten lookups, so a root of another type throws
      // ClassCastException here instead of the missing-view message.
      LinearLayout listingWrapper = (LinearLayout) rootView;

      id = R.id.manageListingScroll;
      ScrollView manageListingScroll = ViewBindings.findChildViewById(rootView, id);
      if (manageListingScroll == null) {
        break missingId;
      }

      id = R.id.propertiesLayout;
      LinearLayout propertiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertiesLayout == null) {
        break missingId;
      }

      id = R.id.selectbutton;
      Button selectbutton = ViewBindings.findChildViewById(rootView, id);
      if (selectbutton == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Many share a type, such as TextView and Button,
      // so a swapped pair would still compile but bind the wrong widget.
      return new ModifyListingControllerViewBinding((LinearLayout) rootView, assign, assigndate,
          cantfindproperty, cantfindpropertylayout, datePicker, dateickerlayout, editassigndate,
          lbsn, list, listingDateLayout, listingWrapper, manageListingScroll, propertiesLayout,
          selectbutton, spinner, swiperefresh, title);
    }
    // Converts the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field non-null, because a partially bound object is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
