/*
 * Connects each view field of MyFeedbackListingsAdapter.ViewHolder to the matching view in the row
 * layout, and releases those references on unbind. The constructor looks up every id in source and
 * casts it to the field's type through Butter Knife's Utils. The quoted field description appears
 * in the error raised when an id is missing from the layout or the view has another type. The
 * field list here has to stay in step with the @BindView fields and the layout's ids.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class MyFeedbackListingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null once unbind has run, and that null marks the
   * bindings as cleared.
   */
  private MyFeedbackListingsAdapter.ViewHolder target;

  @UiThread
  public MyFeedbackListingsAdapter$ViewHolder_ViewBinding(MyFeedbackListingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and assigns the result directly to the
    // holder's package-visible field. That is why the binding class shares the holder's package.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewNewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNewNumber, "field 'textViewNewNumber'", TextView.class);
    target.textViewPendingNumber = Utils.findRequiredViewAsType(source, R.id.textViewPendingNumber, "field 'textViewPendingNumber'", TextView.class);
    target.textViewNew = Utils.findRequiredViewAsType(source, R.id.textViewNew, "field 'textViewNew'", TextView.class);
    target.textViewPending = Utils.findRequiredViewAsType(source, R.id.textViewPending, "field 'textViewPending'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.textViewStatusContainer = Utils.findRequiredViewAsType(source, R.id.textViewStatusContainer, "field 'textViewStatusContainer'", RelativeLayout.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", RelativeLayout.class);
    target.listingImageContainer = Utils.findRequiredViewAsType(source, R.id.listingImageContainer, "field 'listingImageContainer'", RelativeLayout.class);
    target.numberContainer = Utils.findRequiredViewAsType(source, R.id.numberContainer, "field 'numberContainer'", LinearLayout.class);
    target.listingImage = Utils.findRequiredViewAsType(source, R.id.listingImage, "field 'listingImage'", RoundedImageView.class);
    target.textFeedbackFormNotCreated = Utils.findRequiredViewAsType(source, R.id.textFeedbackFormNotCreated, "field 'textFeedbackFormNotCreated'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackListingsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.container = null;
    target.textViewAddress = null;
    target.textViewNewNumber = null;
    target.textViewPendingNumber = null;
    target.textViewNew = null;
    target.textViewPending = null;
    target.textViewStatus = null;
    target.textViewStatusContainer = null;
    target.imageContainer = null;
    target.listingImageContainer = null;
    target.numberContainer = null;
    target.listingImage = null;
    target.textFeedbackFormNotCreated = null;
    target.progress = null;
  }
}
