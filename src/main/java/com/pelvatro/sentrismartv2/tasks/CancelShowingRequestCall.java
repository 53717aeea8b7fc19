/*
 * Cancels a showing request and reports the result to an ApiResponse listener. The appointment ID
 * comes either from an attached ShowingsRecord or from the first execute argument, with optional
 * reason and additionalText. doInBackground posts these with the shared API parameters and nests
 * the processed reply under "jsonResults"; on failure it returns a "Service Unavailable" reply.
 * TaskHelper then routes the reply to one of two callbacks, which wrap success in an
 * AppointmentAction when a record is present.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CancelShowingRequestCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag carried in each ApiResponseModel this task delivers.
     */
    public static final String CANCEL_SHOWING_REQUEST = "CancelShowingRequestCall";
    /**
     * When left null, the appointment ID must be passed as the first string to the task, or
     * strings[0] fails.
     */
    public ShowingsRecord showingsRecord = null;
    public String reason;
    public String additionalText;

    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String... strings)
    {
        JSONObject jsonobject = null;

        //create the list of parameters to pass in with the API call
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        
        if(showingsRecord == null)
        	nameValuePairs.add(new Pair<>("appointmentID", strings[0]));
        else {
        	nameValuePairs.add(new Pair<>("appointmentID", showingsRecord.getAppointment().getAppointmentID()));
        }

        // Empty or null reason and text are left out of the request entirely rather than sent
        // blank.
        if(reason != null && !reason.isEmpty()){
            nameValuePairs.add(new Pair<>("reason", this.reason));
        }

        if(additionalText != null && !additionalText.isEmpty()){
            nameValuePairs.add(new Pair<>("additionalText", this.additionalText));
        }

        try
        {
            Api api = new Api(AppData.getActivity(),"APIURLCancelShowingRequest", nameValuePairs, true, false);
            jsonobject=api.post();
            jsonobject.putOpt("jsonResults",api.processAPIResponse(jsonobject));
        }
        catch(Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
            try{
                jsonobject = new JSONObject();
                // Replaces the reply so the post-execute step always receives an object carrying a
                // ResponseText.
                jsonobject.put("ResponseText","Service Unavailable");
            }catch (Exception e2){
                LogHelper.logExceptionEventAnalytics(e2,this.getClass().getSimpleName(),false);
                AppData.debuglog("Error handling API: " + e.getMessage());
            }
        }

        return jsonobject;
    }
    @Override
    protected void onPostExecute(JSONObject jsonObject) {
    	// TaskHelper inspects the reply and calls back one of the two methods below.
    	TaskHelper.onPostExecute(jsonObject, new TaskHelper.TaskHelperInterface() {
			@Override
			public void deliverResponse() {
				if(showingsRecord != null){
					// The record is wrapped with the "cancel" action and its own showing-agent
					// flag so the listener can update that record; without a record the model
					// carries null.
					AppointmentAction appointmentActionItem = new AppointmentAction(showingsRecord, "cancel", showingsRecord.getIsShowingAgent());
					listener.deliverResponse(new ApiResponseModel(CANCEL_SHOWING_REQUEST, appointmentActionItem));
				}else
					listener.deliverResponse(new ApiResponseModel(CANCEL_SHOWING_REQUEST, null));
			}
			@Override
			public void onError(Throwable error) {
				// A null error skips logging but is still forwarded to the listener.
				if(error != null)
					LogHelper.logExceptionEventAnalytics(new Exception(error), getClass().getName(), false);
				listener.onError(error);
			}
		});
    }

    public CancelShowingRequestCall(ApiResponse listener) {
        this.listener = listener;
    }
    
    /**
     * Returns this so setup can be chained onto the constructor; reason and additionalText keep
     * any earlier values.
     */
    public CancelShowingRequestCall initialize(ShowingsRecord showingsRecord){
    	this.showingsRecord = showingsRecord;
    	return this;
    }

    /**
     * Passing null or empty reason or text keeps those parameters out of the request.
     */
    public CancelShowingRequestCall initialize(ShowingsRecord showingsRecord, String reason, String additionalText){
        this.showingsRecord = showingsRecord;
        this.reason = reason;
        this.additionalText = additionalText;
        return this;
    }
}
