/*
 * Connects SyncBeaconBottomSheet to its layout: the constructor assigns the recycler view, the
 * close image, the searching group and the title text to the sheet's fields. It also wires a
 * debounced click on the close image to onBackBtnClick. unbind clears those fields and removes the
 * click listener.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SyncBeaconBottomSheet_ViewBinding implements Unbinder {
  private SyncBeaconBottomSheet target;

  private View closeView;

  @UiThread
  public SyncBeaconBottomSheet_ViewBinding(final SyncBeaconBottomSheet target, View source) {
    this.target = target;

    target.recyclerViewSyncBeacon = Utils.findRequiredViewAsType(source, R.id.recyclerViewSyncBeacon, "field 'recyclerViewSyncBeacon'", RecyclerView.class);
    View view;
    // One lookup serves both the imageViewClose field and the click handler, and castView checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'onBackBtnClick'");
    target.imageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
    // Kept so that unbind can detach the listener after the target's fields are cleared.
    closeView = view;
    // A debounced listener ignores a click that comes straight after another, so dismiss is not
    // triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    target.groupSearching = Utils.findRequiredViewAsType(source, R.id.groupSearching, "field 'groupSearching'", Group.class);
    target.textViewSyncBeacon = Utils.findRequiredViewAsType(source, R.id.textViewSyncBeacon, "field 'textViewSyncBeacon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncBeaconBottomSheet target = this.target;
    // Clearing target on the first call makes a repeated unbind fail right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSyncBeacon = null;
    target.imageViewClose = null;
    target.groupSearching = null;
    target.textViewSyncBeacon = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
