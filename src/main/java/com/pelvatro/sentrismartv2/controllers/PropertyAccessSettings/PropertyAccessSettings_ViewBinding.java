/*
 * Connects a PropertyAccessSettings controller to its layout in the same way. The constructor
 * finds each of its 17 views by id in the source root, casts each to its field's type and stores
 * it. It also attaches debounced listeners that call nextButtonClick and skipButtonClick. The two
 * button views are kept privately as well, so unbind can detach the listeners after clearing the
 * controller's fields; unbind throws if it is called a second time.
 */
package com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class PropertyAccessSettings_ViewBinding implements Unbinder {
  private PropertyAccessSettings target;

  /**
   * Next button view, kept so unbind can remove its listener.
   */
  private View view7f0a06ce;

  /**
   * Skip button view, kept for the same reason.
   */
  private View view7f0a08bf;

  @UiThread
  public PropertyAccessSettings_ViewBinding(PropertyAccessSettings target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout that lacks any of these ids fails at bind time rather than
    // later.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLbsn, "field 'textLbsn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textTitleContents = Utils.findRequiredViewAsType(source, R.id.textTitleContents, "field 'textTitleContents'", TextView.class);
    target.textHomeOwner1 = Utils.findRequiredViewAsType(source, R.id.textHomeOwner1, "field 'textHomeOwner1'", TextView.class);
    // The home owner inputs are bound as the app's KeyboardEditText, so the layout must declare
    // that class or a subclass for these ids.
    target.editTextHomeOwner1FirstName = Utils.findRequiredViewAsType(source, R.id.editTextHomeOwner1FirstName, "field 'editTextHomeOwner1FirstName'", KeyboardEditText.class);
    target.editTextHomeOwner1LastName = Utils.findRequiredViewAsType(source, R.id.editTextHomeOwner1LastName, "field 'editTextHomeOwner1LastName'", KeyboardEditText.class);
    target.editTextHomeOwner1Phone = Utils.findRequiredViewAsType(source, R.id.editTextHomeOwner1Phone, "field 'editTextHomeOwner1Phone'", KeyboardEditText.class);
    target.textHomeOwner2 = Utils.findRequiredViewAsType(source, R.id.textHomeOwner2, "field 'textHomeOwner2'", TextView.class);
    target.editTextHomeOwner2FirstName = Utils.findRequiredViewAsType(source, R.id.editTextHomeOwner2FirstName, "field 'editTextHomeOwner2FirstName'", KeyboardEditText.class);
    target.editTextHomeOwner2LastName = Utils.findRequiredViewAsType(source, R.id.editTextHomeOwner2LastName, "field 'editTextHomeOwner2LastName'", KeyboardEditText.class);
    target.editTextHomeOwner2Phone = Utils.findRequiredViewAsType(source, R.id.editTextHomeOwner2Phone, "field 'editTextHomeOwner2Phone'", KeyboardEditText.class);
    // One view serves both the buttonNext field and the click handler, so the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'nextButtonClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    view7f0a06ce = view;
    // Clicks go to the target captured at bind time; nextButtonClick takes no arguments, so which
    // view was clicked is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'buttonSkip' and method 'skipButtonClick'");
    target.buttonSkip = Utils.castView(view, R.id.buttonSkip, "field 'buttonSkip'", Button.class);
    view7f0a08bf = view;
    // Skip works the same way and calls skipButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipButtonClick();
      }
    });
    // The container and progress bar lookups have no click handling; their place after the buttons
    // has no effect, since each lookup is independent.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ProgressBar.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAccessSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw.
    this.target = null;

    target.textAddress = null;
    target.textLbsn = null;
    target.textTitle = null;
    target.textTitleContents = null;
    target.textHomeOwner1 = null;
    target.editTextHomeOwner1FirstName = null;
    target.editTextHomeOwner1LastName = null;
    target.editTextHomeOwner1Phone = null;
    target.textHomeOwner2 = null;
    target.editTextHomeOwner2FirstName = null;
    target.editTextHomeOwner2LastName = null;
    target.editTextHomeOwner2Phone = null;
    target.buttonNext = null;
    target.buttonSkip = null;
    target.contentContainer = null;
    target.loadingBar = null;
    target.buttonContainer = null;

    // Removing the listeners stops the retained button views from calling into the controller
    // after it is unbound.
    view7f0a06ce.setOnClickListener(null);
    view7f0a06ce = null;
    view7f0a08bf.setOnClickListener(null);
    view7f0a08bf = null;
  }
}
