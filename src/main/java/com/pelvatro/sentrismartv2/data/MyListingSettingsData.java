package com.pelvatro.sentrismartv2.data;

import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;

/**
 * Process-wide holder for the listing settings response; the value lives in a static field, so
 * every caller shares one instance until it is replaced.
 */
public class MyListingSettingsData {
    //region Variables
    private static MyListingsSettingsResponse settings;
    //endregion

    //region Getters
    //Getter for MyListingsSettingsResponse object
    public static MyListingsSettingsResponse getSettings() {return settings; }
    //endregion

    //region Setters
    //Setter for MyListingsSettingsResponse object
    public static void setSettings(MyListingsSettingsResponse settings) {MyListingSettingsData.settings = settings;}
    //endregion
}
