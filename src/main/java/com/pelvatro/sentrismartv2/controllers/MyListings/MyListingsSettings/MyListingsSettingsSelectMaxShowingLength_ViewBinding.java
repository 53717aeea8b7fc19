/*
 * Binds the max-showing-length screen by looking up the title text, the list and both buttons by
 * id and storing them in the controller's fields. It also wires the two buttons to the
 * controller's save() and cancel(). The required-view helpers throw during construction if the
 * layout lacks one of these ids or holds another widget type there.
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

public class MyListingsSettingsSelectMaxShowingLength_ViewBinding implements Unbinder {
    public MyListingsSettingsSelectMaxShowingLength_ViewBinding(final MyListingsSettingsSelectMaxShowingLength target, View view) {
        target.selectLength = Utils.findRequiredViewAsType(view, R.id.select_length, "field 'selectLength'", TextView.class);
        target.checkBoxes = Utils.findRequiredViewAsType(view, R.id.recycler_check_boxes, "field 'checkBoxes'", RecyclerView.class);

        View view2 = Utils.findRequiredView(view, R.id.save_button, "field 'save' and method 'save'");
        target.save = Utils.castView(view2, R.id.save_button, "field 'save'", Button.class);
        // The debouncing listener ignores further clicks until its re-enable post runs, so a
        // double tap does not call save() twice.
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
     * Left empty, so unbinding clears no fields and removes no click listeners.
     */
    @Override
    public void unbind() {
    }
}
