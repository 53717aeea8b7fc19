/*
 * Gives typed access to the views of the client schedule calendar layout so callers need no id
 * lookups of their own. Both inflate overloads end in bind, which searches the root's descendants
 * for thirteen required views in a fixed order. It passes them, with the root cast to
 * ConstraintLayout, to the private constructor. A binding therefore exists only when every view
 * was found; the first absent id stops binding with a NullPointerException that names it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ClientScheduleCalendarViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so it keeps the reference
   * found during bind for as long as the binding exists.
   */
  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final RecyclerView recyclerViewDays;

  @NonNull
  public final RecyclerView recyclerViewListings;

  @NonNull
  public final RoundedImageView selectClientPhoto;

  @NonNull
  public final TextView selectTitleEmail;

  @NonNull
  public final TextView selectTitleName;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView subSelectTitleText;

  @NonNull
  public final RelativeLayout subTitleContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutShowings;

  @NonNull
  public final TextView textViewNoShowings;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private so instances come only from bind, which has already rejected null for every argument
   * before calling it.
   */
  private ClientScheduleCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdd, @NonNull RelativeLayout dateContainer,
      @NonNull RecyclerView recyclerViewDays, @NonNull RecyclerView recyclerViewListings,
      @NonNull RoundedImageView selectClientPhoto, @NonNull TextView selectTitleEmail,
      @NonNull TextView selectTitleName, @NonNull ProgressBar spinner,
      @NonNull TextView subSelectTitleText, @NonNull RelativeLayout subTitleContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutShowings, @NonNull TextView textViewNoShowings,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.dateContainer = dateContainer;
    this.recyclerViewDays = recyclerViewDays;
    this.recyclerViewListings = recyclerViewListings;
    this.selectClientPhoto = selectClientPhoto;
    this.selectTitleEmail = selectTitleEmail;
    this.selectTitleName = selectTitleName;
    this.spinner = spinner;
    this.subSelectTitleText = subSelectTitleText;
    this.subTitleContainer = subTitleContainer;
    this.swipeRefreshLayoutShowings = swipeRefreshLayoutShowings;
    this.textViewNoShowings = textViewNoShowings;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ClientScheduleCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but it still receives parent so it can build the
   * root's layout params from the parent's type. The root is then added by hand only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ClientScheduleCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_schedule_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientScheduleCalendarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return, with id still
    // holding the id that was not found. Lookups run top to bottom, so only the first gap is
    // reported. If buttonAdd is present but dateContainer is not, control leaves with id equal to
    // R.id.dateContainer and the later lookups never run.
    missingId: {
      id = R.id.buttonAdd;
      // The generic result takes the type of the variable it is assigned to, so a view with this
      // id but another class throws ClassCastException here rather than the missing-view error.
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewDays;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
        break missingId;
      }

      id = R.id.recyclerViewListings;
      RecyclerView recyclerViewListings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListings == null) {
        break missingId;
      }

      id = R.id.selectClientPhoto;
      RoundedImageView selectClientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectClientPhoto == null) {
        break missingId;
      }

      id = R.id.selectTitleEmail;
      TextView selectTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleEmail == null) {
        break missingId;
      }

      id = R.id.selectTitleName;
      TextView selectTitleName = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleName == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subSelectTitleText;
      TextView subSelectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subSelectTitleText == null) {
        break missingId;
      }

      id = R.id.subTitleContainer;
      RelativeLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutShowings;
      SwipeRefreshLayout swipeRefreshLayoutShowings = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutShowings == null) {
        break missingId;
      }

      id = R.id.textViewNoShowings;
      TextView textViewNoShowings = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoShowings == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast needs the layout's top view to
      // be a ConstraintLayout.
      return new ClientScheduleCalendarViewBinding((ConstraintLayout) rootView, buttonAdd,
          dateContainer, recyclerViewDays, recyclerViewListings, selectClientPhoto,
          selectTitleEmail, selectTitleName, spinner, subSelectTitleText, subTitleContainer,
          swipeRefreshLayoutShowings, textViewNoShowings, titleContainer);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // shows the id as written in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
