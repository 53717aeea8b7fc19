/*
 * Attaches a ManuallyEndShowingConfirmKeyReturn screen to its layout. The message and title views
 * and the return-key and skip buttons are found by id and stored in the target's fields. The two
 * buttons get debounced listeners that call returnKeyClick() and skipClick(). Any missing id or
 * wrong view type makes the constructor throw.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ManuallyEndShowingConfirmKeyReturn_ViewBinding implements Unbinder {
  public ManuallyEndShowingConfirmKeyReturn_ViewBinding(final ManuallyEndShowingConfirmKeyReturn target,
      View source) {
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'textMessage'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    View view;
    // Looked up once so the same view can be cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.end_showing_return_key, "field 'buttonReturnKey' and method 'returnKeyClick'");
    target.buttonReturnKey = Utils.castView(view, R.id.end_showing_return_key, "field 'buttonReturnKey'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnKeyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'buttonSkip' and method 'skipClick'");
    target.buttonSkip = Utils.castView(view, R.id.skip, "field 'buttonSkip'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipClick();
      }
    });
  }

  public void unbind() {
  }
}
