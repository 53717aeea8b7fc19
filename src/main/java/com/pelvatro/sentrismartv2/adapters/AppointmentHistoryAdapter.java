/*
 * Lists appointments, each row showing a status with a colored dot, the agent's name and email, a
 * localized type tag and a date and time converted from UTC into a chosen zone. onBindViewHolder
 * fills every field on each bind, then wires a click on the row to the AdapterListener given to
 * the constructor, passing the position and the whole list.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.reports.Appointment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.ViewHolder> {

    List<Appointment> appointments;
    /**
     * Time zone abbreviation; if empty it is filled on the first bind from the user's zone and
     * then kept.
     */
    private String timeZone;

    private AdapterListener onClickListener;

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Appointment appointment = appointments.get(position);

        // Matching ignores case; any status other than confirmed or canceled, such as "Pending",
        // shows the notconfirmed text with a yellow dot.
        switch (appointment.getStatus().toLowerCase()) {
            case "confirmed":
                holder.appointmentStatusText.setText(AppData.getLanguageText("confirmed"));
                holder.appointmentStatusIcon.setBackgroundResource(R.drawable.circle_green_internal);
                break;
            case "canceled":
                holder.appointmentStatusText.setText(AppData.getLanguageText("canceled"));
                holder.appointmentStatusIcon.setBackgroundResource(R.drawable.circle_red_internal);
                break;
            default:
                holder.appointmentStatusText.setText(AppData.getLanguageText("notconfirmed"));
                holder.appointmentStatusIcon.setBackgroundResource(R.drawable.circle_yellow_internal);
                break;
        }

        // The agent arrives untyped; only a non-String value is mapped into SKSSAgent, so a bare
        // string or null leaves name and email blank.
        if(appointment.getAgent() != null && ! (appointment.getAgent() instanceof String)) {
            SKSSAgent agent = ModelMapperHelper.getObject(SKSSAgent.class, appointment.getAgent());
            holder.nameTv.setText(String.format("%s %s", agent.getFirstName(), agent.getLastName()));
            holder.emailTv.setText(agent.getEmailAddress());
        } else {
            // Blanking is needed because a recycled row would otherwise keep the previous
            // appointment's agent.
            holder.nameTv.setText("");
            holder.emailTv.setText("");
        }


        // The raw type value serves as the language text key.
        holder.appointmentTag.setText(AppData.getLanguageText(appointment.getType()));

        String removeTime = "";

        if (timeZone.isEmpty()) {
            timeZone = AppData.getAbbreviationFromZoneId(AppData.getUserTimeZone());
        }

        // Reads the stored time as UTC and prints month/day/year with 12-hour time in the resolved
        // zone, then appends that moment's zone abbreviation.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.getDefault());
        outputDateFormat.setTimeZone(TimeZone.getTimeZone(AppData.getZoneIdFromAbbreviationString(timeZone)));

        removeTime = DateHelper.formatDate(appointment.getDate(), inputDateFormat, outputDateFormat);

        removeTime += " " + AppData.getTimeZoneAbbreviation(appointment.getDate(), timeZone);

        holder.dateTimeTv.setText(removeTime);

        applyClickEvents(holder, position);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.config_appointment_set_item, parent, false);
        return new ViewHolder(view);
    }

    public AppointmentHistoryAdapter(List<Appointment> appointmentList, String tz, AdapterListener onClick) {
        appointments = appointmentList;
        timeZone = tz;
        onClickListener = onClick;
    }

    private void applyClickEvents(ViewHolder holder, int position) {
        // The listener receives the position captured at this bind and the full list, so it looks
        // up the appointment itself.
        holder.parentView.setOnClickListener(view -> onClickListener.onClick(view, position, appointments));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @BindView(R.id.parentView)
        ConstraintLayout parentView;

        @BindView(R.id.nameTv)
        TextView nameTv;

        @BindView(R.id.dateTimeTv)
        TextView dateTimeTv;

        @BindView(R.id.emailTv)
        TextView emailTv;

        @BindView(R.id.appointmentTag)
        TextView appointmentTag;

        @BindView(R.id.appointmentStatusText)
        TextView appointmentStatusText;

        @BindView(R.id.appointmentStatusIcon)
        ConstraintLayout appointmentStatusIcon;
    }

    /**
     * Callback for row taps; the list passed is the adapter's own list, not a copy.
     */
    public interface AdapterListener {
        void onClick(View view, int position, List<Appointment> appointments);
    }
}
