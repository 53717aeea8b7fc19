/*
 * Keeps one day's booked agent and listing appointments in two lists, and Conflict is a read-only
 * entry with start, end and a type string. The getters hand out the live lists, so callers'
 * changes reach this object. removeConflict prunes both lists by exact match of the start and end
 * strings.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * The appointments already booked on one day: those of the showing agent and those of the listing,
 * each with its UTC start and end.
 */
public class SchedulingConflictsOnDate {
    /**
     * Both lists start empty, so the getters and removeConflict work before any entry is added.
     */
    private List<Conflict> agentConflicts = new ArrayList<>();
    private List<Conflict> listingConflicts = new ArrayList<>();

    public List<Conflict> getAgentConflicts() {
        return agentConflicts;
    }

    public List<Conflict> getListingConflicts() {
        return listingConflicts;
    }

    /**
     * Drops every agent and listing conflict that starts and ends at the given times, such as the
     * appointment being edited.
     */
    public void removeConflict(String startDate, String endDate) {
        // Matching is plain string equality, so the same time written in another format is not
        // removed; a null start time throws once a list holds an entry.
        agentConflicts.removeIf(c -> startDate.equals(c.getStartDate()) && endDate.equals(c.getEndDate()));
        listingConflicts.removeIf(c -> startDate.equals(c.getStartDate()) && endDate.equals(c.getEndDate()));
    }

    public static class Conflict {
        private String startDate;
        private String endDate;
        private String type;

        public String getEndDate() {
            return endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getType() {
            return type;
        }
    }
}
