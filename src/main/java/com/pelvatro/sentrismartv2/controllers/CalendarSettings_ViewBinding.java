/*
 * Connects the views of a calendar settings layout to the fields of a CalendarSettings instance,
 * then releases them. The constructor finds each view by resource id in the source view, checks
 * that it has the expected widget type, and assigns it to the matching field. unbind then sets all
 * those fields to null. Each binding instance can be unbound only once, after the constructor has
 * run.
 */
package com.pelvatro.sentrismartv2.controllers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.sentrismartv2.R;

/**
 * Holds the bound controller until unbind clears it. A null value here means the bindings are
 * already released.
 */
public class CalendarSettings_ViewBinding implements Unbinder {
  private CalendarSettings target;

  @UiThread
  public CalendarSettings_ViewBinding(CalendarSettings target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type. The quoted field name is used in that error message.
    target.syncedContainer = Utils.findRequiredViewAsType(source, R.id.syncedContainer, "field 'syncedContainer'", ConstraintLayout.class);
    target.unSyncedContainer = Utils.findRequiredViewAsType(source, R.id.unSyncedContainer, "field 'unSyncedContainer'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitleTv, "field 'subtitleTv'", TextView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.descriptionLabel, "field 'descriptionLabel'", TextView.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.signInButton, "field 'signInButton'", ImageButton.class);
    target.syncApple = Utils.findRequiredViewAsType(source, R.id.syncApple, "field 'syncApple'", ImageButton.class);
    target.syncMicrosoft = Utils.findRequiredViewAsType(source, R.id.syncMicrosoft, "field 'syncMicrosoft'", ImageButton.class);
    target.syncStopButton = Utils.findRequiredViewAsType(source, R.id.syncStopButton, "field 'syncStopButton'", MaterialButton.class);
    // Layout ids use underscores, as in all_rb, while the fields use camel case, as in allRb.
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.laRb = Utils.findRequiredViewAsType(source, R.id.la_rb, "field 'laRb'", RadioButton.class);
    target.saRb = Utils.findRequiredViewAsType(source, R.id.sa_rb, "field 'saRb'", RadioButton.class);
    target.subTitleLabel2 = Utils.findRequiredViewAsType(source, R.id.subTitleLabel2, "field 'subTitleLabel2'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    // The field name and the id differ here: the group field is bound to the view with id
    // radioGroup.
    target.group = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSettings target = this.target;
    // Calling unbind a second time reaches this check and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Nulling every field lets the controller drop its references to the old view hierarchy once
    // that hierarchy is destroyed.
    target.syncedContainer = null;
    target.unSyncedContainer = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.descriptionLabel = null;
    target.signInButton = null;
    target.syncApple = null;
    target.syncMicrosoft = null;
    target.syncStopButton = null;
    target.allRb = null;
    target.laRb = null;
    target.saRb = null;
    target.subTitleLabel2 = null;
    target.save = null;
    target.cancel = null;
    target.group = null;
  }
}
