/*
 * Declares a single GET endpoint whose JSON reply comes back as a raw JsonObject.
 */
package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.GET;

import com.google.gson.JsonObject;

import retrofit2.Call;

public interface IntegrationsService {
    // Get RPR Token
    @GET("integrations/rpr/token")
    Call<JsonObject> getRPRToken();
}
