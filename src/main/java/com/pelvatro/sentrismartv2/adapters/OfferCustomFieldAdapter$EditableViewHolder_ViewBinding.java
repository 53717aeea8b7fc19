/*
 * Looks up the editable row's label layout and text field by id in the inflated item view and
 * stores them on the holder's fields, then nulls those fields again on unbind. The constructor
 * does all the binding, so unbind is valid only once after it.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;

public class OfferCustomFieldAdapter$EditableViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by the first unbind so a later call can
   * detect it.
   */
  private OfferCustomFieldAdapter.EditableViewHolder target;

  @UiThread
  public OfferCustomFieldAdapter$EditableViewHolder_ViewBinding(
      OfferCustomFieldAdapter.EditableViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so the inflated layout must contain both ids with these types.
    target.customFieldLabel = Utils.findRequiredViewAsType(source, R.id.customFieldLabel, "field 'customFieldLabel'", TextInputLayout.class);
    target.customFieldEt = Utils.findRequiredViewAsType(source, R.id.customFieldEt, "field 'customFieldEt'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferCustomFieldAdapter.EditableViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customFieldLabel = null;
    target.customFieldEt = null;
  }
}
