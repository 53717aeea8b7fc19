/*
 * Connects a MyListingsList to the views of its layout and later releases them. The constructor
 * looks up each bound view by id, casts it to the field's type, and wires the add-listing row's
 * click to target.add(). unbind nulls every field and removes that click listener, and it may run
 * only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class MyListingsList_ViewBinding implements Unbinder {
  private MyListingsList target;

  /**
   * Kept separately from target.add so that unbind can still remove the click listener after
   * clearing the target's fields.
   */
  private View addView;

  @UiThread
  public MyListingsList_ViewBinding(MyListingsList target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.propertyLayout = Utils.findRequiredViewAsType(source, R.id.layout_property_layout, "field 'propertyLayout'", TextInputLayout.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_address, "field 'editTextAddress'", KeyboardEditText.class);
    target.myListings = Utils.findRequiredViewAsType(source, R.id.my_listings, "field 'myListings'", TextView.class);
    target.recyclerProperties = Utils.findRequiredViewAsType(source, R.id.recycler_listings, "field 'recyclerProperties'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'resultMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_add_listing, "field 'add' and method 'add'");
    target.add = Utils.castView(view, R.id.record_add_listing, "field 'add'", LinearLayout.class);
    addView = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap does not push
    // two add-listing screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsList target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyLayout = null;
    target.editTextAddress = null;
    target.myListings = null;
    target.recyclerProperties = null;
    target.swipeLayout = null;
    target.resultMessage = null;
    target.add = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
