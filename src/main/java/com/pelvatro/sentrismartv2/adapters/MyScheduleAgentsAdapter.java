/*
 * Shows agent records as rows in a RecyclerView and narrows them with a text search. Rows always
 * come from filteredAgents, while agents keeps the full set that filterList searches; both start
 * as the same list object. Each bind fills name, email, an optional company and association, and a
 * circle-cropped photo, then attaches a click listener that reports the row position and the
 * current filtered list to the AdapterListener given at construction.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.bumptech.glide.request.RequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleAgentsAdapter extends RecyclerView.Adapter<MyScheduleAgentsAdapter.ViewHolder>
{
    private AdapterListener onClickListener;
    public List<MyScheduleShowingAgentRecord> filteredAgents;
    /**
     * Full source list that filterList reads; filterList may also set null names on its records to
     * empty strings.
     */
    public List<MyScheduleShowingAgentRecord> agents;

    @NonNull
    @Override
    public MyScheduleAgentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_agent_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyScheduleAgentsAdapter.ViewHolder holder, int position)
    {
        // get my agent record
        MyScheduleShowingAgentRecord agent = filteredAgents.get(position);

        // set the agent name
        String name = agent.getFirstName() + " " + agent.getLastName();
        // A null first or last name shows as the text null here, unless filterList has already
        // turned it into an empty string.
        holder.name.setText(name);

        // set the agent email
        holder.email.setText(agent.getEmailAddress());

        // set the agent company name
        if(agent.getCompanyName() != null)
        {
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of an earlier row.
            holder.companyName.setVisibility(View.VISIBLE);
            holder.companyName.setText(agent.getCompanyName());
        }
        else
        {
            holder.companyName.setVisibility(View.GONE);
        }


        // set the agent association
        if(agent.getAssocName() != null)
        {
            holder.associationName.setVisibility(View.VISIBLE);
            holder.associationName.setText(agent.getAssocName());
        }
        else
        {
            holder.associationName.setVisibility(View.GONE);
        }

        // load the agent profile image
        if(filteredAgents.get(position).getPhotoURL() != null)
        {
            Glide.with(SentriSmart.getContext())
                    .load(filteredAgents.get(position).getPhotoURL())
                    .placeholder(R.drawable.sentrismart_default_profile_image)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.agentImage);
        }
        else
        {
            // Clearing cancels any load still pending for this recycled view, so an older agent's
            // photo cannot replace the default image afterwards.
            Glide.with(SentriSmart.getContext()).clear(holder.agentImage);
            holder.agentImage.setImageResource(R.drawable.sentrismart_default_profile_image);
        }

        applyClickEvents(holder, position); // add on click event for the entire layout
    }

    @Override
    public int getItemCount()
    {
        return filteredAgents.size();
    }

    public MyScheduleAgentsAdapter(List<MyScheduleShowingAgentRecord> agentRecords, AdapterListener onClickListener)
    {
        // No copy is made: both fields and the caller share the one list until filterList assigns
        // a new one.
        filteredAgents = agentRecords;
        agents = agentRecords;

        this.onClickListener = onClickListener;
    }

    public interface AdapterListener
    {
        void onClick(View v, int position, List<MyScheduleShowingAgentRecord> filterList);
    }

    private void applyClickEvents(final MyScheduleAgentsAdapter.ViewHolder holder, final int position)
    {
        holder.layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is fixed at bind time, but filteredAgents is read when the click
                // happens.
                onClickListener.onClick(v, position, filteredAgents);
            }
        });
    }

    public void clear()
    {
        // If no filter has run, this is the same list as agents and the caller's, so all of them
        // are emptied.
        filteredAgents.clear();
        notifyDataSetChanged();
    }

    public void filterList(String search)
    {
        // filter the agent list
        filteredAgents = new ArrayList<>();
        // A null or empty search restores the full list; a search of only spaces, such as "  ",
        // fails both branches and leaves the new empty list, so no rows show.
        if(search == null || search.equals(""))
        {
            filteredAgents = agents;
        }
        else if(!search.trim().equals(""))
        {
            search = search.trim();
            for(MyScheduleShowingAgentRecord a:agents)
            {
                if(a.getFirstName() == null)
                {
                    // Blank names are written back into the shared record so the lowercase checks
                    // below cannot hit null.
                    a.setFirstName("");
                }
                if(a.getLastName() == null)
                {
                    a.setLastName("");
                }

                String name = (a.getFirstName() + " " + a.getLastName()).toLowerCase();
                // Case-insensitive substring match on first, last or combined name; for example
                // "ann sm" matches Ann Smith only through the combined "ann smith".
                if(a.getFirstName().toLowerCase().contains(search.toLowerCase()) || a.getLastName().toLowerCase().contains(search.toLowerCase()) || name.contains(search.toLowerCase()))
                {
                    filteredAgents.add(a);
                }

            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.my_listings_agent_layout)
        RelativeLayout layout;

        @BindView(R.id.my_listings_agent_name)
        TextView name;

        @BindView(R.id.my_listings_agent_email)
        TextView email;

        @BindView(R.id.my_listings_agent_company_name)
        TextView companyName;

        @BindView(R.id.my_listings_agent_association_name)
        TextView associationName;

        @BindView(R.id.my_listings_agent_image)
        RoundedImageView agentImage;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
