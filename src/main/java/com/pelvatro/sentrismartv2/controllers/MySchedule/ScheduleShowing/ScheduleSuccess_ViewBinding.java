/*
 * Binds ScheduleSuccess's title, message, logo and two buttons from its inflated layout by
 * resource id. It routes the return button's clicks to returnToMLSClick and the Done button's
 * clicks to doneClick. unbind reverses this once by nulling the target's fields and detaching both
 * listeners. Any further unbind call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ScheduleSuccess_ViewBinding implements Unbinder {
  private ScheduleSuccess target;

  /**
   * Both button views are held here only so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View buttonReturnToMLSView;

  private View buttonDoneView;

  @UiThread
  public ScheduleSuccess_ViewBinding(ScheduleSuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMesssage = Utils.findRequiredViewAsType(source, R.id.textSuccessMesssage, "field 'textSuccessMesssage'", TextView.class);
    // Looked up once as a View so the same object both fills the field and receives the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.buttonReturnToMLS, "field 'buttonReturnToMLS' and method 'returnToMLSClick'");
    target.buttonReturnToMLS = Utils.castView(view, R.id.buttonReturnToMLS, "field 'buttonReturnToMLS'", Button.class);
    buttonReturnToMLSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnToMLSClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClick();
      }
    });
    // findRequiredViewAsType throws if the layout lacks this id or the view is not an ImageView.
    target.mlsImage = Utils.findRequiredViewAsType(source, R.id.mlsImage, "field 'mlsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSuccess target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMesssage = null;
    target.buttonReturnToMLS = null;
    target.buttonDone = null;
    target.mlsImage = null;

    // Detaching the listeners drops the anonymous classes' references to the controller.
    buttonReturnToMLSView.setOnClickListener(null);
    buttonReturnToMLSView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
