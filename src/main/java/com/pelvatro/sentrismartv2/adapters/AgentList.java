/*
 * Holds the agent records that Gson fills from the "agents" key; the list starts empty, and getAll
 * hands back that same list rather than a copy.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgentList {
    @SerializedName("agents")
    private ArrayList<AgentListRecord> agents = new ArrayList<>();

    public void add(AgentListRecord agent) {
        agents.add(agent);
    }

    public AgentListRecord get(int pos) {
        return agents.get(pos);
    }

    public ArrayList<AgentListRecord> getAll() {
        return agents;
    }

    public int size() {
        return agents.size();
    }
}
