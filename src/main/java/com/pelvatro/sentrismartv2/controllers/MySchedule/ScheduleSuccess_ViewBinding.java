/*
 * Binds ScheduleSuccess to its layout: it looks up the title and message views by id and stores
 * them in target, and it stores the done button and gives it a debouncing listener that calls
 * target.doneClick(). unbind() is empty, so nothing is released.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ScheduleSuccess_ViewBinding implements Unbinder {

  @SuppressWarnings("UnusedParameters")
  public ScheduleSuccess_ViewBinding(final ScheduleSuccess target, View source) {
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title,"field 'textSuccessTitle'", TextView.class);
      target.textSuccessMesssage = Utils.findRequiredViewAsType(source, R.id.success_message,"field 'textSuccessMesssage'", TextView.class);
      View view;
      // Fetched as a plain View so the same object can be cast into buttonDone and also given the
      // listener.
      view = Utils.findRequiredView(source, R.id.button_done,"field 'buttonDone' and method 'doneClick'");
      target.buttonDone = Utils.castView(view, R.id.button_done,"field 'buttonDone'", Button.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.doneClick();
          }
      });



  }


  @Override
  public void unbind() {

  }
}
