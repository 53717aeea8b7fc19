/*
 * Fills one row per contact from the caller's list, which is held by reference and not copied, so
 * the caller must notify the adapter after editing it. Each bind hides the company, address, phone
 * and email parts that are null or blank and shows them otherwise; this matters because rows are
 * reused for other contacts. The phone and email rows start the dialer or a mail app through an
 * intent. The photo loads with a round crop and a default picture.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.ScheduleDashboardAppointmentDetailsContactBinding;

import java.util.List;

/**
 * Lists the people of an appointment (showing agent, listing agent, co-listing agents, clients);
 * each row shows the role, name, company, phone and email, and tapping the phone or email starts a
 * call or a mail.
 */
public class AppointmentDetailsContactAdapter extends RecyclerView.Adapter<AppointmentDetailsContactAdapter.ViewHolder> {

    private final List<AppointmentDetailsContactData> contacts;

    public AppointmentDetailsContactAdapter(List<AppointmentDetailsContactData> contacts) {
        this.contacts = contacts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder keeps its view binding, so onBindViewHolder reaches the row views without
        // lookups.
        return new ViewHolder(ScheduleDashboardAppointmentDetailsContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppointmentDetailsContactData contact = contacts.get(position);
        ScheduleDashboardAppointmentDetailsContactBinding b = holder.binding;

        // The contact type is used as a language key, so the header shows the translated text
        // rather than the raw type.
        b.contactTypeHeader.setText(AppData.getLanguageText(contact.getType()));
        b.contactName.setText(contact.getName());
        setOptional(b.companyName, contact.getCompanyName());
        setOptional(b.companyAddress, contact.getCompanyAddress());

        // Both branches set visibility, because a recycled row may still show the state of an
        // earlier contact.
        if (isEmpty(contact.getPhoneNumber())) {
            b.contactPhoneNumberLayout.setVisibility(View.GONE);
        } else {
            b.contactPhoneNumberLayout.setVisibility(View.VISIBLE);
            b.contactPhoneNumber.setText(contact.getPhoneNumber());
            // Only digits and plus signs are kept: "(555) 123-4567" becomes "5551234567" and "+1
            // 555" becomes "+1555"; ACTION_DIAL opens the dialer without placing the call.
            b.contactPhoneNumberLayout.setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhoneNumber().replaceAll("[^0-9+]", "")))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }

        if (isEmpty(contact.getEmail())) {
            b.contactEmailLayout.setVisibility(View.GONE);
        } else {
            b.contactEmailLayout.setVisibility(View.VISIBLE);
            b.contactEmail.setText(contact.getEmail());
            // ACTION_SENDTO with a mailto URI offers only apps that handle mail;
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
            b.contactEmailLayout.setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.getEmail()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }

        // The default profile picture shows while loading and when loading fails, and both it and
        // the photo are cropped to a circle.
        Glide.with(b.contactPhoto.getContext())
                .load(contact.getPhotoUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_default_profile).error(R.drawable.ic_default_profile))
                .into(b.contactPhoto);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    private static boolean isEmpty(String value) {
        // Blank text counts as empty: null, "" and "   " all hide the part.
        return value == null || value.trim().isEmpty();
    }

    /**
     * Sets both visibility and text so a reused row never shows a value from an earlier contact.
     */
    private static void setOptional(android.widget.TextView view, String value) {
        if (isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(value);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ScheduleDashboardAppointmentDetailsContactBinding binding;

        public ViewHolder(ScheduleDashboardAppointmentDetailsContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One contact row. type is a language key (showingagent, listingagent, colistingagent, client)
     * used as the row header; company, address, phone, email and photo may be null.
     */
    public static class AppointmentDetailsContactData {
        private final String type;
        private final String name;
        private final String companyName;
        private final String companyAddress;
        private final String phoneNumber;
        private final String email;
        private final String photoUrl;

        /**
         * Stores the values as given, with no trimming or checks; blank values are handled when
         * the row is bound.
         */
        public AppointmentDetailsContactData(String type, String name, String companyName, String companyAddress,
                                             String phoneNumber, String email, String photoUrl) {
            this.type = type;
            this.name = name;
            this.companyName = companyName;
            this.companyAddress = companyAddress;
            this.phoneNumber = phoneNumber;
            this.email = email;
            this.photoUrl = photoUrl;
        }

        public String getType() { return type; }
        public String getName() { return name; }
        public String getCompanyName() { return companyName; }
        public String getCompanyAddress() { return companyAddress; }
        public String getPhoneNumber() { return phoneNumber; }
        public String getEmail() { return email; }
        public String getPhotoUrl() { return photoUrl; }
    }
}
