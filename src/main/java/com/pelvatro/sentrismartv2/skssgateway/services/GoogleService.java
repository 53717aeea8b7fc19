package com.pelvatro.sentrismartv2.skssgateway.services;

import R7.GET;
import R7.Query;

import f5.JsonObject;

import retrofit2.Call;

/**
 * Address text is sent to the server's google-places path as the input parameter.
 */
public interface GoogleService {
    // Search Places
    @GET("google-places")
    Call<JsonObject> searchPlaces(@Query("input") String addressString);
}
