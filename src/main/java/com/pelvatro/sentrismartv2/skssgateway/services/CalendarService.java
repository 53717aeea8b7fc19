package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.PUT;

import com.google.gson.JsonObject;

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
