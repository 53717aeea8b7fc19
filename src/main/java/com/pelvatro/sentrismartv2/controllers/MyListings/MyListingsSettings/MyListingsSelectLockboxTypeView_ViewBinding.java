/*
 * Connects the ten @BindView fields of MyListingsSelectLockboxTypeView to views found by id in a
 * given root view, and clears them again on unbind. The constructor does the lookups once, and
 * unbind nulls every field it set, so the controller only holds these views between the two calls.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsSelectLockboxTypeView_ViewBinding implements Unbinder {
  private MyListingsSelectLockboxTypeView target;

  @UiThread
  public MyListingsSelectLockboxTypeView_ViewBinding(MyListingsSelectLockboxTypeView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted field name appears in that message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'titleText'", TextView.class);
    target.lockboxType = Utils.findRequiredViewAsType(source, R.id.textviewlockboxtype, "field 'lockboxType'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.textviewlockboxnote, "field 'noteText'", TextView.class);
    target.textViewInstructionsNote = Utils.findRequiredViewAsType(source, R.id.textviewlockboxinstructionnote, "field 'textViewInstructionsNote'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'spinner'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    target.uploadPhotoSpinner = Utils.findRequiredViewAsType(source, R.id.imagespinner, "field 'uploadPhotoSpinner'", ProgressBar.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imageUser'", ImageView.class);
    target.lockboxAddress = Utils.findRequiredViewAsType(source, R.id.textviewlockboxaddress, "field 'lockboxAddress'", TextView.class);
    target.userImagePlaceHolder = Utils.findRequiredViewAsType(source, R.id.buttonImageUpload, "field 'userImagePlaceHolder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsSelectLockboxTypeView target = this.target;
    // unbind can run once per binding; a second call fails here because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    // Nulling the fields stops the controller from holding views that are no longer on screen.
    target.titleText = null;
    target.lockboxType = null;
    target.noteText = null;
    target.textViewInstructionsNote = null;
    target.spinner = null;
    target.content = null;
    target.uploadPhotoSpinner = null;
    target.imageUser = null;
    target.lockboxAddress = null;
    target.userImagePlaceHolder = null;
  }
}
