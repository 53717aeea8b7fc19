/*
 * Wires ShareFileBottomSheet to its layout: the constructor finds the three option views in the
 * source view, stores them in the sheet's fields and attaches click listeners that call its press
 * methods, keeping each view so unbind can later clear both the fields and the listeners.
 */
package com.pelvatro.sentrismartv2.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ShareFileBottomSheet_ViewBinding implements Unbinder {
  private ShareFileBottomSheet target;

  private View takePhotoView;
  private View chooseFromLibraryView;
  private View importFromFilesView;

  @UiThread
  public ShareFileBottomSheet_ViewBinding(final ShareFileBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // TextView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.takePhoto, "field 'takePhoto' and method 'onTakePhotoPress'");
    target.takePhoto = Utils.castView(view, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    takePhotoView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so a double tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseFromLibrary, "field 'chooseFromLibrary' and method 'onChooseFromLibraryPress'");
    target.chooseFromLibrary = Utils.castView(view, R.id.chooseFromLibrary, "field 'chooseFromLibrary'", TextView.class);
    chooseFromLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseFromLibraryPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.importFromFiles, "field 'importFromFiles' and method 'onImportFromFilesPress'");
    target.importFromFiles = Utils.castView(view, R.id.importFromFiles, "field 'importFromFiles'", TextView.class);
    importFromFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportFromFilesPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFileBottomSheet target = this.target;
    // Target is nulled first so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhoto = null;
    target.chooseFromLibrary = null;
    target.importFromFiles = null;

    // Clearing the listeners drops the anonymous classes that hold the sheet.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    chooseFromLibraryView.setOnClickListener(null);
    chooseFromLibraryView = null;
    importFromFilesView.setOnClickListener(null);
    importFromFilesView = null;
  }
}
