/*
 * Shows a listing's contacts in a RecyclerView, one row per contact, with a type label, name,
 * phone, email, photo and "confirm by" and "notify by" summaries. The constructor sorts the
 * contacts by type and filters them for the screen's onType, and every later method works on that
 * filtered list. onBindViewHolder fills a row, hides controls by contact type and attaches click
 * handlers. The handlers report the row position and the whole list to the AdapterListener.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.ArrayList;
import java.util.List;

public class MyListingsManageContactsAdapter  extends RecyclerView.Adapter<MyListingsManageContactsAdapter.ViewHolder> {

    /**
     * After construction this holds the sorted, filtered list rather than the caller's list.
     * Positions given to the listener index into this list.
     */
    public List<MyListingsSettingsResponse.Contact> contacts;
    private AdapterListener onClickListener;


    @NonNull
    @Override
    public MyListingsManageContactsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_listings_manage_contacts_adapter, parent, false);

        return new MyListingsManageContactsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyListingsManageContactsAdapter.ViewHolder holder, int position) {

        MyListingsSettingsResponse.Contact contact = contacts.get(position);

        holder.type.setText(getContactTitle(contact.getType()));
        holder.name.setText(contact.getFullName());
        holder.phone.setText(contact.getPhoneNumber());
        holder.email.setText(contact.getEmailAddress());

        if(contact.getPhotoURL() != null && !contact.getPhotoURL().isEmpty()) {
            // The photo is loaded only when a URL is present; otherwise any earlier image is cleared.
            Glide.with(AppData.getActivity()).load(contact.getPhotoURL()).into(holder.contactImage);
        } else {
            Glide.with(AppData.getActivity()).clear(holder.contactImage);
        }

        // Delete is shown for every contact except the agent.
        if(!contact.getType().equals("agent")) {
            holder.delete.setVisibility(ImageView.VISIBLE);
        } else {
            holder.delete.setVisibility(ImageView.GONE);
        }


         //Office staff show neither name nor phone number

        if(contact.getType().equals("office-staff")) {
            holder.phone.setVisibility(TextView.GONE);
            holder.name.setVisibility(TextView.GONE);
            // With name and phone gone, confirmBy is placed directly below the contact image so no
            // gap is left.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    holder.confirmBy.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.contactImage);
            holder.confirmBy.setLayoutParams(params);
        } else {
            holder.phone.setVisibility(TextView.VISIBLE);
            holder.name.setVisibility(TextView.VISIBLE);
        }

        // The same local is reused for both summaries. Each one is set on its view before the next
        // is built.
        String confirmStr = notifyConfirmByStringBuilder("confirmby", contact);
        holder.confirmBy.setText(confirmStr);
        confirmStr = notifyConfirmByStringBuilder("notifyby", contact);
        holder.notifyBy.setText(confirmStr);

        applyClickEvents(holder, position);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public interface AdapterListener {

        void onClick(View v, int position, List<MyListingsSettingsResponse.Contact> contacts);

        void onDelete(View v, int position, List<MyListingsSettingsResponse.Contact> contacts);
    }

    /**
     * First sorts by type in the fixed order agent, colisting-agent, office-staff, client, keeping
     * the input order within each type. A contact whose type matches none of the four, ignoring
     * case, is left out. Example: [client C, agent A, office-staff S] becomes [A, S, C].
     */
    public MyListingsManageContactsAdapter(List<MyListingsSettingsResponse.Contact> contacts, String onType, AdapterListener listener) {

        List<MyListingsSettingsResponse.Contact> constructedList = new ArrayList<>();
        List<MyListingsSettingsResponse.Contact> fullList = new ArrayList<>();
        final ArrayList<String> order = new ArrayList<String>() {
            {
                add("agent");
                add("colisting-agent");
                add("office-staff");
                add("client");
            }
        };

        for(int i = 0; i < order.size(); i++) {
            for(int n = 0; n < contacts.size(); n++) {
                MyListingsSettingsResponse.Contact contact = contacts.get(n);
                if(order.get(i).equalsIgnoreCase(contact.getType())) {
                    fullList.add(contact);
                }
            }
        }



        // For any onType except "client", a contact is kept if its type contains onType
        // (case-sensitive) or is office staff. Example: onType "agent" keeps agent,
        // colisting-agent and office-staff, and drops clients. For "client", only clients are
        // kept.
        if(!onType.equalsIgnoreCase("client")) {
            for (MyListingsSettingsResponse.Contact contact : fullList) {
                if (contact.getType().contains(onType) || contact.getType().equalsIgnoreCase("office-staff")) {
                    constructedList.add(contact);
                }
            }
        } else {
            for (MyListingsSettingsResponse.Contact contact : fullList) {
                if(contact.getType().equalsIgnoreCase(onType)) {
                    constructedList.add(contact);
                }
            }
        }


        this.contacts = constructedList;
        this.onClickListener = listener;
    }

    /**
     * The lambdas capture the position at bind time and the contacts field. Listeners therefore
     * receive this adapter's filtered list, not the caller's original list.
     */
    private void applyClickEvents(MyListingsManageContactsAdapter.ViewHolder holder, final int position) {
        holder.container.setOnClickListener((v) -> onClickListener.onClick(v, position, contacts));
        holder.delete.setOnClickListener((v) -> onClickListener.onDelete(v, position, contacts));
    }

    /**
     * The switch is case-sensitive. Every type other than the first three, including "client",
     * falls to the client label.
     */
    public String getContactTitle(String type) {

     String title = "";
     switch (type) {

         case "agent":
             title = AppData.getLanguageText("listingagent");
             break;
         case  "colisting-agent":
             title = AppData.getLanguageText("colistingagent");
             break;
         case "office-staff":
             title = AppData.getLanguageText("officestaff");
             break;
         default:
             title = AppData.getLanguageText("client");
             break;
     }

        return title;
    }

    public List<MyListingsSettingsResponse.Contact> getData() {
        return contacts;
    }

    /**
     * Builds "LABEL: a, b, c", where LABEL is the upper-cased language text for type. Any type
     * other than "notifyby" uses the confirm flags. Example: a client who confirms by text and
     * email gives "LABEL: <text>, <email>, <messagecenter>".
     */
    public String notifyConfirmByStringBuilder(String type, MyListingsSettingsResponse.Contact contact) {

        List<String> str_array = new ArrayList<>();
        String str = "";
        str += AppData.getLanguageText(type).toUpperCase() + ": ";

        if(type.equals("notifyby")) {
            if(contact.isNotifyByText()) {
                str_array.add(AppData.getLanguageText("text"));
            }
            if(contact.isNotifyByEmail()) {
                str_array.add(AppData.getLanguageText("email"));
            }
        } else {
            if(contact.isConfirmByText()) {
                str_array.add(AppData.getLanguageText("text"));
            }
            if(contact.isConfirmByEmail()) {
                str_array.add(AppData.getLanguageText("email"));
            }
            // Phone is listed only when the contact allows it and the account has the
            // "premiumplan" showing-service level.
            if(contact.isConfirmByPhone() && AppData.hasShowingServiceSubscriptionLevel("premiumplan")) {
                str_array.add(AppData.getLanguageText("phone"));
            }

        }

        // Every non-office-staff contact also gets the message center entry, so its list is never
        // empty.
        if(!contact.getType().equalsIgnoreCase("office-staff")) {
            str_array.add(AppData.getLanguageText("messagecenter"));
        }

        for(String s : str_array) {
            str += s + ", ";
        }
        // Removes the trailing ", ". When nothing was added, which can happen only for office
        // staff, it removes the ": " after the label instead, leaving just "LABEL".
        str = str.substring(0, str.length() - 2);

     return str;
   }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.contactImage)
        ImageView contactImage;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.email)
        TextView email;
        @BindView(R.id.confirmBy)
        TextView confirmBy;
        @BindView(R.id.notifyBy)
        TextView notifyBy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
