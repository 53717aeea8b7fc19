/*
 * Connects a ClientRatingListAdapter.ViewHolder to the row views it uses. The constructor looks up
 * four views by id in the inflated row and stores them in the holder's fields, and unbind clears
 * them again. Only one unbind call per binding is allowed; a second call throws.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientRatingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientRatingListAdapter.ViewHolder target;

  @UiThread
  public ClientRatingListAdapter$ViewHolder_ViewBinding(ClientRatingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.foreground = Utils.findRequiredViewAsType(source, R.id.rlForeground, "field 'foreground'", RelativeLayout.class);
    target.propertyPhoto = Utils.findRequiredViewAsType(source, R.id.riv_property_photo, "field 'propertyPhoto'", ImageView.class);
    target.propertyAddressText = Utils.findRequiredViewAsType(source, R.id.tv_property_address_text, "field 'propertyAddressText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_myFeedbackRating, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientRatingListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clears the stored target first, so any later unbind call hits the check above.
    this.target = null;

    target.foreground = null;
    target.propertyPhoto = null;
    target.propertyAddressText = null;
    target.ratingBar = null;
  }
}
