/*
 * Declares the Sam endpoints: settings, agent messages and their count, location updates,
 * appointment cancellation, and mileage records, reports and settings. Each returns a Call of raw
 * JsonObject, and the caller builds every JsonObject body.
 */
package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

import retrofit2.Call;

public interface SamService {
    // Get Sam Settings
    @GET("settings/sam")
    Call<JsonObject> getSAMSettings();

    // Update Sam Message
    @PUT("sam/messages/{id}")
    Call<JsonObject> readSamMessage(
            @Path("id") String messageID,
            @Body JsonObject samMessageBody);

    // Get Messages
    @GET("sam/messages/agent")
    Call<JsonObject> getMessages();

    // Get Messages Count
    @GET("sam/messages/agent/count")
    Call<JsonObject> getMessagesCount();

    // Update Location
    @POST("sam/time-to-leave/update-location-for-sam")
    Call<JsonObject> updateLocationForSam(@Body JsonObject samMessageBody);


    // Cancel Appointment
    @POST("sam/cancelappointment")
    Call<JsonObject> cancelAppointmentWithSAM(@Body JsonObject samMessageBody);

    // Get Mileages
    @GET("sam/mileages/agent")
    Call<JsonObject> getMileages(@Query("startDate") String startDate, @Query("endDate") String endDate);

    // Create Mileage Report
    @POST("sam/mileages/report")
    Call<JsonObject> createMileageReport(@Body JsonObject object);

    // Update Location
    @PUT("sam/mileages/{id}")
    Call<JsonObject> updateMileageRecordLocation(@Path("id") String mileageRecordId, @Body JsonObject samMessageBody);

    // Delete Mileage Item
    @DELETE("sam/mileages/{Id}")
    Call<JsonObject> deleteMileageItem(@Path("Id") String mileageRecordId);

    // Get Mileage Settings
    @GET("sam/mileages/settings")
    Call<JsonObject> getMileageSettings();

    /**
     * Creates mileage settings on the same path as the GET and PUT, with no id in the URL.
     */
    @POST("sam/mileages/settings")
    Call<JsonObject> createMileageSettings(@Body JsonObject samMessageBody);

    /**
     * Updates mileage settings, and only the HTTP method separates this call from
     * createMileageSettings.
     */
    @PUT("sam/mileages/settings")
    Call<JsonObject> updateMileageSettings(@Body JsonObject samMessageBody);
}
