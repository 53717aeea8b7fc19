/*
 * Binds the views of the modify_listing_date_only_controller_view layout to typed final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up every required child by id in a fixed order and
 * builds the binding only once all of them are found. The first id that cannot be found stops the
 * search and is reported by its resource name in a NullPointerException, so a binding never holds
 * a null view. The root must be a LinearLayout, and listingWrapper refers to that same root.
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

public final class ModifyListingDateOnlyControllerViewBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. bind casts the view it receives to LinearLayout, so
   * this is the same object as listingWrapper.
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
   * This view is not looked up by id. bind assigns the root itself here, so this field and getRoot
   * return one and the same view.
   */
  @NonNull
  public final LinearLayout listingWrapper;

  @NonNull
  public final ScrollView manageListingScroll;

  @NonNull
  public final LinearLayout propertiesLayout;

  @NonNull
  public final RelativeLayout selectPropertyContainer;

  @NonNull
  public final Button selectbutton;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleMls;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null; the constructor just stores them.
   */
  private ModifyListingDateOnlyControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button assign, @NonNull TextView assigndate, @NonNull TextView cantfindproperty,
      @NonNull LinearLayout cantfindpropertylayout, @NonNull DatePicker datePicker,
      @NonNull RelativeLayout dateickerlayout, @NonNull TextView editassigndate,
      @NonNull TextView lbsn, @NonNull RecyclerView list,
      @NonNull RelativeLayout listingDateLayout, @NonNull LinearLayout listingWrapper,
      @NonNull ScrollView manageListingScroll, @NonNull LinearLayout propertiesLayout,
      @NonNull RelativeLayout selectPropertyContainer, @NonNull Button selectbutton,
      @NonNull ProgressBar spinner, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView title, @NonNull TextView titleAddress,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleMls) {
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
    this.selectPropertyContainer = selectPropertyContainer;
    this.selectbutton = selectbutton;
    this.spinner = spinner;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.titleAddress = titleAddress;
    this.titleContainer = titleContainer;
    this.titleMls = titleMls;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from the View type the interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ModifyListingDateOnlyControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because that branch calls
   * parent.addView directly.
   */
  @NonNull
  public static ModifyListingDateOnlyControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent is used only to generate layout parameters for that root, and attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.modify_listing_date_only_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first and then breaks out of the labeled block on null, so the
   * return inside the block is reached only after every lookup succeeds. For example, if assign
   * and assigndate are found but cantfindproperty is not, id still holds R.id.cantfindproperty at
   * the break, so the exception names that view and the later lookups never run.
   */
  @NonNull
  public static ModifyListingDateOnlyControllerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the exception code after
    // it.
    missingId: {
      id = R.id.assign;
      // findChildViewById searches the descendants of rootView and yields null when no view with
      // this id is present.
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

      id = R.id.datePicker;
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

      // The root is reused here with no lookup and no null check. The cast throws
      // ClassCastException if bind is given a view that is not a LinearLayout.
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

      // The resource id is select_property_container, and the field name is its camel-case form.
      id = R.id.select_property_container;
      RelativeLayout selectPropertyContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPropertyContainer == null) {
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

      id = R.id.titleAddress;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleMls;
      TextView titleMls = ViewBindings.findChildViewById(rootView, id);
      if (titleMls == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as listingWrapper.
      return new ModifyListingDateOnlyControllerViewBinding((LinearLayout) rootView, assign,
          assigndate, cantfindproperty, cantfindpropertylayout, datePicker, dateickerlayout,
          editassigndate, lbsn, list, listingDateLayout, listingWrapper, manageListingScroll,
          propertiesLayout, selectPropertyContainer, selectbutton, spinner, swiperefresh, title,
          titleAddress, titleContainer, titleMls);
    }
    // This code is reached only through a break, so id holds the first required view that was
    // missing. getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the layout entry that
    // needs checking is named directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
