/*
 * Holds the current appointments as one static JSONArray and reads single fields from an
 * appointment JSONObject as strings. Every field reader follows one pattern: fetch the key with
 * getString, turn the text "null" into "", and on a missing key log the JSONException and return
 * "". Callers therefore never get null or an exception from the readers. An empty result can mean
 * a missing key, a JSON null or a real empty value.
 */
package com.pelvatro.sentrismartv2.data;

import com.pelvatro.sentrismartv2.log.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentData {

    /**
     * Static and null until setAppointmentsList is called. The array passed in is kept by
     * reference, so later changes to it show here.
     */
    private static JSONArray appointments;

    public AppointmentData() {
    }

    // GETTER / SETTER
    public static JSONArray getAppointmentsList() {
        // While nothing is stored, returns a fresh empty array that is not kept; items added to it
        // are lost, and the next call returns another empty array.
        JSONArray newAppts = new JSONArray();
        if (appointments != null){
            return appointments;
        } else {
            return newAppts;
        }
    }

    /**
     * Android's org.json getString turns a JSON null into the text "null" and a number into its
     * text, so 42 becomes "42". That is why each reader compares against "null". A stored string
     * "null" is also mapped to "".
     */
    public static String returnAppointmentAddress(JSONObject jsonAppt){
        String resultAddress = "";
        try {
            resultAddress = jsonAppt.getString("address");
            if (resultAddress.equals("null")) {resultAddress = "";}

        } catch (JSONException exc) {
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultAddress = "";
        }
        return resultAddress;
    }

    public static String returnAppointmentAgentEmail(JSONObject jsonAppt){
        String resultEmail = "";
        try{
            // A present but JSON-null apptagentemail gives "" here, the same as a missing key,
            // except that a missing key is also logged.
            resultEmail = jsonAppt.getString("apptagentemail");
            if (resultEmail.equals("null")) {resultEmail = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc, "AppointmentData",true);
            resultEmail = "";
        }
        return resultEmail;
    }

    public static String returnAppointmentAgentID(JSONObject jsonAppt){
        String resultID = "";
        try{
            resultID = jsonAppt.getString("apptagentid");
            if (resultID.equals("null")) {resultID = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultID = "";
        }
        return resultID;
    }

    public static String returnAppointmentAgentName(JSONObject jsonAppt){
        String resultName = "";
        try{
            resultName = jsonAppt.getString("apptagentname");
            if (resultName.equals("null")) {resultName = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultName = "";
        }
        return resultName;
    }

    public static String returnAppointmentAgentPhone(JSONObject jsonAppt){

        String resultPhone = "";
        try{
            resultPhone = jsonAppt.getString("apptagentmobile");
            if (resultPhone.equals("null")) {resultPhone = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultPhone = "";
        }
        return resultPhone;
    }

    public static String returnAppointmentAgentType(JSONObject jsonAppt){

        String resultType = "";
        try{
            resultType = jsonAppt.getString("apptagenttype");
            if (resultType.equals("null")) {resultType = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultType = "";
        }
        return resultType;
    }

    public static String returnAppointmentAppID(JSONObject jsonAppt){

        String resultAppID = "";
        try{
            // The app ID is returned as text even when the JSON holds a number.
            resultAppID = jsonAppt.getString("apptappid");
            if (resultAppID.equals("null")) {resultAppID = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultAppID = "";
        }
        return resultAppID;
    }

    public static String returnAppointmentCreatedDate(JSONObject jsonAppt){
        String resultCreated = "";
        try{
            // Returned as the raw text from the JSON, with no date parsing or format check.
            resultCreated = jsonAppt.getString("apptcreated");
            if (resultCreated.equals("null")) {resultCreated = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultCreated = "";
        }

        return resultCreated;
    }

    /**
     * Generic form of the other readers: the caller supplies the key, so
     * returnAppointmentData(appt, "state") gives the same result as returnAppointmentState(appt).
     */
    public static String returnAppointmentData(JSONObject jsonAppt, String data){
        String resultResult = "";
        try{
            resultResult = jsonAppt.getString(data);
            if (resultResult.equals("null")) {resultResult = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultResult = "";
        }
        return resultResult;
    }

    /**
     * Returned as raw text; nothing here compares it with the start time.
     */
    public static String returnAppointmentEndTime(JSONObject jsonAppt){
        String resultResult = "";
        try{
            resultResult = jsonAppt.getString("endtime");
            if (resultResult.equals("null")) {resultResult = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultResult = "";
        }
        return resultResult;
    }

    /**
     * A numeric appointmentid such as 17 comes back as "17".
     */
    public static String returnAppointmentID(JSONObject jsonAppt){
        String resultResult = "";
        try{
            resultResult = jsonAppt.getString("appointmentid");
            if (resultResult.equals("null")) {resultResult = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultResult = "";
        }
        return resultResult;
    }

    public static String returnAppointmentListingID(JSONObject jsonAppt){
        String resultResult = "";
        try{
            resultResult = jsonAppt.getString("listingid");
            if (resultResult.equals("null")) {resultResult = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultResult = "";
        }
        return resultResult;
    }

    public static String returnAppointmentStartTime(JSONObject jsonAppt){
        String resultResult = "";
        try{
            resultResult = jsonAppt.getString("starttime");
            if (resultResult.equals("null")) {resultResult = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultResult = "";
        }
        return resultResult;
    }

    public static String returnAppointmentState(JSONObject jsonAppt){
        String resultResult = "";
        try{
            resultResult = jsonAppt.getString("state");
            if (resultResult.equals("null")) {resultResult = "";}
        } catch (JSONException exc){
            LogHelper.logExceptionEventAnalytics(exc,"AppointmentData",true);
            resultResult = "";
        }
        return resultResult;
    }

    /**
     * Replaces the array seen by every caller. Passing null makes getAppointmentsList return fresh
     * empty arrays again.
     */
    public static void setAppointmentsList(JSONArray jArr) {
        appointments = jArr;
    }
}
