/*
 * Connects an ItineraryV2DurationAdapter.ViewHolder to its layout: the constructor looks up the
 * required duration view by id, casts it to Button and stores it in the holder. unbind clears both
 * that field and the stored target.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryV2DurationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItineraryV2DurationAdapter.ViewHolder target;

  @UiThread
  public ItineraryV2DurationAdapter$ViewHolder_ViewBinding(
      ItineraryV2DurationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.durationEntry = Utils.findRequiredViewAsType(source, R.id.duration_entry_selectable, "field 'durationEntry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryV2DurationAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durationEntry = null;
  }
}
