/*
 * Shows a non-cancelable alert with a title, a description and a single close button, built from a
 * custom layout on the current activity. The caller supplies all three texts. The method returns
 * the dialog already shown and sized to 90% of the screen width.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;

public class AlreadyEndedShowingDialog {

    /**
     * These fields are overwritten on every showDialog call and point at the views of the most
     * recently inflated dialog.
     */
    MaterialTextView tvTitle, tvDescription;
    AppCompatButton btnClose;

    public AlertDialog showDialog(String title, String description, String close){

        // Inflate the custom layout
        View dialogView = LayoutInflater.from(AppData.getActivity()).inflate(R.layout.fragment_already_ended_showing_dialog, null);

        // Initialize views from the inflated layout
        tvTitle = dialogView.findViewById(R.id.tv_title);
        tvDescription = dialogView.findViewById(R.id.tv_description);
        btnClose = dialogView.findViewById(R.id.btn_close);

        tvTitle.setText(title);
        tvDescription.setText(description);
        btnClose.setText(close);




        // Not cancelable, so back presses and outside taps do not close it; the close button is
        // the only way out.
        AlertDialog dialog = new AlertDialog.Builder(AppData.getActivity())
                .setView(dialogView)
                .setCancelable(false)
                .create();

        // Set button click listeners

        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Transparent window background
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            // Sized after show(). Example: a display 1080 px wide gives (int)(1080 * 0.9) = 972
            // px; the height wraps the content.
            int width = (int) (AppData.getActivity().getResources().getDisplayMetrics().widthPixels * 0.9);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

}
