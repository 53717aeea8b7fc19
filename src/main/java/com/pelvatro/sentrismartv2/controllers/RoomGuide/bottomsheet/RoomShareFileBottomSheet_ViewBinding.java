/*
 * Binds the file-pick sheet's two text options into its fields and sends their clicks to the
 * matching handlers; unbind clears the fields and removes both listeners. A missing view or one
 * that is not a TextView throws while binding.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class RoomShareFileBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, so a second call throws.
   */
  private RoomShareFileBottomSheet target;

  /**
   * Both option views are kept so unbind can detach their listeners.
   */
  private View chooseFromLibraryOnClickView;

  private View importFromFilesOnClickView;

  @UiThread
  public RoomShareFileBottomSheet_ViewBinding(final RoomShareFileBottomSheet target, View source) {
    this.target = target;

    View view;
    // Each option is looked up once, cast into the field, remembered, then given a debouncing
    // listener that filters rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.choose_from_library, "field 'chooseFromLibrary' and method 'onChooseFromLibraryPress'");
    target.chooseFromLibrary = Utils.castView(view, R.id.choose_from_library, "field 'chooseFromLibrary'", TextView.class);
    chooseFromLibraryOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseFromLibraryPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.import_from_files, "field 'importFromFiles' and method 'onImportFromFilesPress'");
    target.importFromFiles = Utils.castView(view, R.id.import_from_files, "field 'importFromFiles'", TextView.class);
    importFromFilesOnClickView = view;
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
    RoomShareFileBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseFromLibrary = null;
    target.importFromFiles = null;

    // Both views are non-null here, because the constructor set them or threw.
    chooseFromLibraryOnClickView.setOnClickListener(null);
    chooseFromLibraryOnClickView = null;
    importFromFilesOnClickView.setOnClickListener(null);
    importFromFilesOnClickView = null;
  }
}
