/*
 * Copies view references into an ActivityListAdapter.ViewHolder and later clears them. The
 * constructor looks up each id under the source view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails with an exception naming the field when a view is
 * absent or of another type, and assigns each result straight into the holder's fields. unbind
 * releases those references once and refuses a second call.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * ButterKnife.bind locates this class by the holder's binary class name plus _ViewBinding, so
 * renaming either class breaks binding at run time; it must stay in the holder's package because
 * it writes package-private fields directly.
 */
public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivityListAdapter.ViewHolder target;

  @UiThread
  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each class argument must match the declared field type; the quoted string only labels the
    // field in the error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'container'", RelativeLayout.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.imageProperty, "field 'propertyImage'", ImageView.class);
    target.showingsContainer = Utils.findRequiredViewAsType(source, R.id.rlShowingsContainer, "field 'showingsContainer'", RelativeLayout.class);
    target.textFirstShowing = Utils.findRequiredViewAsType(source, R.id.textFirstShowing, "field 'textFirstShowing'", TextView.class);
    target.textSecondShowing = Utils.findRequiredViewAsType(source, R.id.textSecondShowing, "field 'textSecondShowing'", TextView.class);
    target.textThirdShowing = Utils.findRequiredViewAsType(source, R.id.textThirdShowing, "field 'textThirdShowing'", TextView.class);
    target.textInspectionShowing = Utils.findRequiredViewAsType(source, R.id.textInspection, "field 'textInspectionShowing'", TextView.class);
    target.textFinalWalkthroughShowing = Utils.findRequiredViewAsType(source, R.id.textFinalWalkthrough, "field 'textFinalWalkthroughShowing'", TextView.class);
    target.firstShowingBlock = Utils.findRequiredViewAsType(source, R.id.firstShowingBlock, "field 'firstShowingBlock'", RelativeLayout.class);
    target.secondShowingBlock = Utils.findRequiredViewAsType(source, R.id.secondShowingBlock, "field 'secondShowingBlock'", RelativeLayout.class);
    target.thirdShowingBlock = Utils.findRequiredViewAsType(source, R.id.thirdShowingBlock, "field 'thirdShowingBlock'", RelativeLayout.class);
    target.inspectionBlock = Utils.findRequiredViewAsType(source, R.id.inspectionBlock, "field 'inspectionBlock'", RelativeLayout.class);
    // finalBlock is looked up as an ImageView, unlike the other step blocks, to match its field
    // type in the holder.
    target.finalBlock = Utils.findRequiredViewAsType(source, R.id.finalBlock, "field 'finalBlock'", ImageView.class);
    target.firstTextContainer = Utils.findRequiredViewAsType(source, R.id.firstShowingBlockText, "field 'firstTextContainer'", LinearLayout.class);
    target.secondTextContainer = Utils.findRequiredViewAsType(source, R.id.secondShowingBlockText, "field 'secondTextContainer'", LinearLayout.class);
    target.thirdTextContainer = Utils.findRequiredViewAsType(source, R.id.thirdShowingBlockText, "field 'thirdTextContainer'", LinearLayout.class);
    target.inspectionTextContainer = Utils.findRequiredViewAsType(source, R.id.inspectionBlockText, "field 'inspectionTextContainer'", LinearLayout.class);
    target.finalTextContainer = Utils.findRequiredViewAsType(source, R.id.finalBlockText, "field 'finalTextContainer'", LinearLayout.class);
    target.confetti = Utils.findRequiredViewAsType(source, R.id.confetti, "field 'confetti'", ImageView.class);
    target.spacer = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'spacer'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // A second unbind call throws IllegalStateException instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the view tree, so a holder kept
    // afterwards no longer pins those views.
    target.container = null;
    target.textAddress = null;
    target.propertyImage = null;
    target.showingsContainer = null;
    target.textFirstShowing = null;
    target.textSecondShowing = null;
    target.textThirdShowing = null;
    target.textInspectionShowing = null;
    target.textFinalWalkthroughShowing = null;
    target.firstShowingBlock = null;
    target.secondShowingBlock = null;
    target.thirdShowingBlock = null;
    target.inspectionBlock = null;
    target.finalBlock = null;
    target.firstTextContainer = null;
    target.secondTextContainer = null;
    target.thirdTextContainer = null;
    target.inspectionTextContainer = null;
    target.finalTextContainer = null;
    target.confetti = null;
    target.spacer = null;
    target.progress = null;
  }
}
