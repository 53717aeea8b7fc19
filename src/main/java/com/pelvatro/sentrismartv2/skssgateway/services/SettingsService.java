package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * With Retrofit, a list query parameter is sent as one repeated assocIDs key per element.
 */
public interface SettingsService {
    // Get whether a buyer agreement is required for the associations
    @GET("settings/buyeragreementrequired")
    Call<JsonObject> getBuyerAgreementRequired(@Query("assocIDs") ArrayList<String> associationIds);
}
