/*
 * Posts an updated appointment, including three note fields, and reports success through the
 * generic ApiResponse listener tagged UPDATE_APPOINTMENTV2. initialize() fills nameValuePairs,
 * then doInBackground adds the common API parameters and posts. A failed post becomes a result
 * with ResponseText "Service Unavailable". onPostExecute hands the result to
 * TaskHelper.onPostExecute with a callback. The callback's deliverResponse notifies the listener
 * only when ResponseText is "Success", and its onError forwards the throwable.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAppointmentV2Call extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Identifies this call in the ApiResponseModel passed to the listener on success.
     */
    public static final String UPDATE_APPOINTMENTV2 = "UpdateAppointmentV2Call";
    private final ApiResponse listener;
    /**
     * The note type strings matched in initialize(); notes of any other type are ignored.
     */
    private static final String NOTE_TYPE_TO_CLIENT = "toClient";
    private static final String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
    private static final String NOTE_TYPE_MY_NOTES = "myNotes";

    /**
     * Filled by initialize() and then by doInBackground; running a reused instance again would
     * append every key a second time.
     */
    private final List<Pair<String,String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String... args) {
        nameValuePairs.addAll(AppData.getAPIParameters());

        JSONObject output = null;

        try {
            Api api = new Api(AppData.getActivity(), "APIURLUpdateAgentAppointments", nameValuePairs,true,false);
            //Post to the server
            output = api.post();

            //Process response
            JSONObject jsonResults = api.processAPIResponse(output);
            output.putOpt("jsonResults",jsonResults);
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            //Build JSON Object
            try {
                // Gives onPostExecute a non-null result whose ResponseText is not "Success", so
                // deliverResponse does not notify the listener.
                output = new JSONObject();
                output.put("ResponseText", "Service Unavailable");
            }catch(Exception i){
                LogHelper.logExceptionEventAnalytics(i,getClass().getSimpleName(),true);
            }
        }

        return output;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Any other ResponseText, e.g. "Conflict", makes deliverResponse return without
                // calling the listener.
                if (result.getString("ResponseText").equals("Success")) {
                    listener.deliverResponse(new ApiResponseModel(UPDATE_APPOINTMENTV2, null));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    public UpdateAppointmentV2Call(ApiResponse listener) {
        this.listener = listener;
    }

    public UpdateAppointmentV2Call initialize(String listingid,
                                            String showingagentid,
                                            String listingagentid,
                                            String appointmentdatetime,
                                            String duration,
                                            String showingtype,
                                            String appointmentid,
                                            String clientid,
                                            String virtualShowing,
                                              List<Notes> notesList){

        nameValuePairs.add(new Pair<>("listingid", listingid));
        nameValuePairs.add(new Pair<>("showingagentid", showingagentid));
        nameValuePairs.add(new Pair<>("listingagentid", listingagentid));
        nameValuePairs.add(new Pair<>("appointmentdatetime", appointmentdatetime));
        nameValuePairs.add(new Pair<>("duration", duration));
        nameValuePairs.add(new Pair<>("showingtype", showingtype));
        nameValuePairs.add(new Pair<>("appointmentid", appointmentid));
        // clientid is left out entirely when null or empty, while the note fields below are always
        // sent, as "" when there is no note of that type.
        if(clientid != null && !clientid.isEmpty()){
            nameValuePairs.add(new Pair<>("clientid", clientid));
        }
        String notesToClient = "";
        String notesToListingAgent = "";
        String myNotes = "";
        if(notesList != null && !notesList.isEmpty()){
            // If several notes share a type, the last one wins; e.g. two toClient notes send only
            // the second one's text.
            for(Notes notes : notesList){
                switch(notes.getNoteType()){
                    case NOTE_TYPE_TO_CLIENT:
                        notesToClient = notes.getNote();
                        break;

                    case NOTE_TYPE_TO_LISTING_AGENT:
                        notesToListingAgent = notes.getNote();
                        break;

                    case NOTE_TYPE_MY_NOTES:
                        myNotes = notes.getNote();
                        break;
                }
            }
        }
        nameValuePairs.add(new Pair<>("mynotes",myNotes));
        nameValuePairs.add(new Pair<>("notestolistingagent", notesToListingAgent));
        nameValuePairs.add(new Pair<>("notestoclient", notesToClient));
        nameValuePairs.add(new Pair<>("virtualshowing", virtualShowing));

        return this;
    }
}
