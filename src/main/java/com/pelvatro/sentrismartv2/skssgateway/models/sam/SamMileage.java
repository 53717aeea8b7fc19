/*
 * Carries one mileage entry between Gson and the app: the agent, the appointment's UTC start and
 * end as strings, the start and end addresses with a start location type, and the distance in
 * Miles. Every value comes in through the constructor, and afterwards only the two addresses can
 * be replaced.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.sam;

import com.google.gson.annotations.SerializedName;

public class SamMileage {

    @SerializedName("AgentID")
    private String agentId;
    @SerializedName("EndLocationAddress")
    private String endLocation;
    @SerializedName("UTCAppointmentEnd")
    private String endDate;
    @SerializedName("ID")
    private String id;
    @SerializedName("Miles")
    private double mileageNumber;
    @SerializedName("StartLocationAddress")
    private String startLocation;
    @SerializedName("UTCAppointmentStart")
    private String startDate;
    @SerializedName("StartLocationType")
    private String startLocationType;

    /**
     * Seven of the eight arguments are Strings taken by position, so every call must keep the
     * order id, start date, end date, start address, end address, miles, agent, start location
     * type.
     */
    public SamMileage(String id, String startDate, String endDate, String startLocation, String endLocation, double mileageNumber, String agentId, String startLocationType) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.mileageNumber = mileageNumber;
        this.agentId = agentId;
        this.startLocationType = startLocationType;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getId() {
        return id;
    }

    public double getMileageNumber() {
        return mileageNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getStartLocationType() {
        return startLocationType;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }
}
