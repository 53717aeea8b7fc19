/*
 * Wires an AddNewListingSchedule's view fields and its two button handlers to the views of an
 * inflated layout, and tears that wiring down again. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. The add-to-schedule and cancel
 * buttons also get debounced click listeners that call addToSchedule and cancelClick. unbind is
 * meant to run once after the constructor: it nulls every bound field and removes both listeners,
 * and a second call throws IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class AddNewListingSchedule_ViewBinding implements Unbinder {
  private AddNewListingSchedule target;

  /**
   * Keeps the add-to-schedule button so unbind can still reach it to clear its listener after the
   * target's own field has been nulled.
   */
  private View view2131364142;

  /**
   * Same role as the field above, for the cancel button.
   */
  private View view2131362235;

  @UiThread
  public AddNewListingSchedule_ViewBinding(final AddNewListingSchedule target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the description string names the field in that error.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.imageClient, "field 'imageClient'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.editDateTimeSelect, "field 'editDateTimeSelect'", KeyboardEditText.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinnerDuration, "field 'spinnerDuration'", Spinner.class);
    // The button is fetched as a plain View first so that one reference can be cast into the
    // target field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.buttonAddToSchedule, "field 'buttonAddToSchedule' and method 'addToSchedule'");
    target.buttonAddToSchedule = Utils.castView(view, R.id.buttonAddToSchedule, "field 'buttonAddToSchedule'", Button.class);
    view2131364142 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs addToSchedule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    view2131362235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDateTime, "field 'textDateTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.textDuration, "field 'textDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewListingSchedule target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here, instead of writing
    // nulls into a controller whose bindings are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textEmail = null;
    target.textAddress = null;
    target.imageClient = null;
    target.textTitle = null;
    target.editDateTimeSelect = null;
    target.spinnerDuration = null;
    target.buttonAddToSchedule = null;
    target.buttonCancel = null;
    target.textDateTime = null;
    target.textDuration = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from views that
    // may outlive this binding.
    view2131364142.setOnClickListener(null);
    view2131364142 = null;
    view2131362235.setOnClickListener(null);
    view2131362235 = null;
  }
}
