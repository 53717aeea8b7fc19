/*
 * Connects AddNewListingConfirm's annotated fields and click methods to views in its inflated
 * layout. Each lookup is required, so a missing id or a view of the wrong type throws, and the
 * quoted text names the field involved. Clicks go through DebouncingOnClickListener before
 * reaching confirmClick or backClick.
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

public class AddNewListingConfirm_ViewBinding implements Unbinder {

    public AddNewListingConfirm_ViewBinding(final AddNewListingConfirm target, View source) {
        target.imageListing = Utils.findRequiredViewAsType(source, R.id.listing_image, "field 'imageListing'", ImageView.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'textMessage'", TextView.class);

        // One lookup serves both the button field and its click listener.
        View view = Utils.findRequiredView(source, R.id.add_listing_confirm, "field 'buttonConfirm' and method 'confirmClick'");
        target.buttonConfirm = Utils.castView(view, R.id.add_listing_confirm, "field 'buttonConfirm'", Button.class);

        // The debouncing listener drops rapid repeat taps. It works on top of the adding flag that
        // confirmClick checks itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.confirmClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.add_listing_back, "field 'buttonBack' and method 'backClick'");
        target.buttonBack = Utils.castView(view, R.id.add_listing_back, "field 'buttonBack'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backClick();
            }
        });

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
