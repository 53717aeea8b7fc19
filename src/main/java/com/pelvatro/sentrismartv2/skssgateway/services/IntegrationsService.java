package com.pelvatro.sentrismartv2.skssgateway.services;

import R7.GET;

import f5.JsonObject;

import retrofit2.Call;

/**
 * The token endpoint takes no parameters and returns its result as raw JSON.
 */
public interface IntegrationsService {
    // Get RPR Token
    @GET("integrations/rpr/token")
    Call<JsonObject> getRPRToken();
}
