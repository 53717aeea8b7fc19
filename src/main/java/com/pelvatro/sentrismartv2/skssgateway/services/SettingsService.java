package com.pelvatro.sentrismartv2.skssgateway.services;

import R7.GET;
import R7.Query;

import f5.JsonObject;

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
