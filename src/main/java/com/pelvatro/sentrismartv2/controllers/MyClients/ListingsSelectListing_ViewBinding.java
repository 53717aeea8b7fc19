/*
 * Attaches a ListingsSelectListing screen to its inflated layout. Header texts, client photo,
 * list, spinner, swipe-refresh layout and result message are found by id and stored in the
 * target's fields. The inactive and active buttons are wired to inactiveClick() and activeClick().
 * All lookups happen in the constructor and throw on any missing id or wrong view type, so the
 * layout must contain every id listed here.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ListingsSelectListing_ViewBinding implements Unbinder {
  public ListingsSelectListing_ViewBinding(final ListingsSelectListing target, View source) {
    target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'textEmail'", TextView.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.select_client_photo, "field 'imageClient'", ImageView.class);
    // The list is bound as a plain RecyclerView, and the swipe layout as SwipeRefreshLayout from
    // AndroidX, so the layout must declare those classes or subclasses of them.
    target.propertyList = Utils.findRequiredViewAsType(source, R.id.listing_select_list, "field 'propertyList'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    View view;
    // The same view is cast into the field and given the listener. The description string names
    // both the field and the method, so a failed lookup points at both.
    view = Utils.findRequiredView(source, R.id.button_inactive, "field 'inactive' and method 'inactiveClick'");
    target.inactive = Utils.castView(view, R.id.button_inactive, "field 'inactive'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inactiveClick();
      }
    });
    // Mirrors the inactive button: a debounced listener forwards taps to activeClick().
    view = Utils.findRequiredView(source, R.id.button_active, "field 'active' and method 'activeClick'");
    target.active = Utils.castView(view, R.id.button_active, "field 'active'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activeClick();
      }
    });
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_result_message, "field 'textMessage'", TextView.class);
  }

  public void unbind() {
  }
}
