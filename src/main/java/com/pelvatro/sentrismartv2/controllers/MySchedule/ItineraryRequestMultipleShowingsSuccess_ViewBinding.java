/*
 * Wires the success layout into ItineraryRequestMultipleShowingsSuccess. The title and message
 * text views are looked up by id as required views, and the done button gets a debounced click
 * listener that calls doneClick. unbind has an empty body.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ItineraryRequestMultipleShowingsSuccess_ViewBinding implements Unbinder {
  public ItineraryRequestMultipleShowingsSuccess_ViewBinding(
      final ItineraryRequestMultipleShowingsSuccess target, View source) {
    target.textSuccessTitle =
        Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage =
        Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMessage'", TextView.class);
    View view;
    // Fetched as a plain View first so that it can serve both the buttonDone field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
