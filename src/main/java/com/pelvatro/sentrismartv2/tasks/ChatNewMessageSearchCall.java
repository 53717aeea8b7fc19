/*
 * Searches agent listings for a new chat message and turns the reply into ChatDMRecord rows.
 * initialize may add a search term to nameValuePairs, and doInBackground appends the shared API
 * parameters to the same list and posts it. onPostExecute hands the reply to TaskHelper with a
 * callback that flattens the results array and delivers it to apiResponse, tagged with
 * CHAT_NEW_MESSAGE_SEARCH. The list is never cleared, so initialize belongs before execution, and
 * each run adds its parameters again.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ChatDMRecord;
import com.pelvatro.sentrismartv2.adapters.ChatNewMessageListingRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This task will get agent listings based on search
 */
public class ChatNewMessageSearchCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag placed on the ApiResponseModel from this task so a shared ApiResponse listener can tell
     * which call answered.
     */
    public static String CHAT_NEW_MESSAGE_SEARCH = "ChatNewMessageSearchCall";

    private final ApiResponse apiResponse;
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String... posts) {
        this.nameValuePairs.addAll(AppData.getAPIParameters());
        final Api api = new Api(AppData.getActivity(), "APIChatDMSearchAgentListings", nameValuePairs, true, false);
        JSONObject object = api.post();
        try {
            // The processed reply is stored under jsonResults on the same object. If processing
            // throws, the exception is only logged and the raw posted object is returned.
            object.putOpt("jsonResults", api.processAPIResponse(object));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog(e.toString());
        }
        return object;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a results key this callback delivers nothing, so the listener is not
                // called at all.
                if (result.has("results")) {
                    JSONArray resultsJSON = result.getJSONArray("results");
                    ArrayList<ChatDMRecord> chatDMRecordList = new ArrayList<>();

                    for (int i = 0; i < resultsJSON.length(); i++) {
                        JSONObject resultJSONObject = resultsJSON.getJSONObject(i);
                        AppData.debuglog(resultJSONObject.toString());
                        // Agent entries carry a listings array, and each listing becomes its own
                        // record. That record repeats the agent's firstName, lastName, avatarUrl
                        // and agentId and sets the last flag to true, so an agent with three
                        // listings yields three records.
                        if (resultJSONObject.has("listings")) {
                            // getString throws JSONException when a field is missing, which leaves
                            // deliverResponse before any record list is delivered.
                            String userFirstName = resultJSONObject.getString("firstName");
                            String userLastName = resultJSONObject.getString("lastName");
                            String avatarUrl = resultJSONObject.getString("avatarUrl");
                            String userProviderId = resultJSONObject.getString("agentId");

                            JSONArray listingsJSON = resultJSONObject.getJSONArray("listings");
                            for (int j = 0; j < listingsJSON.length(); j++) {
                                JSONObject listing = listingsJSON.getJSONObject(j);
                                ChatNewMessageListingRecord listingRecord = ModelMapperHelper.match(listing, ChatNewMessageListingRecord.class);
                                ChatDMRecord record = new ChatDMRecord(userFirstName, userLastName, avatarUrl, userProviderId, listingRecord, true);
                                chatDMRecordList.add(record);
                            }
                        }

                        // Single listings has 'address' in result object
                        if (resultJSONObject.has("address")) {
                            // A single-listing entry is mapped as a whole and named from its
                            // listingAgent fields, with listingImage used as the avatar and the
                            // last flag set to false. The two checks are independent, so an entry
                            // with both listings and address adds records from both branches.
                            String userFirstName = resultJSONObject.getString("listingAgentFirstName");
                            String userLastName = resultJSONObject.getString("listingAgentLastName");
                            String avatarUrl = resultJSONObject.getString("listingImage");
                            String userProviderId = resultJSONObject.getString("listingAgentId");

                            ChatNewMessageListingRecord listingRecord = ModelMapperHelper.match(resultJSONObject, ChatNewMessageListingRecord.class);
                            ChatDMRecord record = new ChatDMRecord(userFirstName, userLastName, avatarUrl, userProviderId, listingRecord, false);
                            chatDMRecordList.add(record);
                        }
                    }

                    // Records are delivered in response order, with an entry's agent listings
                    // before its single listing. An empty results array delivers an empty list.
                    apiResponse.deliverResponse(new ApiResponseModel(CHAT_NEW_MESSAGE_SEARCH, chatDMRecordList));
                }
            }

            @Override
            public void onError(Throwable ex) {
                apiResponse.onError(ex);
            }
        });
    }

    public ChatNewMessageSearchCall(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    public ChatNewMessageSearchCall initialize(String search) {
        // An empty search sends no search parameter at all. A null search throws here, so callers
        // pass an empty string for no filter.
        if(!search.equals(""))
            this.nameValuePairs.add(new Pair<>("search", search));
        return this;
    }
}
