/*
 * Lists agent records with name, email and photo, and lets the user tap a row or, when a
 * SendOffers controller is given, delete a row. A delete removes the record from filteredAgents,
 * notifies the removal and tells the controller whether any agents remain so its send button can
 * be enabled or disabled. agents and filteredAgents are set to the same list in the constructor,
 * so removals and clear() change both. Click and delete handlers look up the holder's current
 * position at tap time rather than the bound one, because deletes shift the rows below.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SendOffers;

import java.util.List;

public class OffersAgentAdapter extends RecyclerView.Adapter<OffersAgentAdapter.ViewHolder> {
    /**
     * When null the adapter is read-only: delete buttons are hidden.
     */
    private SendOffers sendOffersController;
    /**
     * Same list object as filteredAgents after construction.
     */
    public List<MyScheduleShowingAgentRecord> agents;
    /**
     * Source for the row count and the list handed to the listener; changed in place by delete and
     * clear.
     */
    public List<MyScheduleShowingAgentRecord> filteredAgents;
    private AdapterListener onClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // First and last name joined by a space; example "Ann" and "Lee" give "Ann Lee", and two
        // empty names give " ", which the trim check below hides.
        String name = filteredAgents.get(position).getFirstName() + " " + filteredAgents.get(position).getLastName();
        holder.email.setText(filteredAgents.get(position).getEmailAddress());

        if(!name.trim().equals("")) {
            holder.name.setText(name);
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        // With no photo URL the image is cleared so a recycled row does not show another agent's
        // photo.
        if (filteredAgents.get(position).getPhotoURL() != null) {
            Glide.with(SentriSmart.getContext()).load(filteredAgents.get(position).getPhotoURL()).into(holder.agentImage);
        } else {
            Glide.with(SentriSmart.getContext()).clear(holder.agentImage);
        }


        if(sendOffersController != null) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener((l) -> {
                // The current position is used because earlier deletes make the bound position
                // stale; NO_POSITION while the holder is being removed makes the tap do nothing.
                int current = holder.getAbsoluteAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                filteredAgents.remove(current);
                notifyItemRemoved(current);

                // Example: deleting the only remaining agent leaves size 0 and disables sending;
                // any remaining agent keeps it enabled.
                sendOffersController.setEnableSendButton(filteredAgents.size() != 0);
            });
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        applyClickEvents(holder, position);


    }

    @Override
    public OffersAgentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offers_agent_recycler, viewGroup, false);
        return new OffersAgentAdapter.ViewHolder(view);
    }


    public OffersAgentAdapter(SendOffers sendOffersController, List<MyScheduleShowingAgentRecord> filteredAgents,  AdapterListener onClickListener) {
        this.sendOffersController = sendOffersController;
        this.filteredAgents = filteredAgents;
        // Both fields point to the given list; no copy is made here.
        this.agents = filteredAgents;
        this.onClickListener = onClickListener;
    }

    /*
    * Passes the clicked view, its position and the agent list back to the listener
    * */
    private void applyClickEvents(OffersAgentAdapter.ViewHolder holder, int position) {
        // Click callbacks use the current adapter position, so they stay correct after a delete
        // without a rebind.
        holder.layout.setOnClickListener((view) -> {
            // Read at tap time so the position matches filteredAgents after deletes.
            int current = holder.getAbsoluteAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                onClickListener.onClick(view, current, filteredAgents);
            }
        });


    }

    public void clear() {
        // Empties the shared list, so agents also becomes empty, then redraws every row.
        filteredAgents.clear();
        notifyDataSetChanged();
    }

    public List<MyScheduleShowingAgentRecord> getFilteredAgents() {
        // Returns the live list, so changes the caller makes show up in the adapter.
        return filteredAgents;
    }

    @Override
    public int getItemCount() {
        return filteredAgents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.email)
        TextView email;
        @BindView(R.id.agentImage)
        RoundedImageView agentImage;
        @BindView(R.id.deleteButton)
        ImageView deleteButton;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /*
    * Callback that returns the clicked view, its position and the agent list
    * */
    public interface AdapterListener {
        void onClick(View view, int position, List<MyScheduleShowingAgentRecord> agents);
    }
}
