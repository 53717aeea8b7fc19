/*
 * Binds a MyListingsSelectLockboxType controller to its inflated layout. The constructor looks up
 * each view by id, casts it to the expected widget type and stores it in the matching field of the
 * target. It also attaches listeners that forward spinner selection and clicks on save, cancel,
 * image upload and change photo to the target's methods. The views that carry listeners are also
 * kept in this binding's own fields so that unbind can detach them later. Construct on the UI
 * thread, and call unbind once when the target's view goes away; a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsSelectLockboxType_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private MyListingsSelectLockboxType target;

  /**
   * Kept only so unbind can remove the selection listener after the target's own spinnerType field
   * has been nulled.
   */
  private View boundSpinnerType;

  private View boundSaveChanges;

  private View boundCancel;

  private View boundImageUpload;

  private View boundChangePhoto;

  @UiThread
  public MyListingsSelectLockboxType_ViewBinding(final MyListingsSelectLockboxType target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // Fetched as a plain View first because the same view backs both the spinnerType field and the
    // spinnerSelect listener; castView then checks that it is a Spinner.
    view = Utils.findRequiredView(source, R.id.spinnerType, "field 'spinnerType' and method 'spinnerSelect'");
    target.spinnerType = Utils.castView(view, R.id.spinnerType, "field 'spinnerType'", Spinner.class);
    boundSpinnerType = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // The selected position and id are dropped, so spinnerSelect has to read the current choice
      // from spinnerType itself.
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerSelect();
      }

      // Clearing the selection calls nothing on the target.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'noteText'", TextView.class);
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.editTextNote, "field 'editTextNote'", EditText.class);
    // Despite its name this field is a ProgressBar, unlike spinnerType.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.saveChangesButton, "field 'saveChangesButton' and method 'saveChanges'");
    target.saveChangesButton = Utils.castView(view, R.id.saveChangesButton, "field 'saveChangesButton'", Button.class);
    boundSaveChanges = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has handled
    // the first one, so a double tap does not run saveChanges twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    boundCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.uploadPhotoSpinner = Utils.findRequiredViewAsType(source, R.id.uploadPhotoSpinner, "field 'uploadPhotoSpinner'", ProgressBar.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imageUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageUpload, "field 'imageUpload' and method 'uploadImage'");
    target.imageUpload = Utils.castView(view, R.id.imageUpload, "field 'imageUpload'", ImageView.class);
    boundImageUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImage();
      }
    });
    target.textChangePhoto = Utils.findRequiredViewAsType(source, R.id.textChangePhoto, "field 'textChangePhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePhoto, "field 'changePhoto' and method 'changePhotoOnClick'");
    target.changePhoto = Utils.castView(view, R.id.changePhoto, "field 'changePhoto'", TextView.class);
    boundChangePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhotoOnClick();
      }
    });
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    target.lockBoxLocationHeader = Utils.findRequiredViewAsType(source, R.id.lockBoxLocationHeader, "field 'lockBoxLocationHeader'", LinearLayout.class);
    target.requiresSubscriptionTextView = Utils.findRequiredViewAsType(source, R.id.requiresSubscriptionTextView, "field 'requiresSubscriptionTextView'", TextView.class);
  }

  /**
   * Reverses the constructor so the target no longer holds views, and the views no longer call
   * into the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyListingsSelectLockboxType target = this.target;
    // A second unbind is refused rather than touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so any later call hits the guard above.
    this.target = null;

    // Every field the constructor filled is nulled, including the view-only fields that never got
    // listeners.
    target.titleText = null;
    target.spinnerType = null;
    target.noteText = null;
    target.editTextNote = null;
    target.spinner = null;
    target.content = null;
    target.saveChangesButton = null;
    target.cancelButton = null;
    target.uploadPhotoSpinner = null;
    target.imageUser = null;
    target.imageUpload = null;
    target.textChangePhoto = null;
    target.changePhoto = null;
    target.photoFrame = null;
    target.lockBoxLocationHeader = null;
    target.requiresSubscriptionTextView = null;

    ((AdapterView<?>) boundSpinnerType).setOnItemSelectedListener(null);
    boundSpinnerType = null;
    // Listeners are removed before each reference is dropped; otherwise a view that outlives the
    // binding could still call the old target.
    boundSaveChanges.setOnClickListener(null);
    boundSaveChanges = null;
    boundCancel.setOnClickListener(null);
    boundCancel = null;
    boundImageUpload.setOnClickListener(null);
    boundImageUpload = null;
    boundChangePhoto.setOnClickListener(null);
    boundChangePhoto = null;
  }
}
