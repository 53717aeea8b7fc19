/*
 * Looks up the five views of a listing row's ViewHolder by id, including the foreground and
 * background layouts and a progress bar, and stores them on its fields. Calling unbind clears
 * those fields so the holder no longer references the views. Each lookup fails if a view is absent
 * or of another type.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ListingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListingListAdapter.ViewHolder target;

  @UiThread
  public ListingListAdapter$ViewHolder_ViewBinding(ListingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.foreground = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreground'", RelativeLayout.class);
    target.propertyAddressText = Utils.findRequiredViewAsType(source, R.id.property_address_text, "field 'propertyAddressText'", TextView.class);
    target.propertyPhoto = Utils.findRequiredViewAsType(source, R.id.property_photo, "field 'propertyPhoto'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.foreground = null;
    target.propertyAddressText = null;
    target.propertyPhoto = null;
    target.background = null;
    target.progress = null;
  }
}
