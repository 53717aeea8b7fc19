/*
 * Connects a LandingController to the views of its inflated layout. The constructor looks up each
 * view by resource id and casts it into the matching controller field. Seven of those views also
 * get a click listener that calls a controller method, and each of them is kept in its own field
 * here. unbind later nulls every controller field, removes each kept listener, and clears target,
 * so a second unbind throws. Butter Knife's Utils throws when a required id is missing from the
 * layout or when the view has the wrong type.
 */
package com.pelvatro.sentrismartv2.controllers.Landing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class LandingController_ViewBinding implements Unbinder {
  /**
   * The controller receiving the views. It becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private LandingController target;

  /**
   * Each view field of this kind holds one clickable view, set only in the constructor, so unbind
   * can detach its listener.
   */
  private View view2131363299;

  private View view2131364185;

  private View view2131363625;

  private View view2131362516;

  private View view2131362776;

  private View view2131364234;

  private View view2131363833;

  @UiThread
  public LandingController_ViewBinding(final LandingController target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. Each view is looked up once, then cast
    // into the controller field and given its listener.
    View view;
    target.textviewPressEnter = Utils.findRequiredViewAsType(source, R.id.textviewPressEnter, "field 'textviewPressEnter'", TextView.class);
    target.textviewLanding = Utils.findRequiredViewAsType(source, R.id.text_view_landing, "field 'textviewLanding'", TextView.class);
    // Throws if source lacks this id. The quoted description only appears in that error message.
    view = Utils.findRequiredView(source, R.id.button_lockbox_list, "field 'buttonLockboxList' and method 'localListClicked'");
    target.buttonLockboxList = Utils.castView(view, R.id.button_lockbox_list, "field 'buttonLockboxList'", Button.class);
    view2131363299 = view;
    // The debouncing listener ignores repeat clicks until its reset is posted back to the main
    // thread, so a fast double tap calls localListClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.localListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tap_n_show, "field 'buttonTapNShow' and method 'tapNShowClicked'");
    target.buttonTapNShow = Utils.castView(view, R.id.button_tap_n_show, "field 'buttonTapNShow'", Button.class);
    view2131364185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapNShowClicked();
      }
    });
    // The overlay image is clickable itself, so tapping it calls hideOverlay.
    view = Utils.findRequiredView(source, R.id.imgOverlay, "field 'imgOverlay' and method 'hideOverlay'");
    target.imgOverlay = Utils.castView(view, R.id.imgOverlay, "field 'imgOverlay'", ImageView.class);
    view2131363625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideOverlay();
      }
    });
    // Views that get no listener are not kept here, because unbind only has to null their
    // controller field.
    target.credentialsLayout = Utils.findRequiredViewAsType(source, R.id.layout_credential_notification, "field 'credentialsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.credentials_image, "field 'credentialsImage' and method 'credentialsClicked'");
    target.credentialsImage = Utils.castView(view, R.id.credentials_image, "field 'credentialsImage'", ImageView.class);
    view2131362516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.credentialsClicked();
      }
    });
    target.credentialsExpiration = Utils.findRequiredViewAsType(source, R.id.credential_expiration, "field 'credentialsExpiration'", TextView.class);
    // endShowing is a TextView, yet it takes a click listener like the buttons, since any view
    // can.
    view = Utils.findRequiredView(source, R.id.endShowing, "field 'endShowing' and method 'endShowingClicked'");
    target.endShowing = Utils.castView(view, R.id.endShowing, "field 'endShowing'", TextView.class);
    view2131362776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endShowingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewListingDetails, "field 'textViewListingDetails' and method 'listingDetailsClicked'");
    target.textViewListingDetails = Utils.castView(view, R.id.textViewListingDetails, "field 'textViewListingDetails'", TextView.class);
    view2131364234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listingDetailsClicked();
      }
    });
    target.outerLandingContainer = Utils.findRequiredViewAsType(source, R.id.outerLandingContainer, "field 'outerLandingContainer'", LinearLayout.class);
    target.verticalHeaderSpace = Utils.findRequiredViewAsType(source, R.id.verticalHeaderSpace, "field 'verticalHeaderSpace'", Space.class);
    // The binding uses the exact field name ButtonRPR, capitalised, so renaming that controller
    // field needs the same change here.
    view = Utils.findRequiredView(source, R.id.button_rpr, "field 'ButtonRPR' and method 'rprButtonClicked'");
    target.ButtonRPR = Utils.castView(view, R.id.button_rpr, "field 'ButtonRPR'", ImageButton.class);
    view2131363833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rprButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingController target = this.target;
    // A repeated unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees the bindings as gone.
    this.target = null;

    // Nulling lets the old view hierarchy be collected while the controller itself stays alive.
    // Any code that touches these fields after unbind gets null.
    target.textviewPressEnter = null;
    target.textviewLanding = null;
    target.buttonLockboxList = null;
    target.buttonTapNShow = null;
    target.imgOverlay = null;
    target.credentialsLayout = null;
    target.credentialsImage = null;
    target.credentialsExpiration = null;
    target.endShowing = null;
    target.textViewListingDetails = null;
    target.outerLandingContainer = null;
    target.verticalHeaderSpace = null;
    target.ButtonRPR = null;

    // Each listener holds the controller, so removing them stops the detached views from keeping
    // it reachable.
    view2131363299.setOnClickListener(null);
    view2131363299 = null;
    view2131364185.setOnClickListener(null);
    view2131364185 = null;
    view2131363625.setOnClickListener(null);
    view2131363625 = null;
    view2131362516.setOnClickListener(null);
    view2131362516 = null;
    view2131362776.setOnClickListener(null);
    view2131362776 = null;
    view2131364234.setOnClickListener(null);
    view2131364234 = null;
    view2131363833.setOnClickListener(null);
    view2131363833 = null;
  }
}
