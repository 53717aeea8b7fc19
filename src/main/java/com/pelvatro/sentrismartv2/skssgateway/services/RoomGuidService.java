/*
 * Declares the room guide endpoints. A guide is created or updated with a RoomGuideRequest body,
 * listed by numeric listing, listing and agent ids, fetched as a QR code, and deleted by
 * roomGuideID and agentID. A FileUpload can be posted to the attachments urls endpoint.
 */
package com.pelvatro.sentrismartv2.skssgateway.services;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import com.pelvatro.sentrismartv2.data.request.FileUpload;
import com.pelvatro.sentrismartv2.data.request.RoomGuideRequest;

import com.google.gson.JsonObject;

import java.math.BigInteger;

import retrofit2.Call;

/**
 * createRoomGuide and updateRoomGuide share the room-guides path, and only POST versus PUT tells
 * them apart. The roomListID argument of deleteRoomList is sent as roomGuideID, and a null
 * BigInteger numericListingId is left out of the query.
 */
public interface RoomGuidService {

    // Manage Room Guide
    @POST("room-guides")
    Call<JsonObject> createRoomGuide(@Body RoomGuideRequest payload);

    // Manage Room Guide
    @GET("room-guides")
    Call<JsonObject> getAddedRoomList(@Query("numericListingID")BigInteger numericListingId, @Query("listingID") String listingId, @Query("agentID") String agentId);

    // Manage Room Guide
    @PUT("room-guides")
    Call<JsonObject> updateRoomGuide(@Body RoomGuideRequest payload);

    // Manage Room Guide
    @GET("room-guides/{id}/qrcode")
    Call<JsonObject> getRoomGuideQRCode(@Path("id") String id);

    // Manage Room Guide
    @DELETE("room-guides")
    Call<JsonObject> deleteRoomList(@Query("roomGuideID")String roomListID, @Query("agentID") String agentId);

    // Manage Room Guide
    @POST("room-guides/attachments/urls")
    Call<JsonObject> roomListUrl(@Body FileUpload payload);
}
