/*
 * Binds the three views of a GoogleAutocompleteSearchAdapter.ViewHolder by resource ID when
 * constructed and clears them in unbind, after which the binding holds no reference to the holder.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class GoogleAutocompleteSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoogleAutocompleteSearchAdapter.ViewHolder target;

  /**
   * Must run on the UI thread; each lookup fails with an exception naming the field if the view is
   * absent from source or has another type.
   */
  @UiThread
  public GoogleAutocompleteSearchAdapter$ViewHolder_ViewBinding(GoogleAutocompleteSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.googleAutocompleteContainer = Utils.findRequiredViewAsType(source, R.id.google_autocomplete_container, "field 'googleAutocompleteContainer'", ConstraintLayout.class);
    target.googleAutocompleteIcon = Utils.findRequiredViewAsType(source, R.id.google_autocomplete_icon, "field 'googleAutocompleteIcon'", ImageView.class);
    target.googleAutocompleteText = Utils.findRequiredViewAsType(source, R.id.google_autocomplete_text, "field 'googleAutocompleteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleAutocompleteSearchAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.googleAutocompleteContainer = null;
    target.googleAutocompleteIcon = null;
    target.googleAutocompleteText = null;
  }
}
