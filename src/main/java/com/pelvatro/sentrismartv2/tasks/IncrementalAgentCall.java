/*
 * Runs an incremental agent search on a background thread and turns the reply into the agent list
 * that ScheduleAppointment holds. A caller constructs it with a listener, calls initialize with
 * the listing ID and search text, and then starts the task. doInBackground empties the shared
 * list, posts the query and returns the reply with its processed body attached. onPostExecute then
 * builds a new AgentList from the reply's data array and notifies the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AgentList;
import com.pelvatro.sentrismartv2.adapters.AgentListRecord;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.IncrementalAgentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSONObject built by doInBackground is what onPostExecute receives; the String arguments
 * passed to doInBackground are not read.
 */
public class IncrementalAgentCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private static final long TYPING_DELAY = 2000;
    /**
     * Called at the end of onPostExecute unless an exception is thrown before that point.
     */
    private final IncrementalAgentResponse listener;

    private String listingID;
    private String search;
    private String assocID;

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Clearing the adapter first means a failed or empty search leaves an empty list rather
        // than the previous results.
        ScheduleAppointment.setAgentListAdapter(new AgentList());

        List<Pair<String, String>> values = new ArrayList<>();
        values.addAll(AppData.getAPIParameters());
        // A null ID becomes "" so the equals checks below cannot throw; for example, a null
        // listingID sends no listingid pair at all.
        if(assocID == null) {
            assocID = "";
        }

        if(listingID == null) {
            listingID = "";
        }

        // The search pair is always sent, while associd and listingid are added only when
        // non-empty.
        values.add(new Pair<>("search", search));

        if (assocID.equals("") == false) {
            values.add(new Pair<>("associd", assocID));
        }
        if (listingID.equals("") == false) {
            values.add(new Pair<>("listingid", listingID));
        }

        try {
            Api httpRequest = new Api(AppData.getActivity(), "APIURLIncrementalSearch", values, true, false);
            httpRequest.disableGZIP(true);

            JSONObject apiJSONResponse = httpRequest.post();

            // The processed body is stored under jsonResults, where onPostExecute looks for
            // cancontinue; ResponseText and data are read from the top level of the reply.
            apiJSONResponse.putOpt("jsonResults", httpRequest.processAPIResponse(apiJSONResponse));
            return apiJSONResponse;
        } catch (Exception ex) {
            // Any failure returns an object whose only key is ResponseText set to "Service
            // Unavailable", so onPostExecute still reaches the listener.
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);

            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("ResponseText", "Service Unavailable");

                return jsonObject;
            } catch (Exception ex2) {
                LogHelper.logExceptionEventAnalytics(ex2, getClass().getSimpleName(), true);
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(JSONObject params) {
        try {
            JSONObject jsonObject = null;
            JSONArray jsonArray;

            // Starting from an empty object keeps the has checks safe when jsonResults is absent,
            // as in the "Service Unavailable" fallback.
            jsonObject = new JSONObject();


            if (params.has("jsonResults")) {
                jsonObject = params.getJSONObject("jsonResults");
            }

            // A cancontinue value of "false" takes precedence over ResponseText, so no agents are
            // loaded in that case.
            if (jsonObject.has("cancontinue") && jsonObject.getString("cancontinue").equals("false")) {
                String initmessage = null;
                String messageurl = null;
                String title = null;

                if (jsonObject.has("initmessage") && jsonObject.getString("initmessage").equals("") == false) {
                    initmessage = jsonObject.getString("initmessage");
                }

                if (jsonObject.has("messageurl") && jsonObject.getString("messageurl").equals("") == false) {
                    messageurl = jsonObject.getString("messageurl");
                }

                if (jsonObject.has("title") && jsonObject.getString("title").equals("") == false) {
                    title = jsonObject.getString("title");
                }
            } else if (params.getString("ResponseText").equals("Success")) {
                jsonArray = new JSONArray();

                if (params.has("data")) {
                    jsonArray = params.getJSONArray("data");
                }

                // The adapter is replaced only when data has entries; an empty array keeps the
                // empty list set in doInBackground.
                if (jsonArray.length() > 0) {
                    AgentList agents = new AgentList();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        AgentListRecord agentRecord = new AgentListRecord();
                        String agentID = null;
                        if (jsonArray.getJSONObject(i).has("agentid")) {
                            agentID = jsonArray.getJSONObject(i).getString("agentid");
                        }

                        // Entries with a missing or empty agentid are skipped, and so are entries
                        // with an empty agentname; for example, {"agentid":"7","agentname":""} is
                        // dropped.
                        if (agentID != null && agentID.equals("") == false) {
                            agentRecord.setId(agentID);

                            String agentName = "";
                            String email = "";
                            String company = "";
                            if (jsonArray.getJSONObject(i).has("agentname")) {
                                agentName = jsonArray.getJSONObject(i).getString("agentname");
                            }

                            if (agentName.equals("") == false) {
                                agentRecord.setName(agentName);

                                if (jsonArray.getJSONObject(i).has("email")) {
                                    email = jsonArray.getJSONObject(i).getString("email");
                                }

                                // Email and company default to "" when their keys are missing,
                                // unlike ID and name, which decide whether the record is kept.
                                agentRecord.setEmail(email);

                                if (jsonArray.getJSONObject(i).has("companyname")) {
                                    company = jsonArray.getJSONObject(i).getString("companyname");
                                }

                                agentRecord.setCompany(company);

                                agents.add(agentRecord);
                            }
                        }
                    }
                    ScheduleAppointment.setAgentListAdapter(agents);
                }
            } else if (params.getString("ResponseText").equals("Conflict")){
                //Conflict
            } else if (params.getString("ResponseText").equals("Service Unavailable")) {
                //Do Nothing
            }

            // This runs for every ResponseText branch, so the listener is notified even when no
            // agents were loaded.
            listener.IncrementalAgentResponse();
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
        }
    }

    public IncrementalAgentCall(IncrementalAgentResponse listener)
    {
        this.listener = listener;
    }

    /**
     * Returns this so the call can be chained onto construction before the task is started.
     */
    public IncrementalAgentCall initialize(String listingID, String search) {
        this.listingID = listingID;
        this.search = search;

        return this;
    }
}
