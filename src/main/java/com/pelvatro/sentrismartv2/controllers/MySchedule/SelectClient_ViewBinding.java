/*
 * Binds SelectClient's view fields to children of a root view and routes clicks on the add row to
 * onAddClientClick. The constructor looks up each id under source and fails if one is missing or
 * has the wrong type. unbind reverses this by nulling every field and detaching the click
 * listener. Call unbind at most once per binding, because a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class SelectClient_ViewBinding implements Unbinder {
  private SelectClient target;

  /**
   * Keeps the add view so unbind can still detach its listener after target.add has been set to
   * null.
   */
  private View viewAdd;

  @UiThread
  public SelectClient_ViewBinding(final SelectClient target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.clientList = Utils.findRequiredViewAsType(source, R.id.clientList, "field 'clientList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.lbsnText, "field 'textLbsn'", TextView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", TextView.class);
    target.imageProperty = Utils.findRequiredViewAsType(source, R.id.properyImage, "field 'imageProperty'", RoundedImageView.class);
    target.propertyInfoContainer = Utils.findRequiredViewAsType(source, R.id.propertyInfoContainer, "field 'propertyInfoContainer'", RelativeLayout.class);
    // findRequiredView throws if R.id.add is absent, with a message naming both the field and the
    // click method; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddClientClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    viewAdd = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap normally calls onAddClientClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClientClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClient target = this.target;
    // Nulling this.target before the fields makes any repeated unbind stop at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.clientList = null;
    target.swipeRefresh = null;
    target.textAddress = null;
    target.textLbsn = null;
    target.textNoData = null;
    target.imageProperty = null;
    target.propertyInfoContainer = null;
    target.add = null;

    // The listener is removed here because the view itself may outlive this binding and would
    // otherwise still call into target.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
