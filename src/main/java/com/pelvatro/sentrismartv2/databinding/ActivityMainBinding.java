/*
 * Holds typed references to the views of the activity_main layout, so callers avoid repeated
 * lookups. Either inflate overload builds the view tree, can add it to a parent, and then hands
 * the root to bind. bind looks up each required child by ID in a fixed order and either builds the
 * holder or throws, naming the first ID it could not find. The root must itself be a DrawerLayout,
 * and that one object serves both as the binding root and as the drawerLayout field. All
 * references are final and are set once by the private constructor.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.sentrismartv2.DoubleDrawerView;
import com.pelvatro.sentrismartv2.R;

/**
 * Every public field is non-null once an instance exists, because only bind reaches the private
 * constructor, and only after each lookup succeeded; a view absent from the layout therefore fails
 * at bind time rather than at its first use.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Refers to the same object as drawerLayout and is exposed through getRoot to satisfy the
   * ViewBinding interface.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView addImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView clientRosterSkip;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ChangeHandlerFrameLayout controllerContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RecyclerView fifthSubMenu;

  @NonNull
  public final RecyclerView firstSubMenu;

  @NonNull
  public final RecyclerView fourthSubMenu;

  @NonNull
  public final ImageView infoImage;

  /**
   * Typed as the app's DoubleDrawerView, so the view with ID inner_drawerLayout must be that class
   * or a subclass; otherwise bind fails with a ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final DoubleDrawerView innerDrawerLayout;

  @NonNull
  public final ConstraintLayout loadingBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView mainlist;

  @NonNull
  public final LinearLayout menuBarLayout;

  @NonNull
  public final BottomNavigationView navigationBar;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final RecyclerView secondSubMenu;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final RecyclerView thirdSubMenu;

  @NonNull
  public final ImageView timerImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is not
   * yet part of any view hierarchy.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params. When asked to attach, inflate with
    // attachToRoot true would return the parent instead of the new root, so attaching is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Returns the same object held in drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Stores each argument without checks and relies on bind having rejected every null before
   * calling it.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView addImage,
      @NonNull ImageView backImage, @NonNull TextView clientRosterSkip,
      @NonNull FrameLayout contentFrame, @NonNull ChangeHandlerFrameLayout controllerContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView editImage,
      @NonNull RecyclerView fifthSubMenu, @NonNull RecyclerView firstSubMenu,
      @NonNull RecyclerView fourthSubMenu, @NonNull ImageView infoImage,
      @NonNull DoubleDrawerView innerDrawerLayout, @NonNull ConstraintLayout loadingBackground,
      @NonNull ImageView logoImage, @NonNull RecyclerView mainlist,
      @NonNull LinearLayout menuBarLayout, @NonNull BottomNavigationView navigationBar,
      @NonNull TextView saveText, @NonNull RecyclerView secondSubMenu,
      @NonNull ImageView shareImage, @NonNull ProgressBar spinner,
      @NonNull RecyclerView thirdSubMenu, @NonNull ImageView timerImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.backImage = backImage;
    this.clientRosterSkip = clientRosterSkip;
    this.contentFrame = contentFrame;
    this.controllerContainer = controllerContainer;
    this.drawerLayout = drawerLayout;
    this.editImage = editImage;
    this.fifthSubMenu = fifthSubMenu;
    this.firstSubMenu = firstSubMenu;
    this.fourthSubMenu = fourthSubMenu;
    this.infoImage = infoImage;
    this.innerDrawerLayout = innerDrawerLayout;
    this.loadingBackground = loadingBackground;
    this.logoImage = logoImage;
    this.mainlist = mainlist;
    this.menuBarLayout = menuBarLayout;
    this.navigationBar = navigationBar;
    this.saveText = saveText;
    this.secondSubMenu = secondSubMenu;
    this.shareImage = shareImage;
    this.spinner = spinner;
    this.thirdSubMenu = thirdSubMenu;
    this.timerImage = timerImage;
    this.toolbar = toolbar;
  }

  /**
   * Also accepts a root inflated elsewhere; it must be a DrawerLayout whose descendants include a
   * view of the expected class for each ID checked below.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of field names, not in layout order. If both spinner and
    // toolbar are missing, id is left as R.id.spinner, and only spinner is reported.
    missingId: {
      id = R.id.addImage;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the ID. A view of the wrong class is not caught here; it fails with a
      // ClassCastException on assignment.
      TextView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.clientRosterSkip;
      TextView clientRosterSkip = ViewBindings.findChildViewById(rootView, id);
      if (clientRosterSkip == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.controller_container;
      ChangeHandlerFrameLayout controllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainer == null) {
        break missingId;
      }

      // Not looked up, because it is the root itself, so no ID check applies. A root of another
      // class throws ClassCastException here, after the five lookups above have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.fifth_subMenu;
      RecyclerView fifthSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (fifthSubMenu == null) {
        break missingId;
      }

      id = R.id.first_subMenu;
      RecyclerView firstSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (firstSubMenu == null) {
        break missingId;
      }

      id = R.id.fourth_subMenu;
      RecyclerView fourthSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (fourthSubMenu == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.inner_drawerLayout;
      DoubleDrawerView innerDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerDrawerLayout == null) {
        break missingId;
      }

      id = R.id.loadingBackground;
      ConstraintLayout loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mainlist;
      RecyclerView mainlist = ViewBindings.findChildViewById(rootView, id);
      if (mainlist == null) {
        break missingId;
      }

      id = R.id.menu_bar_layout;
      LinearLayout menuBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBarLayout == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      BottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.second_subMenu;
      RecyclerView secondSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (secondSubMenu == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.third_subMenu;
      RecyclerView thirdSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubMenu == null) {
        break missingId;
      }

      id = R.id.timer_image;
      ImageView timerImage = ViewBindings.findChildViewById(rootView, id);
      if (timerImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, addImage, backImage,
          clientRosterSkip, contentFrame, controllerContainer, drawerLayout, editImage,
          fifthSubMenu, firstSubMenu, fourthSubMenu, infoImage, innerDrawerLayout,
          loadingBackground, logoImage, mainlist, menuBarLayout, navigationBar, saveText,
          secondSubMenu, shareImage, spinner, thirdSubMenu, timerImage, toolbar);
    }
    // getResourceName turns the integer ID back into its full resource name; for R.id.spinner the
    // name ends in :id/spinner, so the message names a view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
