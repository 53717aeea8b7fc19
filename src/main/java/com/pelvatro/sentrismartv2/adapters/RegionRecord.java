/*
 * Holds one region's name and id as public fields set once by the constructor.
 */
package com.pelvatro.sentrismartv2.adapters;

//A POJO (Plain Old Java Object) class for holding one region row

public class RegionRecord {
    public String regionName;
    public String regionID;

    public RegionRecord(String id, String regionName) {
        this.regionID = id;
        this.regionName = regionName;
    }
}
