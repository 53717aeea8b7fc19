/*
 * Declares the listing-related endpoints: lockbox status, showings and showing history, listing
 * search and detail, attachments, offers and their emails, and showing-hub restrictions. Each
 * method returns a Retrofit Call of Gson JsonObject, so callers read the fields themselves and
 * must execute or enqueue the Call to send it. Attachment work is spread over several endpoints. A
 * map body is posted to listings/attachments/urls, a JsonObject is posted to listings/attachments
 * to create the record, and a map body is sent with PUT to update it. Deletion goes through DELETE
 * with numericListingID and attachmentID query parameters, while the attachment listing takes
 * listingID.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Several methods share one endpoint and differ only in what they send. getListingsFromElastic and
 * getListingsFromElasticUsingChiclet both call GET listings/elastic, updateOffer and
 * updateOfferStatus both PUT offers/{id}, and emailOfferLinkWithoutId is emailOfferLink without
 * the agentID parameter. List arguments such as listingIds or attachmentIDs go out as one repeated
 * parameter per element, so attachmentIDs [a, b] becomes attachmentIDs=a&attachmentIDs=b. A null
 * in the boxed excludeDeletedListings is left out, while primitive booleans, ints and doubles are
 * always sent. getAppointmentDetail fixes sortColumn=datetime and sortDirection=desc inside its
 * path string.
 */
public interface ListingService {
    // Get Lockbox Status
    @GET("lockbox-install")
    Call<JsonObject> getLockboxInstall(@Query("numericListingId") String listingID);

    // Get Listing Appointments
    @GET("showings/get-listing-showings/{listingID}")
    Call<JsonObject> getListingAppointments(@Path("listingID") String listingID);

    // Get Appointment Details
    @GET("showings/get-showing-history/{appointmentID}?sortColumn=datetime&sortDirection=desc")
    Call<JsonObject> getAppointmentDetail(@Path("appointmentID") String appointmentID);

    // Get additional listing info
    @GET("listings/{listingID}")
    Call<JsonObject> getAdditionalListingInfo(@Path("listingID") String listingID);

    // Get my listings
    @GET("listings/elasticAgent")
    Call<JsonObject> getMyListings(
            @Query("search") String search,
            @Query("archivedListings") boolean archivedListings,
            @Query("pageSize") int pageSize);

    // Get Listings From Elastic
    @GET("listings/elastic")
    Call<JsonObject> getListingsFromElastic(
            @Query("listingIds") ArrayList<String> listingIds,
            @Query("search") String searchQuery,
            @Query("excludeDeletedListings") Boolean excludeDeletedListings,
            @Query("excludeSchedulingData") boolean excludeSchedulingData,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    // Get Listings From Elastic by MLS number
    @GET("listings/elastic")
    Call<JsonObject> getListingsFromElasticUsingChiclet(@Query("mlsNumber") String mlsNumber);

    // Get Nearby Listings From Elastic
    @GET("listings/elastic/distance")
    Call<JsonObject> getNearByListingsElastic(
            @Query("longitude") double longitude,
            @Query("latitude") double latitude
    );

    // Get Attachments for Listing ID
    @GET("listings/attachments")
    Call<JsonObject> getAttachmentsForListingId(@Query("listingID") String listingID);

    // Get the pre-signed urls for an attachment
    @POST("listings/attachments/urls")
    Call<JsonObject> getAttachmentPreSignedUrls(@Body HashMap<String,Object> bodyData);

    // Create an attachment
    @POST("listings/attachments")
    Call<JsonObject> uploadAttachmentToDatabase(@Body JsonObject requestObject);

    // Update an attachment
    @PUT("listings/attachments")
    Call<JsonObject> updateAttachment(@Body HashMap<String,Object> bodyData);

    // Delete an attachment
    @DELETE("listings/attachments")
    Call<JsonObject> deleteAttachment(@Query("numericListingID") String numericListingID, @Query("attachmentID") String attachmentID);

    // Get Listing Offers
    @GET("offers")
    Call<JsonObject> getListingOffers(@Query("listingID") String listingID);

    // Get Showing Hub Restrictions
    @GET("showing-hub/restrictions")
    Call<JsonObject> getShowingHubRestrictions(
            @Query("registrationID") String registrationID,
            @Query("date") String date);

    // Email Itinerary
    @POST("showings/email/itinerary")
    Call<JsonObject> emailItinerary(@Body JsonObject body);

    // Create offer
    @POST("offers")
    Call<JsonObject> createOffer(@Body JsonObject postBody);

    // Update offer.
    @PUT("offers/{id}")
    Call<JsonObject> updateOffer(@Path("id") String id, @Body JsonObject postBody);

    // Update offer status
    @PUT("offers/{id}")
    Call<JsonObject> updateOfferStatus(@Path("id") String id, @Body JsonObject postBody);

    // Delete offer.
    @DELETE("offers")
    Call<JsonObject> deleteOffer(@Query("offerID") String offerID);

    // Delete offer attachments
    @DELETE("offers/attachments")
    Call<JsonObject> deleteOfferAttachment(@Query("attachmentIDs") List<String> attachmentIDs);

    // Get Offer Export
    @GET("offers/exportOffers")
    Call<JsonObject> getOfferExport(@Query("listingID") String listingID);

    // Email Offer Summary
    @POST("offers/email")
    Call<JsonObject> emailOfferSummary(@Body JsonObject postBody);

    // Email Offer Link
    @GET("offers/email/submitofferlink")
    Call<JsonObject> emailOfferLink(
            @Query("listingID") String listingID,
            @Query("emailAddress") String emailAddress,
            @Query("recipientName") String recipientName,
            @Query("agentID") String agentID);

    // Email Offer Link without an agent id
    @GET("offers/email/submitofferlink")
    Call<JsonObject> emailOfferLinkWithoutId(
            @Query("listingID") String listingID,
            @Query("emailAddress") String emailAddress,
            @Query("recipientName") String recipientName);
}
