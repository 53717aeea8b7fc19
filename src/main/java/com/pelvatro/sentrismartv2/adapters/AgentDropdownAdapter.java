/*
 * Shows agent records in a dropdown, each row giving name and company, and narrows the shown rows
 * as the user types. The constructor keeps tempItems as a copy of the full agent list, while items
 * is the list given to the superclass. agentFilter matches the typed text against tempItems, then
 * clears and refills the adapter with the matches. getCount and getItem read items, so they follow
 * whatever the last filter pass published.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class AgentDropdownAdapter extends ArrayAdapter<AgentListRecord> {

    /**
     * Reads items directly by position, so after filtering it returns the row now shown, not an
     * entry of the full list.
     */
    @Override
    @Nullable
    public AgentListRecord getItem(int pos) {
        return items.get(pos);
    }

    private List<AgentListRecord> items;
    /**
     * Copy of the full list taken once at construction; each pass filters from it, so clearing the
     * shown rows never loses agents.
     */
    private List<AgentListRecord> tempItems;
    /**
     * Reused buffer for matches; each non-null filter pass clears it before refilling.
     */
    private List<AgentListRecord> suggestions;
    private Context context;
    private int resourceId;

    public AgentDropdownAdapter(@NonNull Context context, int resource, ArrayList<AgentListRecord> agents) {
        super(context, resource, agents);

        this.items = agents;
        this.context = context;
        this.resourceId = resource;
        this.tempItems = new ArrayList<>(agents);
        this.suggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return agentFilter;
    }

    @Override
    public long getItemId(int pos){
        return pos;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Any failure while inflating or binding is logged instead of thrown, and the view in hand
        // is returned as is.
        try {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(resourceId, parent, false);
            }

            AgentListRecord agent = getItem(position);

            TextView name = convertView.findViewById(R.id.name),
                    company = convertView.findViewById(R.id.company);

            name.setText(agent.getName());
            company.setText(agent.getCompany());
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }

        return convertView;
    }

    private Filter agentFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            AgentListRecord agent = (AgentListRecord) resultValue;
            return agent.getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults;
            if (constraint != null) {
                suggestions.clear();
                for (AgentListRecord agent : tempItems) {
                    // Prefix match on the name only, ignoring case: typing "jo" keeps "John Smith"
                    // but not "Mary Jones".
                    if (agent.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(agent);
                    }
                }
                filterResults = new FilterResults();
                // The results hold a copy of the suggestions list, so a later filter pass clearing
                // the buffer leaves published results untouched.
                filterResults.values = new ArrayList<>(suggestions);
                filterResults.count = suggestions.size();
                return filterResults;

            } else {
                // A null constraint gives empty results with count 0, which publishResults treats
                // like no match and clears every row.
                return new FilterResults();
            }

        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            ArrayList<AgentListRecord> filterList = (ArrayList<AgentListRecord>) results.values;
            if (results.count > 0) {
                clear();
                for (AgentListRecord agent : filterList) {
                    add(agent);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
