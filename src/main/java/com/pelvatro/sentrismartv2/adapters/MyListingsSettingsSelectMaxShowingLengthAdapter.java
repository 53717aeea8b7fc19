/*
 * Shows the maximum showing lengths as checkbox rows and keeps a single choice. The constructor
 * finds the starting row by length ID, onBindViewHolder draws each checkbox from checkedPosition,
 * and a tap on a row moves checkedPosition and redraws the old and new rows. The caller reads the
 * result through getLength. Checkbox state is rebuilt on every bind, so checkedPosition is the
 * only record of the choice.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.List;

/**
 * Single-choice list of maximum showing lengths, on the same check rows as the advanced notice
 * list. checkedPosition is the one checked row, and -1 means none.
 */
public class MyListingsSettingsSelectMaxShowingLengthAdapter extends RecyclerView.Adapter<MyListingsSettingsSelectMaxShowingLengthAdapter.ViewHolder> {

    private List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> showingLengths;
    private int checkedPosition = -1;

    /**
     * The length with the given ID starts checked.
     */
    public MyListingsSettingsSelectMaxShowingLengthAdapter(List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> showingLengths, String selectedLengthID) {
        this.showingLengths = showingLengths;
        // A null ID leaves no row checked. Matching is on the length ID alone, ignoring case, and
        // the first match wins; unlike the appointment type list, language keys are not compared.
        for (int i = 0; i < showingLengths.size() && selectedLengthID != null; i++) {
            if (selectedLengthID.equalsIgnoreCase(showingLengths.get(i).getAppointmentLengthID())) {
                checkedPosition = i;
                break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row layout as the appointment type list, with container, text and check views.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_listings_settings_select_max_showing_length_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyListingsSettingsResponse.ShowingRestrictions.ShowingLength length = showingLengths.get(position);

        // The row shows the language text for the length's key.
        holder.text.setText(AppData.getLanguageText(length.getLangKeyName()));
        holder.check.setChecked(checkedPosition == position);

        // Both the old and the new rows are redrawn so that only one checkbox shows as checked.
        holder.container.setOnClickListener((v) -> {
            notifyItemChanged(checkedPosition);
            notifyItemChanged(position);
            // Assigned after both notify calls, so the first call still refers to the previously
            // checked row.
            checkedPosition = position;
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since the constructor already iterates over it.
        return showingLengths.size();
    }

    /**
     * The checked length, or null when none is checked.
     */
    public MyListingsSettingsResponse.ShowingRestrictions.ShowingLength getLength() {
        // Null when nothing was preselected and the user has not tapped a row.
        return checkedPosition != -1 ? showingLengths.get(checkedPosition) : null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView text;
        CheckBox check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            text = itemView.findViewById(R.id.text);
            check = itemView.findViewById(R.id.check);
        }
    }
}
