/*
 * Shows the appointment modes as checkbox rows and keeps a single choice. The constructor finds
 * the starting row from the current mode, onBindViewHolder draws every checkbox from
 * checkedPosition, and a tap on a row moves checkedPosition and redraws the affected rows. The
 * caller reads the result through getMode. A checkbox's own state is overwritten on every bind, so
 * checkedPosition is the only record of the choice.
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
 * Single-choice list of appointment modes, on the same check rows as the advanced notice list.
 * checkedPosition is the one checked row, and -1 means none.
 */
public class MyListingsSettingsSelectAppointmentTypeAdapter extends RecyclerView.Adapter<MyListingsSettingsSelectAppointmentTypeAdapter.ViewHolder> {

    private List<MyListingsSettingsResponse.Appointments.AppointmentMode> appointmentModes;
    private int checkedPosition = -1;

    /**
     * The current mode, given by ID or language key, starts checked.
     */
    public MyListingsSettingsSelectAppointmentTypeAdapter(List<MyListingsSettingsResponse.Appointments.AppointmentMode> appointmentModes, String appointmentMode) {
        this.appointmentModes = appointmentModes;
        // A null mode skips the search and leaves no row checked. Otherwise the first row whose ID
        // or language key matches, ignoring case, is checked. For example, with IDs A and B,
        // passing "b" checks row 1.
        for (int i = 0; i < appointmentModes.size() && appointmentMode != null; i++) {
            if (appointmentMode.equalsIgnoreCase(appointmentModes.get(i).getAppointmentModeID())
                    || appointmentMode.equalsIgnoreCase(appointmentModes.get(i).getLangKeyName())) {
                checkedPosition = i;
                break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the max showing length row layout, which has the container, text and check views
        // that ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_listings_settings_select_max_showing_length_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyListingsSettingsResponse.Appointments.AppointmentMode mode = appointmentModes.get(position);

        // The row text is the language text for the mode's key, not the key itself.
        holder.text.setText(AppData.getLanguageText(mode.getLangKeyName()));
        holder.check.setChecked(checkedPosition == position);

        // Both the old and the new rows are redrawn so that only one checkbox shows as checked.
        holder.container.setOnClickListener((v) -> {
            notifyItemChanged(checkedPosition);
            notifyItemChanged(position);
            // Assigned after both notify calls, so the first call still points at the previously
            // checked row.
            checkedPosition = position;
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since the constructor already iterates over it.
        return appointmentModes.size();
    }

    /**
     * The checked mode, or null when none is checked.
     */
    public MyListingsSettingsResponse.Appointments.AppointmentMode getMode() {
        // Read this after the user taps, because only checkedPosition records the choice.
        return checkedPosition != -1 ? appointmentModes.get(checkedPosition) : null;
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
