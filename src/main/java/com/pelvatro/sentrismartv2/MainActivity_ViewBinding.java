/*
 * Connects MainActivity's view fields and three click handlers to views in the inflated layout,
 * and later undoes those links. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. For the edit, save and share views it also installs a debouncing
 * click listener and keeps the view so unbind can remove the listener. unbind clears every field
 * on the activity and may run only once per binding.
 */
package com.pelvatro.sentrismartv2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach the click listener, as are the two view fields below.
   */
  private View editClickedView;

  private View textSaveClickedView;

  private View shareImageClickedView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * activity must already have its content view set, or the lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = Utils.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.inner_drawer_layout, "field 'mInnerDrawerLayout'");
    // The inner drawer is cast to DoubleDrawerView, so the layout must use that class for this id.
    target.mInnerDrawerLayout = Utils.castView(view, R.id.inner_drawer_layout, "field 'mInnerDrawerLayout'", DoubleDrawerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_main_content, "field 'container'");
    target.container = Utils.castView(view, R.id.activity_main_content, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.bottom_navigation, "field 'navBar'");
    target.navBar = Utils.castView(view, R.id.bottom_navigation, "field 'navBar'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.info_image, "field 'info'");
    target.info = Utils.castView(view, R.id.info_image, "field 'info'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "field 'back'");
    target.back = Utils.castView(view, R.id.back_image, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.client_roster_skip_text, "field 'clientRosterSkipText'");
    target.clientRosterSkipText = Utils.castView(view, R.id.client_roster_skip_text, "field 'clientRosterSkipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timer_image, "field 'timer'");
    target.timer = Utils.castView(view, R.id.timer_image, "field 'timer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_bar_linear_layout, "field 'menuBarLayout'");
    target.menuBarLayout = Utils.castView(view, R.id.menu_bar_linear_layout, "field 'menuBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recycler_view_top_1, "field 'firstSubMenu'");
    target.firstSubMenu = Utils.castView(view, R.id.recycler_view_top_1, "field 'firstSubMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recycler_view_top_2, "field 'secondSubMenu'");
    target.secondSubMenu = Utils.castView(view, R.id.recycler_view_top_2, "field 'secondSubMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recycler_view_top_3, "field 'thirdSubMenu'");
    target.thirdSubMenu = Utils.castView(view, R.id.recycler_view_top_3, "field 'thirdSubMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recycler_view_top_4, "field 'fourthSubMenu'");
    target.fourthSubMenu = Utils.castView(view, R.id.recycler_view_top_4, "field 'fourthSubMenu'", RecyclerView.class);
    // The description names both the field and the click method, so a missing-view error mentions
    // both.
    view = Utils.findRequiredView(source, R.id.edit_profile_image, "field 'edit' and method 'onClicked'");
    target.edit = Utils.castView(view, R.id.edit_profile_image, "field 'edit'", ImageView.class);
    editClickedView = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until a
    // re-enable posted to the main thread has run, so a quick double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_save_edit, "field 'textSave' and method 'onSaveClick'");
    target.textSave = Utils.castView(view, R.id.text_save_edit, "field 'textSave'", TextView.class);
    textSaveClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onShareClick'");
    target.shareImage = Utils.castView(view, R.id.share_image, "field 'shareImage'", ImageView.class);
    shareImageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // The loading overlay is bound last, after all three listeners are set. A missing id here
    // throws after those listeners are already attached.
    view = Utils.findRequiredView(source, R.id.activity_main_loading, "field 'loadingBackground'");
    target.loadingBackground = Utils.castView(view, R.id.activity_main_loading, "field 'loadingBackground'", ConstraintLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call. target is nulled before the views are cleared,
   * so the check holds even if later steps fail. Removing the three listeners stops those views
   * from calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mInnerDrawerLayout = null;
    target.toolbar = null;
    target.container = null;
    target.navBar = null;
    target.info = null;
    target.back = null;
    target.add = null;
    target.clientRosterSkipText = null;
    target.timer = null;
    target.menuBarLayout = null;
    target.firstSubMenu = null;
    target.secondSubMenu = null;
    target.thirdSubMenu = null;
    target.fourthSubMenu = null;
    target.edit = null;
    target.textSave = null;
    target.shareImage = null;
    target.loadingBackground = null;

    editClickedView.setOnClickListener(null);
    editClickedView = null;
    textSaveClickedView.setOnClickListener(null);
    textSaveClickedView = null;
    shareImageClickedView.setOnClickListener(null);
    shareImageClickedView = null;
  }
}
