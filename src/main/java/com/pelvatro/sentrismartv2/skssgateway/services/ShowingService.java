/*
 * Declares the showing queries. One fetches reciprocity data for an agent across associations, one
 * runs a paged showing search, and one takes the same date range, filters and sort as the search
 * but no agent ids or paging.
 */
package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * List arguments go out as one repeated query parameter per element, so filters [a, b] becomes
 * filters=a&filters=b. In getShowings the two ints and six booleans are primitives, so each is
 * always sent, with the flags as true or false. A null String such as sortColumn is left out of
 * the query.
 */
public interface ShowingService {
    // Get the reciprocity associations for the provided agent.
    @GET("showings/reciprocity-data")
    Call<JsonObject> getReciprocityData(@Query("agentID") String agentID, @Query("assocIDs") ArrayList<String> associationIDs);

    // Get showings from elastic
    @GET("showings")
    Call<JsonObject> getShowings(
            @Query("agentIDs") List<String> agentIds,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("filters") List<String> filters,
            @Query("sortColumn") String sortColumn,
            @Query("pageSize") int pageSize,
            @Query("pageNumber") int pageNumber,
            @Query("includeClients") boolean includeClients,
            @Query("optimizeListingsFinder") boolean optimizeListingsFinder,
            @Query("preloadListingPhoto") boolean preloadListingPhoto,
            @Query("includeListingAttachments") boolean includeListingAttachments,
            @Query("includeShowingHubRegistrations") boolean includeShowingHubRegistrations
    );

    // Get showings dates from elastic
    @GET("showings/dates")
    Call<JsonObject> getShowingsOnDate(
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("filters") List<String> filters,
            @Query("sortColumn") String sortColumn
    );
}
