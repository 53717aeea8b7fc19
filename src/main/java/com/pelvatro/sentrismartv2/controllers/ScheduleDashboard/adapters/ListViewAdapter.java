/*
 * Shows one row per date in a list. Each row gets a written-out date heading, a nested vertical
 * list of that day's appointment and itinerary records through ListViewAppointmentAdapter, and
 * counts of pending, confirmed and canceled showings. A date counts as loaded only when the
 * dashboard's background handler reports it loaded and a showings response exists. Until then the
 * row shows the spinner with an empty nested list and hides the counts; once loaded, it shows
 * either the counts or a no-appointments message.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.AppointmentViewRecord;
import com.pelvatro.sentrismartv2.data.AppData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder> {

    private ScheduleDashboard scheduleDashboard;
    /**
     * Dates in row order: position n shows the nth date, and the item count is the list's size.
     */
    private List<LocalDate> localDates;

    public ListViewAdapter(ScheduleDashboard scheduleDashboard, List<LocalDate> localDates) {
        this.scheduleDashboard = scheduleDashboard;
        this.localDates = localDates;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View tourView = inflater.inflate(R.layout.list_view_adapter, parent, false);

        // Return a new holder instance
        return new ViewHolder(tourView);
    }

    /**
     * Rebuilds the whole row on every bind, creating a new layout manager and a new nested adapter
     * each time.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Create the text for the textview
        String dayText = localDates.get(position).getDayOfWeek().toString().substring(0, 1) +
                localDates.get(position).getDayOfWeek().toString().substring(1).toLowerCase();
        // Enum names are title-cased by keeping the first letter and lowercasing the rest, so
        // MONDAY and MARCH give Monday, March followed by the day of month; these are the English
        // enum constants whatever the device language.
        String dateCopy = dayText + ", " +
                localDates.get(position).getMonth().toString().substring(0, 1) +
                localDates.get(position).getMonth().toString().substring(1).toLowerCase() +
                " " +
                localDates.get(position).getDayOfMonth();


        // Change the view of the TextView
        holder.dateText.setText(dateCopy);

        // Handle the appointment list recycler view
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(scheduleDashboard.getActivity(), RecyclerView.VERTICAL, false);
        holder.appointmentRecyclerView.setLayoutManager(layoutManager);


        // If there is no data loaded we show the loading spinner
        boolean isLoaded = scheduleDashboard.getScheduleBackgroundHandler().isDateLoaded(localDates.get(position)) &&
                scheduleDashboard.getShowingsResponse() != null;
        // Starts empty so an unloaded date still gets a nested adapter and zero counts.
        List<AppointmentViewRecord> appointmentViewRecords = new ArrayList<>();
        if (isLoaded){
            appointmentViewRecords = scheduleDashboard.getShowingsResponse().getShowingAndItineraryDataForDate(localDates.get(position).toString());
        }
        else {
            holder.spinner.setVisibility(View.VISIBLE);
        }
        holder.appointmentRecyclerView.setAdapter(new ListViewAppointmentAdapter(localDates.get(position), scheduleDashboard, appointmentViewRecords));
        // Cache size equals the record count, so all of a day's item views stay cached; an
        // unloaded date gets zero.
        holder.appointmentRecyclerView.setItemViewCacheSize(appointmentViewRecords.size());


        // Calculate the amounts of different states
        int pendingAmount = 0, confirmedAmount = 0, canceledAmount = 0;
        // A single appointment contributes its one showing and an itinerary contributes all of its
        // showings, so counts are per showing, not per record; one pending appointment plus an
        // itinerary of two confirmed and one canceled showing gives 1, 2 and 1.
        for (AppointmentViewRecord appointmentViewRecord: appointmentViewRecords){
            List<ScheduleDashboardRecord.ShowingData> appointmentsToCheckState = new ArrayList<>();
            if (appointmentViewRecord.getRecordType() == AppointmentViewRecord.ScheduleDashboardRecordType.APPOINTMENT){
                // Get the showingData and add it to the list of showings
                ScheduleDashboardRecord.ShowingData showingData = scheduleDashboard.getShowingsResponse()
                        .getShowingDataByAppointmentId(appointmentViewRecord.getId());
                // A lookup that finds nothing adds nothing to the tally.
                if (showingData != null){
                    appointmentsToCheckState.add(showingData);
                }
            }
            else {
                ScheduleDashboardRecord.ItineraryData itineraryData = scheduleDashboard.getShowingsResponse()
                        .getItineraryDataByAppointmentRouteId(appointmentViewRecord.getId());

                if (itineraryData != null){
                    appointmentsToCheckState.addAll(itineraryData.getShowings());
                }
            }

            for (ScheduleDashboardRecord.ShowingData showingData : appointmentsToCheckState){
                // Null showings, appointments or states are skipped, as is any state other than
                // the three matched case-insensitively.
                if (showingData == null || showingData.getAppointment() == null || showingData.getAppointment().getState() == null){
                    continue;
                }
                if (showingData.getAppointment().getState().equalsIgnoreCase("Pending")){
                    pendingAmount++;
                }
                else if (showingData.getAppointment().getState().equalsIgnoreCase("Confirmed")){
                    confirmedAmount++;
                }
                else if (showingData.getAppointment().getState().equalsIgnoreCase("Canceled")){
                    canceledAmount++;
                }
            }
        }

        // Set the status text
        holder.pendingAmountText.setText(String.valueOf(pendingAmount));
        holder.confirmedAmountText.setText(String.valueOf(confirmedAmount));
        holder.canceledAmountText.setText(String.valueOf(canceledAmount));

        // Labels come from AppData.getLanguageText; the pending count is labelled with the
        // notconfirmed text.
        holder.pendingTitle.setText(AppData.getLanguageText("notconfirmed"));
        holder.confirmedTitle.setText(AppData.getLanguageText("confirmed"));
        holder.canceledTitle.setText(AppData.getLanguageText("canceled"));

        // Counts stay hidden while loading; a loaded day with no records swaps them for the
        // no-appointments message, and every loaded day hides the spinner.
        if (!isLoaded){
            holder.statusContainer.setVisibility(View.GONE);
        }
        else {
            if (appointmentViewRecords.size() == 0){
                holder.statusContainer.setVisibility(View.GONE);
                holder.noAppointmentsText.setText(AppData.getLanguageText("noappointments"));
                holder.noAppointmentsText.setVisibility(View.VISIBLE);

                holder.spinner.setVisibility(View.GONE);
            }
            else {
                holder.statusContainer.setVisibility(View.VISIBLE);
                holder.noAppointmentsText.setVisibility(View.GONE);
                holder.spinner.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return localDates.size();
    }

    /**
     * Row views; the fields are package-private so the binding class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_view_date_text_view)
        TextView dateText;

        @BindView(R.id.date_view_schedule_recycler_view)
        RecyclerView appointmentRecyclerView;

        @BindView(R.id.date_view_loading_spinner)
        ProgressBar spinner;

        @BindView(R.id.list_view_pending_amount_text)
        TextView pendingAmountText;

        @BindView(R.id.list_view_pending_status_text)
        TextView pendingTitle;

        @BindView(R.id.list_view_confirmed_amount_text)
        TextView confirmedAmountText;

        @BindView(R.id.list_view_confirmed_status_text)
        TextView confirmedTitle;

        @BindView(R.id.list_view_canceled_amount_text)
        TextView canceledAmountText;

        @BindView(R.id.list_view_canceled_status_text)
        TextView canceledTitle;

        @BindView(R.id.list_view_no_appointments_text)
        TextView noAppointmentsText;

        @BindView(R.id.list_view_status_container)
        ConstraintLayout statusContainer;

        public ViewHolder(View itemView){
            super(itemView);

            // Fills every BindView field from itemView, so a missing view fails as the holder is
            // built.
            ButterKnife.bind(this, itemView);
        }
    }
}
