/*
 * Connects the select-type screen's views to the controller's fields, and sends clicks on the save
 * and cancel buttons to its save() and cancel() methods. Every lookup uses ButterKnife's
 * required-view helpers. These throw when an id is missing from the inflated layout or holds the
 * wrong widget type, and the quoted description names the field in that error.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsSettingsSelectAppointmentType_ViewBinding implements Unbinder {
    public MyListingsSettingsSelectAppointmentType_ViewBinding(final MyListingsSettingsSelectAppointmentType target, View view) {
        target.selectType = Utils.findRequiredViewAsType(view, R.id.select_type, "field 'selectType'", TextView.class);
        target.checkBoxes = Utils.findRequiredViewAsType(view, R.id.recycler_check_boxes, "field 'checkBoxes'", RecyclerView.class);

        View view2 = Utils.findRequiredView(view, R.id.save_button, "field 'save' and method 'save'");
        target.save = Utils.castView(view2, R.id.save_button, "field 'save'", Button.class);
        // DebouncingOnClickListener ignores clicks until its posted re-enable runs, so a fast
        // double tap on save reaches save() once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.save();
            }
        });

        view2 = Utils.findRequiredView(view, R.id.cancel_button, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view2, R.id.cancel_button, "field 'cancel'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancel();
            }
        });
    }

    /**
     * Nothing is released here: the bound fields and both click listeners stay in place after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
