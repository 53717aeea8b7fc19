/*
 * Sends a free-text address string as the input query parameter of GET google-places.
 */
package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

import retrofit2.Call;

public interface GoogleService {
    // Search Places
    @GET("google-places")
    Call<JsonObject> searchPlaces(@Query("input") String addressString);
}
