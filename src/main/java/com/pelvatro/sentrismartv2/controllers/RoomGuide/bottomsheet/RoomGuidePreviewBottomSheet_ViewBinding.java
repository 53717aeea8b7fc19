/*
 * Binds the room preview bottom sheet's views from a source view into its fields and routes clicks
 * on five of them to the sheet's handler methods; unbind reverses both. The constructor does every
 * lookup at once, and each lookup is required: a missing id or a view of the wrong class throws
 * while binding. Views that received a listener are kept in this object so unbind can detach them
 * after the target's fields have been cleared.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvatro.sentrismartv2.R;

public class RoomGuidePreviewBottomSheet_ViewBinding implements Unbinder {
  /**
   * Bound sheet; set to null at the start of unbind, which is how a second unbind call is
   * detected.
   */
  private RoomGuidePreviewBottomSheet target;

  /**
   * Each view given a click listener is remembered so unbind can remove that listener; these hold
   * the views themselves, not the target's fields.
   */
  private View pdfViewOnClickView;

  private View arrowLeftOnClickView;

  private View arrowRightOnClickView;

  private View imageViewRoomPreviewOnClickView;

  private View closeOnClickView;

  @UiThread
  public RoomGuidePreviewBottomSheet_ViewBinding(final RoomGuidePreviewBottomSheet target,
      View source) {
    this.target = target;

    // Reused for every view that is both a field and a click target: found once, cast into the
    // field, remembered for unbind, then given its listener.
    View view;
    // The required lookups throw if source has no view with this id, and the AsType form also
    // throws if the view is not of the given class; the quoted text names the member in that
    // error.
    target.recyclerViewRoomName = Utils.findRequiredViewAsType(source, R.id.recyclerViewRoomName, "field 'recyclerViewRoomName'", RecyclerView.class);
    target.recyclerViewRoomPreviewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewRoomPreviewList, "field 'recyclerViewRoomPreviewList'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", AppCompatTextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.pdfView, "field 'pdfView' and method 'onClickPdfView'");
    target.pdfView = Utils.castView(view, R.id.pdfView, "field 'pdfView'", PDFView.class);
    pdfViewOnClickView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPdfView();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_left, "field 'arrowLeft' and method 'onClickArrowLift'");
    target.arrowLeft = Utils.castView(view, R.id.arrow_left, "field 'arrowLeft'", ImageView.class);
    arrowLeftOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrowLift();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_right, "field 'arrowRight' and method 'onClickArrowRight'");
    target.arrowRight = Utils.castView(view, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
    arrowRightOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrowRight();
      }
    });
    target.imageViewPlay = Utils.findRequiredViewAsType(source, R.id.imageViewPlay, "field 'imageViewPlay'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    // Not cast, so the target field receives the plain View; its click goes to
    // onClickLinearLayout.
    view = Utils.findRequiredView(source, R.id.imageViewRoomPreview, "field 'imageViewRoomPreview' and method 'onClickLinearLayout'");
    target.imageViewRoomPreview = view;
    imageViewRoomPreviewOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinearLayout();
      }
    });
    // Looked up only to attach its listener; the target has no field for the close view, and
    // unbind has nothing on the target to clear for it.
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickImageViewClose'");
    closeOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageViewClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before any other work makes a second unbind throw instead of
    // running twice.
    RoomGuidePreviewBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRoomName = null;
    target.recyclerViewRoomPreviewList = null;
    target.imageView = null;
    target.textViewDescription = null;
    target.textViewCount = null;
    target.pdfView = null;
    target.arrowLeft = null;
    target.arrowRight = null;
    target.imageViewPlay = null;
    target.playerView = null;
    target.imageViewRoomPreview = null;

    // Each of these is non-null here, because the constructor either assigned all five or threw
    // before finishing.
    pdfViewOnClickView.setOnClickListener(null);
    pdfViewOnClickView = null;
    arrowLeftOnClickView.setOnClickListener(null);
    arrowLeftOnClickView = null;
    arrowRightOnClickView.setOnClickListener(null);
    arrowRightOnClickView = null;
    imageViewRoomPreviewOnClickView.setOnClickListener(null);
    imageViewRoomPreviewOnClickView = null;
    closeOnClickView.setOnClickListener(null);
    closeOnClickView = null;
  }
}
