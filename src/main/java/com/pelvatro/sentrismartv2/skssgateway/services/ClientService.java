/*
 * Declares the client list endpoints, with and without a search term.
 */
package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Both methods call GET clients, and a null search value is left out of the query.
 */
public interface ClientService {

    // Get Clients
    @GET("clients")
    Call<JsonObject> getClients();

    // Get Clients - Search
    @GET("clients")
    Call<JsonObject> getClientsSearch(@Query("search") String search);

}
