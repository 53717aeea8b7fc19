/*
 * ButterKnife binding that, when built over an inflated view, looks up five views by ID and stores
 * them in the controller's fields; unbind sets those fields and the stored target to null. Each
 * lookup throws if its view is absent or of another type.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class GoogleAutocompleteSearch_ViewBinding implements butterknife.Unbinder {
  private GoogleAutocompleteSearch target;

  @UiThread
  public GoogleAutocompleteSearch_ViewBinding(GoogleAutocompleteSearch target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitle, "field 'searchTitle'", TextView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.searchInput, "field 'searchInput'", EditText.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'addressRecyclerView'", RecyclerView.class);
    target.noResultsText = Utils.findRequiredViewAsType(source, R.id.noResultsText, "field 'noResultsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleAutocompleteSearch target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.searchTitle = null;
    target.searchInput = null;
    target.addressRecyclerView = null;
    target.noResultsText = null;
  }
}
