/*
 * Shows a dialog with a given body text whose only button closes it, keeping the latest dialog in
 * a field so dismissDialog can close it if it is still showing.
 */
package com.pelvatro.sentrismartv2.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class ScheduleShowingInfoDialog {

    public MaterialDialog dialog;

    public void dismissDialog() {
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public MaterialDialog showDialog(String body) {
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_schedule_showing_info, null);

        TextView button = layout.findViewById(R.id.button);
        TextView bodyTV = layout.findViewById(R.id.body);

        bodyTV.setText(body);

        button.setOnClickListener(v -> dismissDialog());

        // cancelable(false) blocks back presses and outside taps, so the button is the way out;
        // each call replaces the stored dialog, leaving any earlier one out of dismissDialog's
        // reach.
        dialog = new MaterialDialog.Builder(AppData.getActivity())
                .customView(layout, false)
                .cancelable(false)
                .show();

        return dialog;
    }
}
