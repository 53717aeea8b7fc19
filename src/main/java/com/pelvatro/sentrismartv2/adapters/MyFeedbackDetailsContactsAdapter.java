/*
 * Shows the contacts attached to a feedback record, one row per contact. Each bind writes the
 * contact's type through AppData's language table, the first and last name joined by a space,
 * phone and email, then either loads the photo URL into the round image with Glide or clears it.
 * Rows are looked up by position in the list given to the constructor, whose size is also the row
 * count.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.List;

public class MyFeedbackDetailsContactsAdapter extends RecyclerView.Adapter<MyFeedbackDetailsContactsAdapter.ViewHolder> {

    private List<MyFeedbackDetailsRecord.Contacts> contacts;
    /**
     * Glide requests are tied to this context rather than to the row view's own context.
     */
    private Context context;

    public MyFeedbackDetailsContactsAdapter(Context context, List<MyFeedbackDetailsRecord.Contacts> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_feedback_contact, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        MyFeedbackDetailsRecord.Contacts contactsList = contacts.get(position);

        // The contact type is used as the language key, so the label follows the type string sent
        // with the contact.
        holder.getTextViewType().setText(AppData.getLanguageText(contactsList.getType()));
        // A missing first or last name becomes the text "null" through string concatenation.
        holder.getTextViewName().setText(contactsList.getFirstName() + " " + contactsList.getLastName());
        holder.getTextViewPhone().setText(contactsList.getPhone());
        holder.getTextViewEmail().setText(contactsList.getEmail());

        // With no photo URL the image is cleared, so a recycled holder does not keep an earlier
        // contact's photo.
        if (contactsList.getPhotoURL() != null && !contactsList.getPhotoURL().isEmpty()) {
            Glide.with(context).load(contactsList.getPhotoURL()).into(holder.getClientImage());
        } else {
            // Clearing also cancels any load still running for this view, so a slow earlier
            // request cannot land after the row is rebound.
            Glide.with(context).clear(holder.getClientImage());
            holder.getClientImage().setImageDrawable(null);
        }

    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type)
        TextView textViewType;

        @BindView(R.id.name)
        TextView textViewName;

        @BindView(R.id.phone)
        TextView textViewPhone;

        @BindView(R.id.email)
        TextView textViewEmail;

        @BindView(R.id.clientImage)
        RoundedImageView clientImage;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * These getters only expose the bound views to the adapter.
         */
        public RoundedImageView getClientImage() {
            return clientImage;
        }

        public TextView getTextViewEmail() {
            return textViewEmail;
        }

        public TextView getTextViewName() {
            return textViewName;
        }

        public TextView getTextViewPhone() {
            return textViewPhone;
        }

        public TextView getTextViewType() {
            return textViewType;
        }
    }
}
