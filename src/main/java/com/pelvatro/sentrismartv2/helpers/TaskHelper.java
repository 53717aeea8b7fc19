/*
 * Turns a parsed API reply into exactly one callback on a TaskHelperInterface, or none in one
 * case. deliverResponse runs for a 200 whose ResponseText reads Success. onError runs for other
 * codes, a null or codeless reply, or any exception. onPostExecute first copies statusCode and
 * message into ResponseCode and ResponseText and writes debug logs.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public  class TaskHelper
{
	public static void onPostExecute(JSONObject responseJson, final TaskHelperInterface taskHelperInterface) {

		// This changes the caller's JSONObject. A statusCode that is not an int is skipped
		// silently and can leave ResponseCode unset, which sends the reply to the "error" branch.
		if (responseJson != null && responseJson.has("statusCode")) {
			try {
				responseJson.put("ResponseCode", responseJson.getInt("statusCode"));
			} catch (JSONException e) {
			}
		}

		if (responseJson != null && responseJson.has("message")) {
			try {
				responseJson.put("ResponseText", responseJson.getString("message"));
			} catch (JSONException e) {
			}
		}

		try {
			if (responseJson != null && responseJson.has("ResponseCode"))  {
				if (responseJson.getInt("ResponseCode") == 200) {
					// A 200 whose text is not Success, ignoring case, calls neither callback. A
					// missing ResponseText throws and ends in onError.
					if (responseJson.getString("ResponseText").equalsIgnoreCase("Success")) {
						taskHelperInterface.deliverResponse();
					}
				} else {

					String errText = responseJson.getString("ResponseText");
					AppData.debuglog("Unexpected API response: " + errText);

					taskHelperInterface.onError(new Throwable(errText));

				}
			} else {

				AppData.debuglog("Unexpected API response");
				taskHelperInterface.onError(new Throwable("error"));
				return;

			}
		} catch (Exception e) {

			// This also catches a JSONException thrown by deliverResponse, so a failing delivery
			// is reported through onError.
			LogHelper.logExceptionEventAnalytics(e, "TaskHelper", false);
			AppData.debuglog("Unexpected API response exception: " + e.getMessage());
			taskHelperInterface.onError(new Throwable(e.getMessage()));
		}
	}

	/**
	 * Same dispatch as onPostExecute, but without copying keys or writing debug logs, so only
	 * ResponseCode and ResponseText count.
	 */
	public static void onPostExecuteRetry(JSONObject responseJson, final TaskHelperInterface taskHelperInterface) {
		try {
			if (responseJson != null && responseJson.has("ResponseCode"))  {
				if (responseJson.getInt("ResponseCode") == 200) {
					if (responseJson.getString("ResponseText").equalsIgnoreCase("Success")) {
						taskHelperInterface.deliverResponse();
					}
				} else {

					String errText = responseJson.getString("ResponseText");
					taskHelperInterface.onError(new Throwable(errText));

				}
			} else {

				taskHelperInterface.onError(new Throwable("error"));
				return;

			}
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, "TaskHelper", true);
			taskHelperInterface.onError(new Throwable(e.getMessage()));
		}
	}

	public interface TaskHelperInterface
	{
		void deliverResponse() throws JSONException;

		void onError(Throwable error);
	}

}
