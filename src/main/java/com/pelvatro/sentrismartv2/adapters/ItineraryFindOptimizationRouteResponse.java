/*
 * Holds the result of a route optimization: a total cost, a list of failed entries, an ordered
 * list of stops and a status. Each stop is a nested Path record holding a node number, travel,
 * wait and visit times and a listing ID. Callers fill the object through the setters or the Path
 * constructor, then read the stops back. getLatestNodeInPath scans the stops after the first one
 * for the highest node number.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;

import java.util.List;

/**
 * Represents the optimization for your itinerary.
 */
public class ItineraryFindOptimizationRouteResponse {

private int cost;
    private List<String> failed;
    private List<Path> path;
    private String startAddress;
    private String status;

    public int getCost() {
        return cost;
    }

    public List<String> getFailed() {
        return failed;
    }

    /**
     * Gets the path in the itinerary with the highest node number, skipping the first entry of the path.
     * @return latest node in path determined
     */
    public Path getLatestNodeInPath() {
        // Starts at index 1, or at -1 when the list is empty; then the loop does not run and the
        // final get throws IndexOutOfBoundsException. Example: node numbers [0, 3, 5, 2] move the
        // pick to index 1 (3 > 1), then to index 2 (5 > 3); 2 does not beat 5, so the entry with
        // node 5 is returned. Equal numbers keep the earlier entry because the test is strict.
        int latestNodeIndex = Math.min(1, path.size() - 1);
        // Seeded with 1, so only entries numbered above 1 can win. If none do, the entry at index
        // 1 comes back. With a single-entry path that only entry comes back, and a null path
        // throws on the size call.
        int latestNodeNumber = 1;

        for(int i = 1; i < path.size(); i++) {
            Path nodePath = path.get(i);
            int nodeNumber = nodePath.getNodeNumber();

            if(nodeNumber > latestNodeNumber) {
                latestNodeNumber = nodeNumber;
                latestNodeIndex = i;
            }
        }

        return path.get(latestNodeIndex);
    }

    public List<Path> getPath() {
        return path;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setCost(int _cost) {
        cost = _cost;
    }

    public void setPath(List<Path> _path) {
        this.path = _path;
    }

    public void setStartAddress() {
        this.startAddress = this.startAddress;
    }

    public void setStatus(String _status) {
        this.status = _status;
    }

    public static class Path {
        private String arrivalTime;
        private int durationMinutes;
        private String leavingTime;
        private String listingID;
        private int nodeNumber;
        /**
         * Neither ref nor durationMinutes is set by the constructor or by any setter in this
         * class, so a Path built through the constructor returns null and 0 for them.
         */
        private ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment ref;
        private int travelMinutes;
        private String visitStart;
        private int waitMinutes;

        /**
         * The argument order differs from the field declaration order: node number, travel
         * minutes, arrival time, wait minutes, visit start, leaving time, listing ID.
         */
        public Path(int _nodeNumber, int _travelMinutes, String _arrivalTime, int _waitMinutes, String _visitStart, String _leavingTime, String _listingID) {
            this.nodeNumber = _nodeNumber;
            this.travelMinutes = _travelMinutes;
            this.arrivalTime = _arrivalTime;
            this.waitMinutes = _waitMinutes;
            this.visitStart = _visitStart;
            this.leavingTime = _leavingTime;
            this.listingID = _listingID;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public int getDurationMinutes() {
            return durationMinutes;
        }

        public String getLeavingTime() {
            return leavingTime;
        }

        public String getListingID() {
            return listingID;
        }

        public int getNodeNumber() {
            return nodeNumber;
        }

        public ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment getRef() {
            return ref;
        }

        public int getTravelMinutes() {
            return travelMinutes;
        }

        public String getVisitStart() {
            return visitStart;
        }

        public int getWaitMinutes() {
            return waitMinutes;
        }

        public void setArrivalTime(String _arrivalTime) {
            this.arrivalTime = _arrivalTime;
        }

        public void setLeavingTime(String leavingTime) {
            this.leavingTime = leavingTime;
        }

        public void setNodeNumber(int _nodeNumber) {
            this.nodeNumber = _nodeNumber;
        }

        public void setTravelMinutes(int _travelMinutes) {
            this.travelMinutes = _travelMinutes;
        }

        public void setVisitStart(String _visitStart) {
            this.visitStart = _visitStart;
        }

        public void setWaitMinutes(int _waitMinutes) {
            this.waitMinutes = _waitMinutes;
        }
    }
}
