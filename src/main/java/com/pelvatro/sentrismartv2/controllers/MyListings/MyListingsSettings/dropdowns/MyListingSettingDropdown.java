/*
 * Contract for one listing-settings section: populate binds and fills its views from a layout,
 * while getDropdown, getDropdownTitle and onExpand let the owner show and drive it.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.content.Context;
import android.view.View;

import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public interface MyListingSettingDropdown {
    public MyListingsSummaryDropdown getDropdown();
    public String getDropdownTitle();
    public void onExpand();
    public void populate(Context context, View view);
}
