/*
 * Binds the feedback list screen's views onto a MyFeedback target. It attaches two buttons whose
 * debounced clicks call target.showings and target.listings, plus two recyclers, a swipe-refresh
 * layout and two containers. Construction runs on the UI thread with a root view that holds every
 * ID, since each lookup throws if a view is missing or of the wrong class. unbind nulls these
 * fields, removes both button listeners, and throws if it is called a second time.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyFeedback_ViewBinding implements Unbinder {
  private MyFeedback target;

  /**
   * Saved so unbind can detach the click listener after target.myShowingsButton has been nulled;
   * myListingsButtonView does the same for the other button.
   */
  private View myShowingsButtonView;

  private View myListingsButtonView;

  @UiThread
  public MyFeedback_ViewBinding(final MyFeedback target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myShowingsButton, "field 'myShowingsButton' and method 'showings'");
    target.myShowingsButton = Utils.castView(view, R.id.myShowingsButton, "field 'myShowingsButton'", Button.class);
    myShowingsButtonView = view;
    // The debounce is shared with other listeners of this kind, so tapping both buttons before the
    // main thread re-enables clicks runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showings();
      }
    });
    view = Utils.findRequiredView(source, R.id.myListingsButton, "field 'myListingsButton' and method 'listings'");
    target.myListingsButton = Utils.castView(view, R.id.myListingsButton, "field 'myListingsButton'", Button.class);
    myListingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listings();
      }
    });
    target.myListingsRecycler = Utils.findRequiredViewAsType(source, R.id.myListingsRecycler, "field 'myListingsRecycler'", RecyclerView.class);
    target.myShowingsRecycler = Utils.findRequiredViewAsType(source, R.id.myShowingsRecycler, "field 'myShowingsRecycler'", RecyclerView.class);
    target.myFeedbackRefresh = Utils.findRequiredViewAsType(source, R.id.myFeedbackRefresh, "field 'myFeedbackRefresh'", SwipeRefreshLayout.class);
    target.myShowingsContainer = Utils.findRequiredViewAsType(source, R.id.myShowingsContainer, "field 'myShowingsContainer'", LinearLayout.class);
    target.myListingsContainer = Utils.findRequiredViewAsType(source, R.id.myListingsContainer, "field 'myListingsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedback target = this.target;
    // A null target means unbind already ran; throwing here stops a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myShowingsButton = null;
    target.myListingsButton = null;
    target.myListingsRecycler = null;
    target.myShowingsRecycler = null;
    target.myFeedbackRefresh = null;
    target.myShowingsContainer = null;
    target.myListingsContainer = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the buttons
    // no longer keep the screen reachable.
    myShowingsButtonView.setOnClickListener(null);
    myShowingsButtonView = null;
    myListingsButtonView.setOnClickListener(null);
    myListingsButtonView = null;
  }
}
