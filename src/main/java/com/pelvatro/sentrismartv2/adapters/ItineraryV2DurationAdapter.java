/*
 * Shows showing-length choices as selectable buttons in a RecyclerView. The constructor takes the
 * durations from the settings, drops two entries, and maps the saved choice onto the filtered
 * rows. Each bind sets the row's label and its highlight from selected, and attaches a click
 * listener. A click first asks the PositionPredicate whether that row may be chosen, then moves
 * the highlight and passes the row and the filtered list to the AdapterListener. selected indexes
 * the filtered durations, with -1 meaning none.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.List;
import java.util.stream.Collectors;

public class ItineraryV2DurationAdapter extends RecyclerView.Adapter<ItineraryV2DurationAdapter.ViewHolder>{
    //<editor-fold desc="Fields">
    private Context context;
    public List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> durations;
    private int selected = -1;
    private AdapterListener onClickListener;
    public PositionPredicate checkIfPositionValid;

    //the maximum showing duration from the listing and agent settings
    private MyListingsSettingsResponse.ShowingRestrictions.ShowingLength maxDuration;
    //</editor-fold>

    //<editor-fold desc="Methods">
    public ItineraryV2DurationAdapter(ShowingSettingsForListingAndAgent settings, Context context, AdapterListener onClickListener, PositionPredicate checkIfPositionValid) {
        List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> allDurations = settings.getShowingDurations(true);
        // Drops the entry with one fixed appointment-length ID and the entry whose language key is
        // "4hour". equals is called on both getters, so every entry needs a non-null length ID and
        // language key.
        this.durations = allDurations
                .stream().filter(showingLength -> !showingLength.getAppointmentLengthID().equals("ef9258ed-536a-4536-b48b-cc025925b08g")
                        && !showingLength.getLangKeyName().equals("4hour"))
                .collect(Collectors.toList());
        this.context = context;
        this.onClickListener = onClickListener;
        this.checkIfPositionValid = checkIfPositionValid;
        // The selected index comes from the unfiltered durations, so it is mapped to the matching
        // row of the filtered list, or -1 when that entry was dropped.
        int savedIndex = settings.getShowingDurationIndexById();
        // Example: allDurations [a, b, c, d] with c filtered out gives durations [a, b, d]. A
        // saved index of 3 maps to indexOf(d) = 2, and a saved index of 2 maps to indexOf(c) = -1.
        // An out-of-range saved index also gives -1.
        this.selected = savedIndex >= 0 && savedIndex < allDurations.size() ? durations.indexOf(allDurations.get(savedIndex)) : -1;
        this.maxDuration = settings.getMaxShowingDuration();
    }

    public int getSelectedDurationIndex(){
        return selected;
    }

    private void applyClickEvents(ViewHolder holder, int position){
        // The listener captures the position passed at bind time. Rebinding a row installs a new
        // listener, and the notifyItemChanged calls cause that rebind.
        holder.durationEntry.setOnClickListener(view -> {

            //ignore clicks on positions the predicate rejects
            if(!checkIfPositionValid.test(position, durations)){return;}

            notifyPreviousAndCurrentDurationChanged(position);
            onClickListener.onClick(view, position, durations);
        });
    }

    /**
     * Stores the new row and redraws it, then redraws the old row so only one row keeps the
     * highlight. The old row is skipped when it was -1 or is the same row. Example: selected 1 and
     * a tap on 3 rebinds rows 3 and 1.
     */
    public void notifyPreviousAndCurrentDurationChanged(int position){
        int previous = this.selected;
        this.selected = position;
        notifyItemChanged(position);
        if(previous != -1 && previous != position){
            this.selected = position;
            notifyItemChanged(previous);
        }
    }
    //</editor-fold>

    //<editor-fold desc="RecyclerViewAdapter">
    //<editor-fold desc="ViewHolder">
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.duration_entry_selectable)
        Button durationEntry;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //</editor-fold>

    @Override
    public int getItemCount() {
        return durations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyListingsSettingsResponse.ShowingRestrictions.ShowingLength entry = durations.get(position);

        holder.durationEntry.setText(AppData.getLanguageText(entry.getLangKeyName()));

        // Both branches set the background, because a recycled holder still carries the background
        // from the row it showed before.
        if(selected == position) holder.durationEntry.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_app_button));
        else holder.durationEntry.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_button_shape));

        applyClickEvents(holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_duration_entry, parent, false);
        return new ViewHolder(v);
    }

    @FunctionalInterface
    public interface PositionPredicate{
        /**
         * Receives the tapped row and the filtered list. Returning false makes the click do
         * nothing.
         */
        boolean test(int position, List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> durations);
    }

    public interface AdapterListener{
        /**
         * Receives the clicked view, its row and the filtered durations list, even though the
         * parameter is named dates.
         */
        void onClick(View v, int position, List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> dates);
    }
    //</editor-fold>
}
