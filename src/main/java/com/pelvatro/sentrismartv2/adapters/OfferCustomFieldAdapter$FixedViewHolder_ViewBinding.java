/*
 * Looks up the read-only row's title and response text views by id in the inflated item view and
 * stores them on the holder, then nulls both fields on unbind. Binding happens in the constructor,
 * and unbind may be called only once afterwards.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvatro.sentrismartv2.R;

public class OfferCustomFieldAdapter$FixedViewHolder_ViewBinding implements Unbinder {
  private OfferCustomFieldAdapter.FixedViewHolder target;

  @UiThread
  public OfferCustomFieldAdapter$FixedViewHolder_ViewBinding(
      OfferCustomFieldAdapter.FixedViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView, so the fixed row
    // layout must provide both ids.
    target.customFieldTv = Utils.findRequiredViewAsType(source, R.id.customFieldTv, "field 'customFieldTv'", TextView.class);
    target.customResponseTv = Utils.findRequiredViewAsType(source, R.id.customResponseTv, "field 'customResponseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferCustomFieldAdapter.FixedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views is what makes the second unbind call reach
    // the exception above.
    this.target = null;

    target.customFieldTv = null;
    target.customResponseTv = null;
  }
}
