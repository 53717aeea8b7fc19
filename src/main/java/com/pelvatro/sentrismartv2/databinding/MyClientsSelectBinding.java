/*
 * Binds the my_clients_select layout to typed fields, so callers can reach its title area, active
 * and inactive buttons, filter row, swipe-to-refresh list, spinner and message text without
 * repeated lookups. Either inflate overload builds the view tree and passes the root to bind. Bind
 * finds each required child by id and hands them all to the private constructor, or it can wrap a
 * tree inflated elsewhere. After that the object holds fixed references, and getRoot returns the
 * top ConstraintLayout for the caller to attach or show.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyClientsSelectBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind rejects any null lookup,
   * so none of them is ever null on a built binding.
   */
  @NonNull
  public final LinearLayout add;

  @NonNull
  public final Button buttonActive;

  @NonNull
  public final Button buttonInactive;

  @NonNull
  public final RecyclerView clientSelectList;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView itineraryListCount;

  @NonNull
  public final TextView selectTitleText;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textResultMessage;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * The constructor is private, so bind is the only way to create a binding and every argument has
   * passed its null check.
   */
  private MyClientsSelectBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout add,
      @NonNull Button buttonActive, @NonNull Button buttonInactive,
      @NonNull RecyclerView clientSelectList, @NonNull LinearLayout filterContainer,
      @NonNull TextView itineraryListCount, @NonNull TextView selectTitleText,
      @NonNull ProgressBar spinner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textResultMessage, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.add = add;
    this.buttonActive = buttonActive;
    this.buttonInactive = buttonInactive;
    this.clientSelectList = clientSelectList;
    this.filterContainer = filterContainer;
    this.itineraryListCount = itineraryListCount;
    this.selectTitleText = selectTitleText;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.textResultMessage = textResultMessage;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no parent-supplied layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static MyClientsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClientsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent, while a non-null parent still provides matching LayoutParams; attaching is then done
    // explicitly below.
    View root = inflater.inflate(R.layout.my_clients_select, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClientsSelectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out to the error path; the return is reached only when all eleven
    // views are found.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.button_active;
      Button buttonActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonActive == null) {
        break missingId;
      }

      id = R.id.button_inactive;
      Button buttonInactive = ViewBindings.findChildViewById(rootView, id);
      if (buttonInactive == null) {
        break missingId;
      }

      id = R.id.client_select_list;
      RecyclerView clientSelectList = ViewBindings.findChildViewById(rootView, id);
      if (clientSelectList == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.itinerary_list_count;
      TextView itineraryListCount = ViewBindings.findChildViewById(rootView, id);
      if (itineraryListCount == null) {
        break missingId;
      }

      id = R.id.select_title_text;
      TextView selectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_result_message;
      TextView textResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textResultMessage == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new MyClientsSelectBinding((ConstraintLayout) rootView, add, buttonActive,
          buttonInactive, clientSelectList, filterContainer, itineraryListCount, selectTitleText,
          spinner, swipeRefresh, textResultMessage, titleContainer);
    }
    // Only the first missing id in lookup order is reported: if add exists but button_active does
    // not, the message names button_active even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
