/*
 * Attaches a ListingsSelectListingDetails screen to its inflated layout. Each view is looked up by
 * id in the source view and stored in a field of the target. The archive and unarchive buttons
 * also get debounced click listeners that call the target's archive() and unarchive(). All of this
 * runs in the constructor, so the target's fields are filled only once the binding is built
 * against a layout that has every id.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ListingsSelectListingDetails_ViewBinding implements Unbinder {
  public ListingsSelectListingDetails_ViewBinding(final ListingsSelectListingDetails target,
      View source) {
    // ButterKnife's required lookup throws if the id is absent or the view has another type, and
    // the message names the field, so a layout mismatch fails here rather than as a later null.
    target.imageListing = Utils.findRequiredViewAsType(source, R.id.listing_image, "field 'imageListing'", ImageView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    View view;
    // The button is looked up once and used twice: it is cast into the field and it receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.archive_button, "field 'buttonArchive' and method 'archive'");
    target.buttonArchive = Utils.castView(view, R.id.archive_button, "field 'buttonArchive'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicks go through ButterKnife's debouncing listener before reaching archive(), so rapid
        // repeat taps do not each reach the handler.
        target.archive();
      }
    });
    view = Utils.findRequiredView(source, R.id.unarchive_button, "field 'buttonUnarchive' and method 'unarchive'");
    target.buttonUnarchive = Utils.castView(view, R.id.unarchive_button, "field 'buttonUnarchive'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unarchive();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  public void unbind() {
  }
}
