/*
 * Connects a RoomBottomSheet to its inflated view. The constructor stores the required list view
 * in the fragment and sends debounced clicks on the close icon to onClickClose. unbind undoes
 * this, and it may be called only once.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class RoomBottomSheet_ViewBinding implements Unbinder {
  private RoomBottomSheet target;

  private View closeView;

  @UiThread
  public RoomBottomSheet_ViewBinding(RoomBottomSheet target, View source) {
    this.target = target;

    target.recyclerViewRoom = Utils.findRequiredViewAsType(source, R.id.recyclerViewRoom, "field 'recyclerViewRoom'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickClose'");
    closeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClickClose
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomBottomSheet target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRoom = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
