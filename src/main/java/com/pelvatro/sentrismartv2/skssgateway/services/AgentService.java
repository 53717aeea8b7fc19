/*
 * Declares the agent endpoints, which Retrofit turns into HTTP requests against its base URL. Two
 * of them return RxJava Observables of typed models, which AgentPresenter subscribes to. The
 * search endpoints return Calls with raw Gson JsonObject bodies.
 */
package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSCompany;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Call;

/**
 * An Observable sends its request only when subscribed to and needs an RxJava call adapter on the
 * Retrofit instance. A Call sends nothing until execute() or enqueue() is called, and each Call
 * can run only once.
 */
public interface AgentService {
    // Get agent by id.
    @GET("agents/{agentID}")
    Observable<SKSSAgent> getAgentByID(@Path("agentID") String agentID);

    // Get agents company
    @GET("agents/{agentID}/company")
    Observable<SKSSCompany> getAgentCompany(@Path("agentID") String agentID);

    // Get agents
    @GET("agents/searchElasticAgents")
    Call<JsonObject> getAgents(@Query("search") String search, @Query("onlyShowingServiceAgents") boolean onlyShowingServiceAgents);

    // Get co-listing agents
    @GET("listings/elasticCoListingAgent")
    Call<JsonObject> getCoListingAgents(@Query("search") String search, @Query("archivedListings") boolean archivedListings, @Query("pageSize") int pageSize);

    // Get agents and clients
    @GET("agents/agentsteamclients")
    Call<JsonObject> getAgentsAndClients(@Query("search") String search);
}
