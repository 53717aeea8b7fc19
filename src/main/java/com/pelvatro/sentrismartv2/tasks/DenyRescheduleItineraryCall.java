/*
 * Declines a rescheduled itinerary identified by an appointment id and turns the server's answer
 * into a message dialog plus a RescheduleItineraryResponse callback. The id is set through
 * initialize or setAppointmentID before execute; doInBackground posts it with the shared API
 * parameters and attaches processed results under jsonResults. onPostExecute checks, in order, a
 * cancontinue flag in those results, the ResponseText values Success, Conflict and Service
 * Unavailable, a not-cancelable text, then ResponseCode 500 and 422, and otherwise shows the raw
 * ResponseText.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.RescheduleItineraryResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DenyRescheduleItineraryCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

		private final RescheduleItineraryResponse listener;
		/**
		 * Stays null until initialize or setAppointmentID runs; doInBackground reads it when
		 * building the appointmentID pair.
		 */
		private String sAppointmentID = null;
        private ShowingsRecord showingsRecord;

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject returnObj = null;
			List<Pair<String,String>> nameValuePairs;

			// Pass in data for api call
			nameValuePairs = new ArrayList<>();
			nameValuePairs.addAll(AppData.getAPIParameters());
			nameValuePairs.add(new Pair<>("appointmentID",sAppointmentID));

			try {
				Api api = new Api(AppData.getActivity(), "APIURLDeclineRescheduleItinerary", nameValuePairs, Boolean.TRUE, Boolean.FALSE);
				returnObj = api.post();
				JSONObject jResults = api.processAPIResponse(returnObj);
				returnObj.putOpt("jsonResults", jResults);
			} catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                try {
                    returnObj = new JSONObject();
                    returnObj.put("ResponseText", "Service Unavailable");
                }catch(Exception ex) {
                    LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
                    // The debug line reports the message of the original exception e, not of ex.
                    AppData.debuglog("Error handling API: " + e.getMessage());
                }
			}

			return returnObj;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			try {
				// An empty object stands in when there are no processed results, so the
				// cancontinue check below finds nothing and the ResponseText branches decide.
				JSONObject jResults = new JSONObject();
				if (result.has("jsonResults")) {
					jResults = result.getJSONObject("jsonResults");
				}

				// Checked before ResponseText, so a server veto wins even over a Success reply;
				// this branch shows the title, message and link it finds, each left empty when
				// missing or blank, and makes no listener call.
				if (jResults.has("cancontinue") && jResults.getString("cancontinue").equals("false")) {
					String initMessage = "", messageURL = "", title = "";
					if (jResults.has("initmessage") && !jResults.getString("initmessage").equals("")) {
						initMessage = jResults.getString("initmessage");
					}
					if (jResults.has("messageurl") && !jResults.getString("messageurl").equals("")) {
						messageURL = jResults.getString("messageurl");
					}
					if (jResults.has("title") && !jResults.getString("title").equals("")) {
						title = jResults.getString("title");
					}

					ClientScheduleCancelConfirm.showServerMessage(title, initMessage, messageURL, "false");

				} else if (result.getString("ResponseText").equals("Success")) {

				    // These address parts come from the top-level reply, not from jsonResults; a
				    // missing key stays an empty string before the SentriSmart helpers join the
				    // parts.
				    String address = "";
				    String addressl2 = "";
				    String city = "";
				    String state = "";
				    String zip = "";
				    String startTime = "";

				    if (result.has("address")) address = result.getString("address");
				    if (result.has("addressl2")) addressl2 = result.getString("addressl2");
				    if (result.has("city")) city = result.getString("city");
				    if (result.has("state")) state = result.getString("state");
				    if (result.has("zip")) zip = result.getString("zip");
				    if (result.has("starttime")) startTime = result.getString("starttime");

                    String additional = SentriSmart.buildAddtionalAddress(city, state, zip);
                    String formattedAddress = SentriSmart.buildAddress(address, addressl2, additional);

					// The only branch that calls the listener with false as its first argument;
					// every failure branch below passes true, false and two empty strings.
					listener.RescheduleItineraryResponse(false, false, formattedAddress, startTime);

				}else if (result.getString("ResponseText").equals("Conflict")) {
					// A Conflict reply records App Event SE-80024 and shows that key's localized
					// title and text.
					AppData.storeAppEvent(null, "SE-80024", this.getClass().getName());
					String message = AppData.getLanguageText("SE-80024");
					String title = AppData.getTitle("SE-80024");
					ClientScheduleCancelConfirm.showServerMessage(title, message, "", "false");
					listener.RescheduleItineraryResponse(true, false, "", "");
				} else if (result.getString("ResponseText").equals("Service Unavailable")) {
					ClientScheduleCancelConfirm.showServerMessage("", "", "", "false");
					listener.RescheduleItineraryResponse(true, false, "", "");
				} else if (result.getString("ResponseText").contains(AppData.getLanguageText("apptnotcancelable"))) {
					ClientScheduleCancelConfirm.showServerMessage("", AppData.getLanguageText("aptnotcancelablemsg"), "", "true");
					listener.RescheduleItineraryResponse(true, false, "", "");
				} else if (result.has("ResponseCode") && result.getString("ResponseCode").equals("500")) {
                    ClientScheduleCancelConfirm.showServerMessage("", AppData.getLanguageText("denyitin500message"), "", "false");
                    listener.RescheduleItineraryResponse(true, false, "", "");
                } else if (result.has("ResponseCode") && result.getString("ResponseCode").equals("422")) {
                    ClientScheduleCancelConfirm.showServerMessage("", AppData.getLanguageText("denyitin422message"), "", "false");
                    listener.RescheduleItineraryResponse(true, false, "", "");
				}else {
					// Any reply not matched above shows the server's own ResponseText as the
					// dialog message.
					ClientScheduleCancelConfirm.showServerMessage("", result.getString("ResponseText"), "", "false");
					listener.RescheduleItineraryResponse(true, false, "", "");
				}

			} catch (Exception e) {
                // A reply without ResponseText makes getString throw into this catch, which only
                // logs, so no dialog and no listener callback follow.
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
				AppData.debuglog(e.getMessage());

			}
		}

		public DenyRescheduleItineraryCall(RescheduleItineraryResponse listener) {
			this.listener = listener;
		}

		/**
		 * Returns this so it can be chained before execute; setAppointmentID sets the same field
		 * without chaining.
		 */
		public DenyRescheduleItineraryCall initialize(String itineraryID) {
		    sAppointmentID = itineraryID;
            return this;
        }

        public void setAppointmentID(String appointmentID) {
            sAppointmentID = appointmentID;
        }
}
