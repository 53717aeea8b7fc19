/*
 * Connects ManuallyEndShowingConfirmKeyReturn to its layout: the constructor looks up four views
 * by id, assigns them to the controller's fields, and routes clicks on the return-key button to
 * returnKeyClick and on the dismiss text to skipClick. unbind undoes this by clearing those fields
 * and both listeners; it can run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ManuallyEndShowingConfirmKeyReturn_ViewBinding implements Unbinder {

   /**
    * Set to null by unbind; a second unbind call sees null and throws.
    */
   private ManuallyEndShowingConfirmKeyReturn target;
   /**
    * Kept separately so unbind can still remove the listener after the target's field has been
    * cleared.
    */
   private View buttonReturnKeyView;
   private View dismissTextView;

   @UiThread
   public ManuallyEndShowingConfirmKeyReturn_ViewBinding(final ManuallyEndShowingConfirmKeyReturn target, View source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws when the id is missing or has the wrong type; the
      // description string is used in that error message.
      target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
      target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
      view = Utils.findRequiredView(source, R.id.button_return_key, "field 'buttonReturnKey' and method 'returnKeyClick'");
      target.buttonReturnKey = Utils.castView(view, R.id.button_return_key, "field 'buttonReturnKey'", Button.class);
      buttonReturnKeyView = view;
      // DebouncingOnClickListener drops a click that arrives before the previous one has been
      // handled, so a rapid double tap does not push two controllers.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.returnKeyClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.dismiss_text, "field 'dismissText' and method 'skipClick'");
      target.dismissText = Utils.castView(view, R.id.dismiss_text, "field 'dismissText'", TextView.class);
      dismissTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.skipClick();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copied to a local variable so the fields can still be cleared after this.target is set to
      // null.
      ManuallyEndShowingConfirmKeyReturn target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.textMessage = null;
      target.textTitle = null;
      target.buttonReturnKey = null;
      target.dismissText = null;

      buttonReturnKeyView.setOnClickListener(null);
      buttonReturnKeyView = null;
      dismissTextView.setOnClickListener(null);
      dismissTextView = null;
   }
}
