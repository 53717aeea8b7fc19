/*
 * Builds and shows a dialog in which the user picks a break length from a spinner and confirms it.
 * showDialog inflates the layout, labels it with translated texts, shows the dialog and then fills
 * the spinner; pressing add passes the selected position and the dialog to the TimeBreakInterface,
 * which is left to close it. dismissDialog and the cancel button both rely on the dialog field
 * that showDialog sets.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;

public class TimeBreakDialog {

    private Spinner spinnerDuration;

    /**
     * Null until showDialog runs, so calling dismissDialog earlier throws NullPointerException.
     */
    MaterialDialog dialog;

    private final TimeBreakInterface timeBreakInterface;

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface TimeBreakInterface {

        /**
         * The int is a spinner position, not minutes: 0 is the label entry, 1 is 30 minutes, 2 is
         * 60 minutes, 4 is 2 hours, 5 is 2 hours 30 and 6 is 3 hours.
         */
        void addToRoute(int spinnerDuration, MaterialDialog dialog);

    }

    public TimeBreakDialog(TimeBreakInterface timeBreakInterface) {
        this.timeBreakInterface = timeBreakInterface;
    }

    public MaterialDialog showDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given because the dialog's custom view hosts the inflated layout.
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.add_time_break_dialog, null);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        TextView title = dialogView.findViewById(R.id.dialogTitle);
        TextView durationLabel = dialogView.findViewById(R.id.durationLabel);
        spinnerDuration = dialogView.findViewById(R.id.spinnerDuration);

        title.setText(AppData.getLanguageText("addtimebreak"));
        durationLabel.setText(AppData.getLanguageText("breakduration"));

        Button addToRouteButton = dialogView.findViewById(R.id.addToRouteButton);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        addToRouteButton.setText(AppData.getLanguageText("addtoroute"));
        cancelButton.setText(AppData.getLanguageText("cancel"));
        // With cancelable(false), taps outside and the back key do not close it; only the cancel
        // button, dismissDialog or the interface's own handling do.
        dialog = new MaterialDialog.Builder(AppData.getActivity()).customView(dialogView, false).cancelable(false).show();

        String duration = AppData.getLanguageText("duration");
        String min30 = "30 " + AppData.getLanguageText("minutes");
        String min60 = "60 " + AppData.getLanguageText("minutes");
        // This entry is 1 hour 30 minutes, position 3.
        String hour1_30min = "1 " + AppData.getLanguageText("hour") + ", 30 " + AppData.getLanguageText("minutes");
        String hour2 = "2 " + AppData.getLanguageText("hours");
        String hour2_30min = "2 " + AppData.getLanguageText("hours") + ", 30 " + AppData.getLanguageText("minutes");
        String hour3 = "3 " + AppData.getLanguageText("hours");
        ArrayList<String> data = new ArrayList<>();
        // Position 0 holds the label text, so real durations start at position 1.
        data.add(duration);
        data.add(min30);
        data.add(min60);
        data.add(hour1_30min);
        data.add(hour2);
        data.add(hour2_30min);
        data.add(hour3);

        SpinnerArrayAdapter spinnerArrayAdapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.spinner_item, data, R.color.spinner_hint_text, false);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerDuration.setAdapter(spinnerArrayAdapter);

        // The position is read at click time, so it reflects the latest selection.
        addToRouteButton.setOnClickListener(v -> timeBreakInterface.addToRoute(spinnerDuration.getSelectedItemPosition(), dialog));

        cancelButton.setOnClickListener(v -> dialog.cancel());

        spinnerDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // Only ever enables the button: after a real duration has been picked, going back
                // to position 0 leaves it enabled.
                if (position != 0) {
                    addToRouteButton.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // do nothing
            }
        });
        // Returned so the caller can keep a handle to the shown dialog.
        return dialog;

    }
}
