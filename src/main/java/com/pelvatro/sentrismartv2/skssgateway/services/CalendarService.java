package com.pelvatro.sentrismartv2.skssgateway.services;

import R7.Body;
import R7.GET;
import R7.Path;
import R7.PUT;

import f5.JsonObject;

import retrofit2.Call;

/**
 * Calendar sync endpoints; the GET takes no agent parameter, so the server works out the agent
 * from the request itself.
 */
public interface CalendarService {
    // Get the calendar sync data for the agent
    @GET("calendars/getcalendarforagent")
    Call<JsonObject> getCalendarSyncFilter();

    // Update the calendar sync data
    @PUT("calendars/{id}")
    Call<JsonObject> updateCalendarSyncFilter(@Path("id") String id, @Body JsonObject payload);
}
