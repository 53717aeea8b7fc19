/*
 * Plain holder for one region's ID, name and primary flag, plus one static RegionsAdapter shared
 * by the whole process.
 */
package com.pelvatro.sentrismartv2.data;

import com.pelvatro.sentrismartv2.adapters.RegionsAdapter;

public class RegionData {
    private String sRegionID;
    private String sName;
    private boolean bPrimary;

    /**
     * Static, so every RegionData and every caller of getRegionsList sees the same adapter. It is
     * null until setRegionsList is called.
     */
    private static RegionsAdapter listValueRegions;

    public RegionData(String sRegionID, String sName, boolean bPrimary) {
        this.sRegionID = sRegionID;
        this.sName = sName;
        this.bPrimary = bPrimary;
    }

    public static RegionsAdapter getRegionsList()
    {
        return listValueRegions;
    }

    public static void setRegionsList(RegionsAdapter listValue)
    {
        listValueRegions = listValue;
    }

    public String geRegionID() {
        return sRegionID;
    }

    public String getName() {
        return sName;
    }

    public boolean getPrimary() {
        return bPrimary;
    }

    public void setName(String name)
    {
        sName = name;
    }

    public void setPrimary(boolean isPrimary)
    {
        bPrimary = isPrimary;
    }

    public void setRegionID(String id)
    {
        sRegionID = id;
    }
}
