/*
 * Wraps every HTTP POST the app makes to its backend and applies the side effects of each reply. A
 * caller builds an Api with a logical endpoint name and a mutable parameter list, then calls post
 * or uploadFile. The endpoint name is resolved to a path, and the static base URL is chosen from
 * test settings, a user override or the failover list. Static state shared by all instances holds
 * that base URL, the failover URLs already tried and an offline window. The caller then usually
 * passes the reply to processAPIResponse, which stores dozens of server flags and returns a small
 * message object that decides whether the flow can continue.
 */
package com.pelvatro.sentrismartv2.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.AbaoApptRecord;
import com.pelvatro.sentrismartv2.adapters.Gen4ATM;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.data.AbaoApptData;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ApptMACsData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.data.FirmwareUpdateStatusData;
import com.pelvatro.sentrismartv2.data.Gen4CredentialsData;
import com.pelvatro.sentrismartv2.data.LBCredentialsData;
import com.pelvatro.sentrismartv2.data.LBCustomData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.data.LanguageData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.data.OfflineData;
import com.pelvatro.sentrismartv2.data.OfflineMACRegions;
import com.pelvatro.sentrismartv2.data.RecalibrationCredentialsData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.data.RolesData;
import com.pelvatro.sentrismartv2.data.SetClockData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.helpers.FirmwareUpdateStatus;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.StoreAndForwardService;
import com.pelvatro.sentrismartv2.tasks.DownloadFirmwareCall;
import com.pelvatro.sentrismartv2.tasks.FetchUnsentMessagesCall;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each instance carries one endpoint, one parameter list and one OkHttp client, while base URL,
 * failover and offline state are static and so shared by every instance. A failover started by one
 * call therefore changes where every later call goes. A call moves from post or uploadFile through
 * getAPIParameters and the request, then on to failover or store-and-forward when the network
 * fails. processAPIResponse is separate and works on any reply, including the synthetic one built
 * here when no server answers.
 */
public class Api {

    /**
     * Set to true when a chain of failovers ends in a timeout and set to false after any completed
     * exchange. While the wait period feature is on, getUsingOfflineMode recomputes it from
     * offlineUntil on every read, so the stored value only decides anything while that feature is
     * off.
     */
    private static boolean usingOfflineMode = false;
    /**
     * End of the offline window: the current time plus the server-provided wait period in seconds.
     * It stays null until the first qualifying timeout, and getUsingOfflineMode treats null as not
     * offline.
     */
    private static LocalDateTime offlineUntil;

    /**
     * The three timeouts are computed once, when the class is loaded, from the threshold in
     * seconds: a threshold of 15 gives 15000 ms for each. Because they are static final, a new
     * offlinemodetimeoutthreshold saved later by processAPIResponse does not change them within
     * the same process.
     */
    public static final Integer SK_HTTP_CONNECT_TIMEOUT = AppData.getOfflineModeTimeoutThreshold() * 1000;
    public static final Integer SK_HTTP_WRITE_TIMEOUT = AppData.getOfflineModeTimeoutThreshold() * 1000;
    public static final Integer SK_HTTP_READ_TIMEOUT = AppData.getOfflineModeTimeoutThreshold() * 1000;

    // Array to control failovers. Once a failover URL has been used, it is saved. If the failover list from the server is the same as
    // the failover list used (which would mean all failovers are being used), all failovers are assumed unavailable, so the API will
    // not retry the request.
    private static JSONArray usedFailoverUrls = new JSONArray();
    /**
     * Serves as the Context for the LoggedOut broadcast. It is also handed to DeviceData when
     * processAPIResponse records whether the server connection failed.
     */
    private Activity activity;
    /**
     * The endpoint path is resolved once, in the constructor, and appended to the base URL on
     * every attempt. A defaulturls update saved later therefore reaches only instances built after
     * it.
     */
    private String sUrl;
    /**
     * The logical endpoint key, used for the analytics event and for the path lookup.
     * storeAndForward queues this key, not the full URL, so a queued call does not depend on the
     * base URL that was in use when it failed.
     */
    private String sUrlName;
    /**
     * This is the caller's own list, and it is changed in place: getAPIParameters adds the
     * standard device parameters to it, and storeAndForward saves its text form. The list must
     * support add and set, so a fixed-size list such as one from Arrays.asList would throw on the
     * first merge.
     */
    private List<Pair<String, String>> aParams;
    /**
     * When true, a call that reaches no server is saved to the store-and-forward table before the
     * synthetic Service Unavailable reply is returned. This happens both inside an open offline
     * window and after every failover has been used.
     */
    private Boolean bStoreAndForward;
    /**
     * Built once per instance with OkHttp's own retry on connection failure turned off. Any
     * further attempt therefore comes only from the failover logic in postRequest and uploadFile.
     */
    private OkHttpClient client;
    /**
     * Off by default. disableGZIP turns it on, and only postRequest reads it.
     */
    private Boolean bDisabledGZIP = false;
    /**
     * A one-shot request for the full localization data. getAPIParameters adds
     * alllocalizationdata=1 and resets this to false in the same call, so it affects only the next
     * request built by this instance.
     */
    public Boolean bForceLanguageUpdate = false;
    /**
     * The construction time in milliseconds, printed in both the request log and the response log
     * so the two entries of one call can be matched.
     */
    private final long time;

    /**
     * A plain form post whose reply body is parsed as JSON; the same as post(false).
     */
    public JSONObject post() {
        return this.post(false);
    }

    // Performs the base setup for each api call and passes off to the request function
    public JSONObject post(boolean bDownloadFile) {
        // The standard parameters are merged into aParams before the form is built, so the body
        // carries the caller's values together with the device and session context.
        FormBody.Builder requestBuilder = new FormBody.Builder();
        getAPIParameters();
        // A null pair, or a pair with a null key or value, is left out of the body rather than
        // sent as an empty field. A caller can therefore put a possibly null value in the list
        // without checking it first.
        for (Pair param : aParams) {
            if (param != null && param.first != null && param.second != null) {
                requestBuilder.add(param.first.toString(), param.second.toString());
            }
        }
        // With bDownloadFile true, the reply comes back as raw bytes under the key firmware
        // instead of being parsed as JSON.
        return postRequest(requestBuilder.build(), bDownloadFile);
    }

    /**
     * bSetTimeout chooses between the offline-threshold timeouts and no timeout at all. The
     * analytics event is logged once per construction, so failover retries inside postRequest,
     * which reuse this instance, are not counted again.
     */
    public Api(Activity activity, String sUrlName, List<Pair<String, String>> aParams, Boolean bSetTimeout, Boolean bStoreAndForward) {
        // The same timestamp is reused for every log line this instance writes, including the ones
        // from failover retries.
        time = System.currentTimeMillis();
        this.activity = activity;
        this.sUrlName = sUrlName;
        this.sUrl = Api.getDefaultUrls(sUrlName);
        this.aParams = aParams;
        this.bStoreAndForward = bStoreAndForward;
        LogHelper.logWebServiceAnalytics(sUrlName);
        // With bSetTimeout set, a server that does not answer within the threshold raises an
        // exception. That exception is what leads postRequest into failover and, when the message
        // is timeout, into the offline window.
        if (bSetTimeout) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(SK_HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(SK_HTTP_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(SK_HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
        } else {
            // In OkHttp a timeout of zero means no limit, so these calls wait for as long as the
            // connection stays open and can only fail by some other error.
            client = new OkHttpClient.Builder()
                    .connectTimeout(0, TimeUnit.MILLISECONDS)
                    .writeTimeout(0, TimeUnit.MILLISECONDS)
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
        }
    }

    /**
     * Sends an implicit broadcast with the action LoggedOut and the given text under the extra
     * Message, through this instance's activity.
     */
    private void broadcastLoggedOut(String sMessage) {
        Intent intent = new Intent("LoggedOut");
        intent.putExtra("Message", sMessage);
        activity.sendBroadcast(intent);
    }

    /**
     * A value in shared preferences wins over the built-in table. An empty stored value falls back
     * to getIncludedUrls and writes that result back, so later lookups find it in preferences. A
     * path the server sends in defaulturls therefore replaces the built-in one for every Api
     * constructed with that name afterwards.
     */
    public static String getDefaultUrls(String sName) {
        String sRV = AppData.getSharedPref(sName, "");
        if (sRV.equals("")) {
            sRV = getIncludedUrls(sName);
            AppData.setSharedPref(sName, sRV);
        }
        return sRV;
    }

    /**
     * Reads the failover list the server last sent, as stored JSON text. Missing or malformed text
     * fails to parse, is logged, and yields an empty array, which postRequest treats as having no
     * failovers.
     */
    public static JSONArray getFailOverUrls() {
        JSONArray aUrls = new JSONArray();
        String sUrls = AppData.getSharedPref("failoverurls", "");
        try {
            aUrls = new JSONArray(sUrls);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "Api", true);
        }
        // Boolean.valueOf is true only for the text true in any letter case, so a missing bTest
        // property counts as false. In a test or UAT build the list is always empty, so failover
        // never runs there.
        Boolean bTest = Boolean.valueOf(AppData.assetPropertiesGetProperty("bTest"));
        if (bTest || AppData.isUAT()) aUrls = new JSONArray();
        return aUrls;
    }

    /**
     * The built-in endpoint table, rebuilt on every call; a name that is not in it returns null.
     * Several names share one path: APIURLAssignToProperty, APIURLRemoveFromProperty and
     * APIURLAssignLockbox all post to the same modifylisting path.
     */
    private static String getIncludedUrls(String sName) {
        Map<String, String> map = new HashMap<String, String>();
        // APIURLBase is the only entry read from the bundled asset properties, and it holds a base
        // address rather than a path. getBaseUrl reads the same property directly.
        map.put("APIURLBase", AppData.assetPropertiesGetProperty("APIURLBase"));
        map.put("APIURLAgentSafety", "api/agentsafety/updatesafetysetting");
        map.put("APIURLAgentSafetyAlert", "api/agentsafety/sendalert");
        map.put("APIURLAccessibleLBInfo", "api/user/accessiblelbinfo");
        map.put("APIURLAccessRequest", "api/lb/mobileaccessrequestv2");
        map.put("APIURLAssignToProperty", "api/listing/modifylisting");
        // APIURLBackgroundRenewal and APIURLInitialize resolve to the same initialize path.
        map.put("APIURLBackgroundRenewal", "api/auth/mobiledeviceinitialize");
        map.put("APIURLCBSCodeRequest", "api/lb/cbscodeforskre");
        map.put("APIURLChangePassword", "api/auth/changepassword");
        map.put("APIURLChangePIN", "api/auth/changepin");
        map.put("APIURLCompleteLBInstallation", "api/lb/completeinstallation");
        map.put("APIURLConfirmCare", "api/lb/confirmcare");
        map.put("APIURLCreateAppointment", "api/listing/setappointment");
        map.put("APIURLDemoMode", "api/user/demomode");
        map.put("APIURLDownloadFirmware", "api/lb/downloadfirmware");
        // APIURLFetchUnsentMessages and APIURLGetMessageData resolve to the same message-data
        // path.
        map.put("APIURLFetchUnsentMessages", "api/msgcenter/getmessagedata");
        map.put("APIURLGetFlexCode", "api/flexcodes/flexcode");
        map.put("APIURLFindPositionAuth", "api2/lb/findpositionauth");
        map.put("APIURLForgotPassword", "lbs/fp");
        map.put("APIURLGetBLEUpdates", "api/lb/getbleupdates");
        map.put("APIURLGetClockMac", "api/lb/lbrtctime");
        map.put("APIURLGetGeoLockbox", "api/lb/getgeolockboxes");
        map.put("APIURLGetLockboxes", "api/lb/listv2");
        map.put("APIURLGetRoomGuideStatusListing", "api/listings/roomguidestatus");
        map.put("APIURLGetLockboxInfo", "api/lb/getlockboxinfo");
        map.put("APIURLGetLockboxStatus", "api/lb/getlockboxstatus");
        map.put("APIURLGetMessageData", "api/msgcenter/getmessagedata");
        map.put("APIURLGetMyProperties", "api/listing/retrievelistingdata");
        map.put("APIURLGetOneDayCode", "api/onedaycodes/onedayv3");
        map.put("APIURLGetOneDayCodeList", "api/onedaycodes/lockboxlist");
        map.put("APIURLGetSentriConnectUsers", "api/lb/getsentriconnectusers");
        map.put("APIURLInitialize", "api/auth/mobiledeviceinitialize");
        map.put("APIURLIncrementalSearch", "api/agent/incrementalsearch");
        map.put("APIURLLBSettings", "api/lb/settings");
        map.put("APIURLMessageCenterResolveMsg", "lbs/msgcenter/resolvemsg");
        map.put("APIURLMissingKey", "api/lb/missingkey");
        map.put("APIURLMobileDeviceWebSession", "api/auth/mobiledevicewebsession");
        map.put("APIURLMsgCenterDeliveryPrefs", "api/msgcenter/msgcenterdeliveryprefs");
        map.put("APIURLNotes", "api/user/notes");
        map.put("APIURLPatientCodes", "api/lb/getpatientcodes");
        map.put("APIURLPatientInformation", "api/lb/getpatientinfo");
        map.put("APIURLPatientNotifications", "api/patient/patientnotifications");
        map.put("APIURLPreregister", "api/user/preregisterdevice");
        map.put("APIURLRegister", "api/user/registerdevice");
        map.put("APIURLResetPassword", "api/auth/resetpassword");
        map.put("APIURLRescheduleItinerary", "api/showings/rescheduleitinerary");
        map.put("APIURLRemoveFromProperty", "api/listing/modifylisting");
        map.put("APIURLResetSettings", "api/lb/resetsettings");
        map.put("APIURLSendPINResetCode", "api/user/sendpinresetcode");
        map.put("APIURLShackleRequest", "api/lb/mobileshacklerequest");
        map.put("APIURLStatus", "api/agentsafety/status");
        map.put("APIURLUnregister", "api/user/unregisterdevice");
        map.put("APIURLUpdateFirmwareStatus", "api/lb/updatelbfirmwarestatus");
        map.put("APIURLUpdateLBInfo", "api/lb/updatelbinfo");
        map.put("APIURLUpdateLBInfoGen4", "api/lb/updatelbinfov3");
        map.put("APIURLUpdateMessageStatus", "api/msgcenter/updatemsgstatus");
        map.put("APIURLUpdateNotificationToken", "api/auth/updatenotificationtoken");
        map.put("APIURLUploadAppEvent", "api/info/uploadappevent");
        map.put("APIURLUploadDebugLog", "api/info/uploaddebuglog");
        map.put("APIURLUploadDTDiag", "api/lb/updatelbdiag");
        map.put("APIURLUploadEventLog", "api/lb/uploadeventlog");
        map.put("APIURLUploadEventLogV2", "api/lb/uploadeventlogv2");
        map.put("APIURLUpdateLocationForSAM", "api/showings/updatelocationforsam");
        map.put("APIURLViewAccessLog", "api/lb/logv2");
        map.put("APIURLAutoAssignLB", "api/listing/autoassign");
        map.put("APIURLMobileDeviceToken", "api/auth/mobiledevicetoken");
        map.put("APIURLUploadUserAppSettings", "api/user/userappsettings");
        map.put("APIURLUploadPhoto", "api/user/updateaccountphoto");
        map.put("APIURLUpdateAccountInfo", "api/user/updateaccountinfov2");
        map.put("APIURLUpdateAccountInfoV3", "api/user/updateaccountinfov3");
        map.put("APIURLUpdateAgentSettings", "api/agent/updateagentsettings");
        map.put("APIURLBluCodeDenyAccess", "api/lb/blucodedenyaccess");
        map.put("APIURLBluCodeRevokeAccess", "api/lb/blucoderevokeaccess");
        map.put("APIURLBluCodeGrantAccess", "api/lb/blucodegrantaccess");
        map.put("APIURLBluCodePreauthorization", "api/lb/blucodepreauthorization");
        map.put("APIURLBluCodePreauthorizationV2", "api/lb/blucodepreauthorizationv2");
        map.put("APIURLOneDayShackleRequest", "api/onedaycodes/mobileshackle");
        map.put("APIURLViewMyAccesses", "api/accesslog/myaccesses");
        map.put("APIURLGetBLEUpdates", "api/lb/getbleupdates");
        map.put("APIURLViewClients", "api/client/myclients");
        map.put("APIURLRetrievePropertyAccessSettings", "api/listing/retrievepropertysettingsdata");
        map.put("APIURLGetAgentAppointments", "api/agent/getappointments");
        map.put("APIURLGetAgentAppointments1DC", "api/agent/getappointmentmaccodes");
        map.put("APIURLGetAgentOfficeMembers", "api/agent/getagentofficemembers");
        map.put("APIURLCancelAgentAppointments", "api/agent/cancelappointment");
        map.put("APIURLUpdateAgentAppointments", "api/showings/editappointment");
        map.put("APIURLGetAppointmentTypes", "api/appointment/appointmenttypes");
        map.put("APIURLGetAppointmentTypesMySchedule", "api/appointment/appointmenttypesv1");
        map.put("APIURLGetListingATM", "api/listing/getlistingatm");
        map.put("APIURLGetListingAgentFromLBSN", "api/lb/retrievelistingagent");
        map.put("APIURLSetGen4Owner", "api/lb/setgen4owner");
        map.put("APIURLEndOfShowing", "api/accesslog/endofshowing");
        map.put("APIURLGetShowingsForDate", "api/showings/getshowingsfordate");
        map.put("APIURLGetShowingsForDateRange", "api/showings/getshowingsfordaterange");
        map.put("APIURLScheduleShowing", "api/showings/requestsingleshowing");
        map.put("APIURLGetPropertyList", "api/listings/getpropertylist");
        map.put("APIURLGetClientList", "api/clients/getclientlist");
        map.put("APIURLGetShowingAgentList", "api/showings/getavailableshowingagents");
        map.put("APIURLApproveTeamMemberRequest", "api/user/acceptteammember");
        map.put("APIURLDenyTeamMemberRequest", "api/user/declineteamrequest");
        map.put("APIURLConfirmShowing", "api/showings/confirmshowing");
        map.put("APIURLDeclineShowing", "api/showings/declineshowing");
        map.put("APIURLConfirmRescheduleItinerary", "api/showings/confirmrescheduleitinerary");
        map.put("APIURLDeclineRescheduleItinerary", "api/showings/rejectrescheduleitinerary");
        map.put("APIURLResendShowingRequest", "api/showings/resendshowingrequest");
        map.put("APIURLCancelShowingRequest", "api/showings/cancelshowingrequest");
        map.put("APIURLGetFeedbackForMyListings", "api/feedback/getfeedbackformylistings");
        map.put("APIURLGetFeedbackForMyShowings", "api/feedback/getfeedbackformyshowings");
        map.put("APIURLGetFeedbackById", "api/feedback/getfeedbackbyid");
        map.put("APIURLGetFeedbackForMyListing", "api/feedback/getfeedbackformylisting");
        map.put("APIURLSubmitFeedback", "api/feedback/submitfeedback");
        map.put("APIURLGetClients", "api/clients/getclients");
        map.put("APIURLUpdateClient", "api/clients/updateclient");
        map.put("APIURLGetClientProperties", "api/clients/getclientproperties");
        map.put("APIURLArchiveClientProperty", "api/clients/archivepropertiesforclient");
        map.put("APIURLSearchProperties", "api/listings/searchproperties");
        map.put("APIURLFindSuggestedRoute", "api/showings/findsuggestedroute");
        map.put("APIURLGetClientAppointments", "api/clients/getclientappointments");
        map.put("APIURLRequestMultipleShowings", "api/showings/requestmultipleshowings");
        map.put("APIURLAddClient", "api/clients/addclient");
        map.put("APIURLSetClientPhoto", "api/clients/saveclientphoto");
        map.put("APIURLSendFeedbackToClient", "api/feedback/sendfeedbacktoclient");
        map.put("APIURLAddPropertyForClient", "api/clients/addclientproperty");
        map.put("APIURLGetClientActivity", "api/clients/clientactivity");
        map.put("APIURLGetClientFeedback", "api/clients/clientfeedback");
        map.put("APIURLArchiveProperty", "api/clients/archivepropertiesforclient");
        map.put("APIURLUnarchiveProperty","api/clients/unarchivepropertiesforclient");
        map.put("APIURLLinkClients", "api/clients/linkclients");
        map.put("APIURLUnlinkClient", "api/clients/unlinkclient");
        map.put("APIURLGetClientById", "api/clients/getclient");
        map.put("APIURLGetFeedbackConfiguration", "api/feedback/getfeedbackconfiguration");
        map.put("APIURLSetFeedbackConfiguration", "api/feedback/setfeedbackconfiguration");
        map.put("APIURLGetMyListingsSummary", "api/listings/mylistingssummary");
        map.put("APIURLGetMyListingsSettings", "api/listings/getlistingsettings");
        map.put("APIURLUpdateMyListingsSettings", "api/listings/setlistingsettings");
        map.put("APIURLGetShowingRules", "api/listings/getshowingrules");
        map.put("APIURLAddShowingRule", "api/listings/addshowingrule");
        map.put("APIURLDeleteShowingRule", "api/listings/deleteshowingrule");
        map.put("APIURLGetNewListingOptions", "api/listings/getnewlistingoptions");
        map.put("APIURLAddNewListing", "api/listings/addlisting");
        map.put("APIURLGetMyListingsListing", "api/listings/getlisting");
        map.put("APIURLEditListing", "api/listings/editlisting");
        map.put("APIURLDeleteListing", "api/listings/deletelisting");
        map.put("APIURLAssignLockbox", "api/listing/modifylisting");
        map.put("APIURLAddSKSSContact", "api/listings/addcontact");
        map.put("APIURLDeleteSKSSContact", "api/listings/deletecontact");
        map.put("APIURLUpdateSKSSContact", "api/listings/updatecontact");
        map.put("APIURLGetCancellationReasons", "api/showings/cancelationreasons");
        map.put("APIURLGetAppointment", "api/showings/getshowingbyid");
        map.put("APIURLGetAppointmentRoute", "api/appointment/getappointmentroute");
        map.put("APIURLGetSchedulingConflictsOnDate", "api/showings/getschedulingconflictsondate");
        map.put("APIURLGetShowingSettingsForListingAndAgent", "api/showings/getshowingsettingsforlistingandagent");
        map.put("APIURLSecurityQuestionRequest", "api/user/getsecurityquestionslist");
        map.put("APIURLGetSelectedSecurityQuestions", "api/user/getsecurityquestions");
        map.put("APIURLVerifyCell", "api/user/verifyphone");
        map.put("APIURLSendEmailVerification", "api/user/sendemailverification");
        map.put("APIURLSendPhoneVerification", "api/user/sendphoneverification");
        map.put("APIURLSaveSecurityQuestions", "api/user/savesecurityquestions");
        map.put("APIURLLinkAccount", "api/user/linkaccount");
        map.put("APIURLGetLinkedAccount", "api/user/getlinkedaccounts");
        map.put("APIURLSwitchAccount", "api/user/accountswitch");
        map.put("APIChatSearchListings", "api/chat/searchlistings");
        map.put("APIChatListAgent", "api/chat/listagents");
        map.put("APIChatDMSearchAgentListings", "api/chat/searchagents");
        map.put("CheckForReciprocalAgent", "api/showings/checkforreciprocalagent");
        map.put("APIChatMultipleListings", "api/chat/getmultiplelistings");
        map.put("APIChatMultipleAgents", "api/chat/getmultipleagents");
        map.put("APIChatRenewJwt", "api/auth/getfirebaseauthtoken");
        map.put("APISaveOfflineMACCodes", "api/lb/mobileaccessusedoffline");
        map.put("APIURLGetNylasUrl", "api/showings/getnylasurl");
        map.put("APIURLVerifyNylasCode", "api/showings/verifynylascode");
        map.put("APIURLStopNylasSync", "api/showings/deleteaccount");
        map.put("APIURLSKSSGatewayToken", "api/auth/getsksstoken");
        map.put("APIGetListOfItineraries", "api/itineraries/getlistofitineraries");
        map.put("APIURLGetItineraryAvailableTimeForListing", "api/listings/getavailabletimeforlisting");
        map.put("APIURLGetItineraryAvailableTimeForListings", "api/listings/getavailabletimeforlistings");
        map.put("APIURLFindOptimizedRoute", "api/itineraries/findoptimizedroute");
        map.put("APIURLUpdateRoute", "api/itineraries/updateitinerary");
        map.put("APIUpdateItineraryRoute", "api/itineraries/updateitinerary");
        map.put("APIGetLockboxPermission", "api/lb/getlockboxpermissions");
        map.put("APIURLGetMobileMacToken", "api/auth/getmobilemactoken");
        map.put("APIURLGetScheduleLink", "api/showings/getschedulelink");
        map.put("APIURLDeleteScheduleLink", "api/showings/deleteschedulelink");
        map.put("APIURLCompleteLockboxInstall", "api/lb/completelockboxinstall");
        map.put("APIURLLockboxAccessedBLE", "api/lb/lockboxaccessedble");
        map.put("APIURLGetNotificationRecipients", "api/listings/getnotificationrecipients");
        map.put("APIURLSendNotification", "api/listings/sendnotification");
        return map.get(sName);
    }

    /**
     * The user-chosen server address. Empty means there is no override, and getBaseUrl also
     * ignores a value equal to the bundled base address.
     */
    public static String getOverridBaseUrl() {
        return AppData.getSharedPref("OverrideBaseUrl", "");
    }

    /**
     * Returns the shared array itself, not a copy. addUsedFailoverUrl swaps in a new array instead
     * of appending to this one, so a reference taken here keeps its old contents.
     */
    public static JSONArray getUsedFailoverUrls() {
        return usedFailoverUrls;
    }

    /**
     * While the wait period feature is on, the answer is recomputed from the clock: true while
     * offlineUntil is still in the future, and false once it has passed or was never set. While
     * the feature is off, it returns whatever setUsingOfflineMode stored last.
     */
    public static boolean getUsingOfflineMode() {
        if (AppData.getEnableOfflineModeWaitPeriod()) {
            LocalDateTime ldtCurrent = LocalDateTime.now();
            if (offlineUntil != null && offlineUntil.isAfter(ldtCurrent)) {
                usingOfflineMode = true;
            } else {
                usingOfflineMode = false;
            }
        }
        return usingOfflineMode;
    }

    // Logs param names for the API call for troubleshooting
    private void logApiParams() {
        // Only parameter names reach the debug log; each value is written as ***. The full URL
        // comes from getBaseUrl, so logging also re-runs that method's side effects, including the
        // server notification toggle.
        StringBuilder sbApiLog = new StringBuilder();
        sbApiLog.append("API Call\n");
        sbApiLog.append("URL: " + getBaseUrl() + sUrl + "\n");
        sbApiLog.append("Time: " + time + "\n");
        sbApiLog.append("Params: " + "\n");
        for (Pair param : aParams) {
            if (param != null && param.first != null && param.second != null) {
                sbApiLog.append("\t");
                sbApiLog.append(param.first.toString());
                sbApiLog.append(":");
                sbApiLog.append("***");
                sbApiLog.append("\n");
            }
        }
        AppData.debuglog(sbApiLog.toString());
    }

    // Performs the API Request and performs general processing if the response is successful
    private JSONObject postRequest(FormBody aReqBody, boolean bDownloadFile) {
        // Starts empty. It is returned unchanged when the reply body cannot be parsed, or when the
        // failover scan ends without finding a URL to retry.
        JSONObject jsonRV = new JSONObject();

        // Inside an open offline window no request is made at all. The call is queued if
        // store-and-forward was asked for, and a synthetic reply is returned. Its cancontinue of
        // true lets processAPIResponse continue the flow as if the server had allowed it.
        if (AppData.getEnableOfflineModeWaitPeriod() && getUsingOfflineMode()) {
            if (bStoreAndForward) {
                storeAndForward();
            }
            // This has the same three keys as the reply built after the failovers run out, so
            // callers see one shape whenever the service is unavailable.
            JSONObject jsonError = new JSONObject();
            try {
                jsonError.put("ResponseText", "Service Unavailable");
                jsonError.put("messageurl", "");
                jsonError.put("cancontinue", true);
            } catch (JSONException e) {
                AppData.debuglog("Error during offline wait period: " + e.getMessage());
            }
            return jsonError;
        }

        // if bDisabledGZIP flag is set, add the appropriate Accept-Encoding parameter in the request header to specify that gzip is not used
        Request request = new Request.Builder().url(getBaseUrl() + sUrl).post(aReqBody).build();
        // Setting Accept-Encoding to identity by hand asks the server for an uncompressed body,
        // and OkHttp does not then decompress on its own. The request is rebuilt rather than
        // changed because OkHttp requests are immutable.
        if (bDisabledGZIP) {
            request = new Request.Builder().url(getBaseUrl() + sUrl).addHeader("Accept-Encoding", "identity").post(aReqBody).build();
        }

        // Logged before each attempt, so a failover retry writes a second entry that shows the new
        // base URL.
        logApiParams();
        Exception eCall;
        try {
            // The call runs through the Firebase Performance wrapper for OkHttp, which records
            // timing for it. The HTTP status is never checked: any completed exchange counts as
            // reaching the server, and only an exception leads to failover.
            Response httpCall = FirebasePerfOkHttpClient.execute((client.newCall(request)));
            // A completed exchange clears the offline flag. offlineUntil is not touched, but this
            // point is only reached when the window is closed or the wait period feature is off.
            setUsingOfflineMode(false);
            if (bDownloadFile) {
                // The whole body is read into memory as a byte array and stored under firmware
                // without any JSON parsing. The response is closed before returning.
                jsonRV.put("firmware", httpCall.body().bytes());
                httpCall.close();
                return jsonRV;
            }
            // The body is read in full before the response is closed, because its stream cannot be
            // read after the close.
            String sAPIData = httpCall.body().string();
            httpCall.close();
            try {
                // A body that is not a JSON object, such as an HTML error page, is logged raw and
                // turned into the empty result. processAPIResponse then sees no keys at all.
                return new JSONObject(sAPIData);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                AppData.debuglog("Raw response: " + sAPIData);
                return jsonRV;
            }
        } catch (Exception e1) {
            // The exception is kept so the failover section below can log it and read its message.
            eCall = e1;
        }

        // The call failed, so try the failover urls
        LogHelper.logExceptionEventAnalytics(eCall, getClass().getSimpleName(), false);
        // The exception message is also used below to decide whether the offline window opens.
        AppData.debuglog("API call exception: " + eCall.getMessage());
        // Both arrays are read fresh on every attempt, so a recursive retry sees the URL that the
        // previous attempt added to the used list.
        JSONArray aFailOverUrls = getFailOverUrls();
        JSONArray aUsedFailoverUrls = getUsedFailoverUrls();
        try {
            // Failover runs only when the server supplied a list and its JSON text differs from
            // the used list. Untried URLs are appended in list order, so from an empty start the
            // two texts become identical once every URL has been tried, and the else branch runs.
            if (aFailOverUrls.length() != 0 && !aFailOverUrls.toString().equals(aUsedFailoverUrls.toString())) {
                // The first URL not yet in the used list is recorded, made the shared base URL and
                // retried by recursion. Each step adds one URL, so the recursion is at most as
                // deep as the list is long. If every entry is already used but the two texts still
                // differ, for example because the order differs, the loop ends and the empty
                // result is returned without a retry.
                for (int iFailOverUrlCount = 0; iFailOverUrlCount < aFailOverUrls.length(); iFailOverUrlCount++) {
                    String sFailoverUrl = aFailOverUrls.getString(iFailOverUrlCount);
                    boolean bUsed = false;
                    for (int iUsedUrlsCount = 0; iUsedUrlsCount < aUsedFailoverUrls.length(); iUsedUrlsCount++) {
                        if (aUsedFailoverUrls.getString(iUsedUrlsCount).equals(sFailoverUrl)) {
                            bUsed = true;
                            break;
                        }
                    }
                    if (!bUsed) {
                        addUsedFailoverUrl(sFailoverUrl);
                        // setBaseUrl changes the static base URL, so later calls from every
                        // instance keep using this failover until something else sets the field.
                        setBaseUrl(sFailoverUrl);
                        AppData.debuglog("Attempting failover to " + sFailoverUrl);
                        //reattempt the call with this next failover url
                        return postRequest(aReqBody, bDownloadFile);
                    }
                }

            } else {
                // All failovers (if any) have been attempted
                AppData.debuglog("Attemped all failovers, unavailable");
                // This has the same shape as the offline-window reply. processAPIResponse reads
                // its boolean cancontinue as the text true.
                jsonRV = new JSONObject();
                jsonRV.put("ResponseText", "Service Unavailable");
                jsonRV.put("messageurl", "");
                jsonRV.put("cancontinue", true);
                // The call is queued before the offline-window check, so it is saved whether or
                // not the window opens.
                if (bStoreAndForward) {
                    storeAndForward();
                }
                // The window opens only when the wait period feature is on and the final exception
                // message is exactly timeout. Any other message leaves the window closed, so the
                // next call tries the network again.
                if (AppData.getEnableOfflineModeWaitPeriod() && eCall.getMessage().equals("timeout")) {
                    setUsingOfflineMode(true);
                    // With a wait period of 120, every call through postRequest during the next
                    // two minutes returns the synthetic reply without touching the network.
                    offlineUntil = LocalDateTime.now().plus(AppData.getOfflineModeWaitPeriod(), ChronoUnit.SECONDS);
                }
            }
        } catch (Exception e3) {
            // A JSON error while reading either array lands here. The result is then whatever
            // jsonRV held at that point.
            LogHelper.logExceptionEventAnalytics(e3, getClass().getSimpleName(), false);
            AppData.debuglog("Error using failovers: " + e3.getMessage());
        }

        // This point is reached after a failed chain with the synthetic reply, or with the empty
        // object when the scan found nothing to retry.
        return jsonRV;
    }

    /**
     * This field is shared by all instances, and getBaseUrl may overwrite it in a test or UAT
     * build or when a user override is active.
     */
    public static void setBaseUrl(String sBaseUrl) {
        baseUrl = sBaseUrl;
    }

    /**
     * Null until it is set by failover, by the test, UAT or override branches in getBaseUrl, or by
     * the built-in fallback for one package name.
     */
    private static String baseUrl;

    /**
     * Stores the list as JSON text. getFailOverUrls parses it again on every failure, so a new
     * list takes effect on the next failed call.
     */
    public static void setFailOverUrls(JSONArray aFailovers) {
        AppData.setSharedPref("failoverurls", aFailovers.toString());
        getFailOverUrls();
    }

    /**
     * Saving an empty string, or the bundled base address, turns the override off as far as
     * getBaseUrl is concerned.
     */
    public static void setOverridBaseUrl(String sURL) {
        AppData.setSharedPref("OverrideBaseUrl", sURL);
    }

    /**
     * This is the only place in this class where tried failovers are forgotten. Passing an empty
     * array lets the whole failover list be tried again.
     */
    public static void setUsedFailoverUrls(JSONArray aUrls) {
        usedFailoverUrls = aUrls;
    }

    /**
     * This writes the flag only and leaves offlineUntil as it is. With the wait period feature on,
     * the next getUsingOfflineMode read replaces the value from the clock.
     */
    public static void setUsingOfflineMode(boolean newUsingOfflineMode) {
        usingOfflineMode = newUsingOfflineMode;
    }

    // API logic that interacts with the StoreAndForward table and store-and-forward process
    private void storeAndForward() {
        // Saves the endpoint key, the text form of the parameter list (which already includes the
        // standard parameters), medium priority, the value 1 and the current UTC time. A database
        // error is only logged, and the caller still returns the synthetic reply.
        try {
            StoreAndForwardData sadb = new StoreAndForwardData();
            sadb.open();
            //store the API call for later
            sadb.saveAPICall(sUrlName, aParams.toString(), SentriSmart.STORE_AND_FORWARD_MEDIUM_PRIORITY, 1, Tools.getCurrentUTCDateString());
            sadb.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Error saving for later: " + e.getMessage());
        }
    }

    /**
     * Copies and then appends rather than appending in place, so arrays already handed out by
     * getUsedFailoverUrls, such as the one postRequest is scanning, keep their old contents. If
     * copying fails partway, the partial copy still replaces the shared list.
     */
    public void addUsedFailoverUrl(String sUrl) {
        JSONArray aUrls = new JSONArray();
        try {
            for (int iUrl = 0; iUrl < usedFailoverUrls.length(); iUrl++) {
                aUrls.put(usedFailoverUrls.getString(iUrl));
            }
            aUrls.put(sUrl);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
        }
        usedFailoverUrls = aUrls;
    }

    /**
     * Takes effect on the next postRequest made by this instance; uploadFile never adds the
     * header.
     */
    public void disableGZIP(Boolean newDisabledGZIP) {
        bDisabledGZIP = newDisabledGZIP;
    }

    /**
     * Builds the device and session parameters sent with every call and merges them into aParams.
     * Android's Pair equality compares both key and value, so only an identical pair is found and
     * left where it is. A pair with the same key but a different value, whether from the caller or
     * from an earlier merge on this instance, stays in the list, and the new pair is appended
     * after it.
     */
    public void getAPIParameters() {
        List<Pair<String, String>> sAPIParams = new ArrayList<Pair<String, String>>();
        sAPIParams.add(new Pair<>("deviceid", DeviceData.getUniqueID()));
        sAPIParams.add(new Pair<>("appid", DeviceData.getPackageName()));
        String sVersion = null;
        String sVersions = "";
        try {
            // Only the part of versionName before the first space is sent, so a name such as "X
            // build" sends X.
            PackageInfo pInfo = SentriSmart.getContext().getPackageManager().getPackageInfo(SentriSmart.getContext().getPackageName(), 0);
            sVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
        }
        // sVersion is still null here when the package lookup threw, and the split then throws.
        sVersions = sVersion.split(" ")[0];
        sAPIParams.add(new Pair<>("appversion", sVersions));
        sAPIParams.add(new Pair<>("lastsyncdate", AppData.getLastSyncDate()));
        sAPIParams.add(new Pair<>("msglastsync", AppData.getMessageLastSyncDate()));
        sAPIParams.add(new Pair<>("platform", DeviceData.getPlatform()));
        sAPIParams.add(new Pair<>("locale", DeviceData.getLocale()));
        sAPIParams.add(new Pair<>("languageidentifier", DeviceData.getLanguageIdentifier()));
        // The biometric flag goes under one of two names, depending on the bio-for-access setting.
        // Its value is the same in both cases: the fingerprint-enabled flag as converted by
        // boolToIntString.
        if (AppData.getAppSettingBioForAccess()) {
            sAPIParams.add(new Pair<>("bioforaccess", Tools.boolToIntString(AppData.getFingerprintIDEnabled())));
        } else {
            sAPIParams.add(new Pair<>("fingerprint", Tools.boolToIntString(AppData.getFingerprintIDEnabled())));
        }
        sAPIParams.add(new Pair<>("sessid", DeviceData.getSessID()));
        // The full localization data is asked for when the language has changed since the last
        // request, when bForceLanguageUpdate is set, or when the app version differs from the
        // previous one. The current language is recorded right away, so a language change alone
        // triggers only one such request.
        Boolean bPreviousAppVersionSame = DeviceData.getAppVersion().equals(DeviceData.getPreviousAppVersion());
        if (!DeviceData.getLanguageIdentifier().equals(DeviceData.getLastLanguageIdentifier()) || bForceLanguageUpdate || !bPreviousAppVersionSame) {
            bForceLanguageUpdate = false;
            DeviceData.setLastLanguageIdentifier();
            sAPIParams.add(new Pair<>("alllocalizationdata", "1"));
        }
        // Runs only when the app version differs from the previous one. A null record list means
        // no logos are cached, so there is nothing to clear.
        if (!bPreviousAppVersionSame) {
            ArrayList<ThirdPartyRecord> records = AppData.getThirdParties();
            // If App version changes we want to clear the cached logo images.
            // New App versions might change the images as well.
            if (records != null) {
                // Each record's sURL is the cache key passed with null to drop that record's logo.
                for (ThirdPartyRecord record : records) {
                    System.out.println(records);
                    AppData.setThirdPartyLogo(record.sURL, null);
                }
            }
        }
        // A missing offline request date is sent as an empty string. A present one is formatted in
        // UTC with the same yyyy-MM-dd HH:mm:ss pattern used for currentutctime below.
        Date dtLastOfflineRenewal = OfflineData.getLastOfflineRequestDate();
        String sLastOfflineRenewal = "";
        if (dtLastOfflineRenewal != null) {
            DateFormat dfLastOfflineRenewal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dfLastOfflineRenewal.setTimeZone(TimeZone.getTimeZone("UTC"));
            sLastOfflineRenewal = dfLastOfflineRenewal.format(dtLastOfflineRenewal);
        }
        sAPIParams.add(new Pair<>("lastofflinerenewaldate", sLastOfflineRenewal));

        // The short zone name follows daylight time at this moment. A zone that observes daylight
        // saving sends its daylight abbreviation in summer and its standard one otherwise.
        TimeZone tzNow = TimeZone.getDefault();
        Date dtNow = new Date();
        sAPIParams.add(new Pair<>("timezone", tzNow.getDisplayName(tzNow.inDaylightTime(dtNow), TimeZone.SHORT)));

        // dtNow is shared with the time zone check above, so both parameters describe the same
        // instant.
        DateFormat dfUTCTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dfUTCTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        sAPIParams.add(new Pair<>("currentutctime", dfUTCTime.format(dtNow)));

        sAPIParams.add(new Pair<>("format", "json"));

        // The lookup runs on the caller's list directly. Setting the found index puts back an
        // equal pair, so only pairs that are new actually change the list.
        for (int iAPIParamsCount = 0; iAPIParamsCount < sAPIParams.size(); iAPIParamsCount++) {
            Pair pCheckForDupe = sAPIParams.get(iAPIParamsCount);
            int iDupePair = aParams.indexOf(pCheckForDupe);
            if (iDupePair >= 0) {
                aParams.set(iDupePair, pCheckForDupe);
            } else {
                aParams.add(pCheckForDupe);
            }
        }
    }

    /**
     * The order of the checks decides the result. A test or UAT build resets to the bundled base
     * on every call, and a permitted user override then replaces that. The built-in fallback
     * applies only when nothing has set the field. In a normal build without an override, a
     * failover URL set earlier is therefore kept for every later call. The result is stored in the
     * static field, so it also changes what other instances use.
     */
    public String getBaseUrl() {
        Boolean bTest = Boolean.valueOf(AppData.assetPropertiesGetProperty("bTest"));
        if (bTest || AppData.isUAT()) {
            baseUrl = AppData.assetPropertiesGetProperty("APIURLBase");
        }
        // The override is read, and the notification refreshed, only when the user may change
        // servers. Because the logging methods call this method too, the refresh happens several
        // times per call.
        if (AppData.canChangeServer()) {
            String sSentriSmartServer = getOverridBaseUrl();
            // Check if null or empty or the same as assets, if either of those is true, it just means
            // a user is opting out of using server overrides.
            if (sSentriSmartServer != null && !sSentriSmartServer.equals("") &&
                    !sSentriSmartServer.equals(AppData.assetPropertiesGetProperty("APIURLBase"))) {
                baseUrl = sSentriSmartServer;
            }
            // Show or clear the custom server notification
            AppData.toggleServerURLNotification();
        }
        // The built-in fallback applies only to one package name. For any other package the field
        // keeps whatever was set earlier, which may be null.
        if (baseUrl == null) {
            if (SentriSmart.getContext().getPackageName().equals("com.pelvatro.sentrismart"))
                baseUrl = "https://lb.lockservice.example/";
        }
        return baseUrl;
    }

    /**
     * Applies the side effects of any reply and returns a compact message object. The reply can be
     * the synthetic Service Unavailable one, which several branches below treat specially so that
     * an offline answer does not wipe stored settings. A JSONException or ParseException stops
     * processing and returns an empty object, and the settings already written stay written. Other
     * runtime errors, such as non-numeric text reaching Integer.valueOf, are not caught here and
     * reach the caller.
     */
    public JSONObject processAPIResponse(JSONObject jsonAPIData) {
        AppData.debuglog("processAPIResponse");

        StringBuilder sbApiLog = new StringBuilder();
        sbApiLog.append("API Response\n");
        sbApiLog.append("URL: " + getBaseUrl() + sUrl + "\n");
        sbApiLog.append("Time: " + time + "\n");
        sbApiLog.append("Response: " + "\n");
        // Every key is logged with its full text value, except languageentries, which is reduced
        // to a count whether it arrived as an array or as an object. A value that cannot be read
        // is logged as empty, and the loop goes on.
        Iterator<String> responseLogItr = jsonAPIData.keys();
        while (responseLogItr.hasNext()) {
            String sKey = responseLogItr.next();
            String sValue = "";
            try {
                switch (sKey) {
                    case ("languageentries"):
                        if (jsonAPIData.get(sKey) instanceof JSONArray) {
                            JSONArray aTemp = jsonAPIData.getJSONArray(sKey);
                            sValue = aTemp.length() + " languageentries";

                        } else {
                            JSONObject jTemp = jsonAPIData.getJSONObject(sKey);
                            sValue = jTemp.length() + " languageentries";
                        }
                        break;
                    default:
                        sValue = jsonAPIData.getString(sKey);
                        break;
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }
            sbApiLog.append("\t");
            sbApiLog.append(sKey);
            sbApiLog.append(":");
            sbApiLog.append(sValue);
            sbApiLog.append("\n");
        }
        AppData.debuglog(sbApiLog.toString());

        // Holds the new registered device info for the device sign in message
        JSONObject jso = new JSONObject();

        // Settings are written in the order of this method, so a later block can read a value
        // stored earlier in the same reply. A JSON error partway through leaves the earlier blocks
        // applied and the later ones skipped.
        try {
            // These server-wide values are applied before the registration check, so they take
            // effect even on a device that is not registered.
            if (jsonAPIData.has("failoverurls")) {
                try {
                    AppData.setFailOverUrls(jsonAPIData.getJSONArray("failoverurls"));
                } catch (Exception ef) {
                    LogHelper.logExceptionEventAnalytics(ef, getClass().getSimpleName(), true);
                }
            }

            // defaulturls rewrites endpoint paths in preferences. Instances that already exist
            // keep the path they resolved in their constructor.
            if (jsonAPIData.has("defaulturls")) {
                try {
                    AppData.setDefaultUrls(jsonAPIData.getJSONObject("defaulturls"));
                } catch (Exception ef) {
                    LogHelper.logExceptionEventAnalytics(ef, getClass().getSimpleName(), true);
                }
            }

            if(jsonAPIData.has("pinforaccesslockmobile")){
                AppData.setPINForAccessLockMobileFeatureSwitch(jsonAPIData.getBoolean("pinforaccesslockmobile"));
            }

            if(jsonAPIData.has("lblocationphotoinfo")){
                JSONObject jo = jsonAPIData.getJSONObject("lblocationphotoinfo");
                if(jo.has("bucketname")){
                    AppData.setLockboxLocationPhotoBucket(jo.getString("bucketname"));
                }
            }

            if(jsonAPIData.has("lockboxlocationpicture")){
                AppData.setLockboxLocationFeatureSwitch(jsonAPIData.getBoolean("lockboxlocationpicture"));
            }

            // This value is kept only so it can be echoed in the returned message object.
            String sIsRegistered = "";
            if (jsonAPIData.has("isregistered")) {
                sIsRegistered = jsonAPIData.getString("isregistered");
            }
            if (jsonAPIData.has("supportnumber")) {
                AppData.setSupportNumber(jsonAPIData.getString("supportnumber"));
            }
            if (jsonAPIData.has("associationname")) {
                AppData.setAssocName(jsonAPIData.getString("associationname"));
            }
            if (jsonAPIData.has("associationid")) {
                AppData.setAssocId(jsonAPIData.getString("associationid"));
            }
            // Only the exact text false turns lockbox ownership off; a missing key or any other
            // value turns it on.
            if (jsonAPIData.has("canownlockboxes")) {
                if (jsonAPIData.getString("canownlockboxes").equals("false")) {
                    AppData.setCanOwnLockboxes(false);
                } else if (jsonAPIData.getString("canownlockboxes").equals("true")) {
                    AppData.setCanOwnLockboxes(true);
                } else {
                    AppData.setCanOwnLockboxes(true);
                }
            } else {
                AppData.setCanOwnLockboxes(true);
            }
            // getMobileMACCostOptimization returns the value stored by earlier replies here,
            // because mobilemaccostoptimization from this reply is saved later, in the
            // registered-device block.
            if (jsonAPIData.has("authorizedregions")) {
                AppData.setCustomRegions(jsonAPIData.getJSONArray("authorizedregions"));
                if (AppData.getMobileMACCostOptimization()) {
                    OfflineMACRegions.saveOfflineMACRegions(jsonAPIData.getJSONArray("authorizedregions"));
                }
            }
            // A present flag is true only for the text true. A missing flag turns the list off,
            // except on the synthetic Service Unavailable reply, which carries no settings and so
            // must not wipe the stored one.
            Boolean bShowOneDayCodeListSuccessful = false;
            if (jsonAPIData.has("showonedaycodelist")) {
                bShowOneDayCodeListSuccessful = true;
            }
            if (bShowOneDayCodeListSuccessful) {
                if (jsonAPIData.getString("showonedaycodelist").equals("true")) {
                    AppData.setShowOneDayCodeList(true);
                } else if (jsonAPIData.getString("showonedaycodelist").equals("false")) {
                    AppData.setShowOneDayCodeList(false);
                } else {
                    AppData.setShowOneDayCodeList(false);
                }
            } else {
                // The same guard against the synthetic reply appears again for the third-party
                // integrations further down.
                if (!jsonAPIData.has("ResponseText") || !jsonAPIData.getString("ResponseText").equals("Service Unavailable")) {
                    AppData.setShowOneDayCodeList(false);
                }
            }

            if (jsonAPIData.has("appactionslogging")) {
                AppData.setAppActionsLogging(jsonAPIData.getString("appactionslogging"));
            }
            if (jsonAPIData.has("appinfographics")) {
                try {
                    AppData.saveAppInfoGraphics(jsonAPIData.getJSONArray("appinfographics"));
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                }
            }

            if (jsonAPIData.has("includemlsshowinginstructions")) {
                AppData.setIncludeMLSShowingInstructions(Boolean.valueOf(jsonAPIData.getString("includemlsshowinginstructions")));
            }
            if (jsonAPIData.has("minblesignalstrength")) {
                AppData.setMinBLESignalStrength(jsonAPIData.getString("minblesignalstrength"));
            }
            if (jsonAPIData.has("schedulingmvp")) {
                AppData.setSchedulingMVPStatus(Boolean.valueOf(jsonAPIData.getString("schedulingmvp")));
            }
            if (jsonAPIData.has("manualeosttl")) {
                // Integer.valueOf throws NumberFormatException on non-numeric text, and the catch
                // at the end of this method does not handle it.
                AppData.setManualEOSTTL(Integer.valueOf(jsonAPIData.getString("manualeosttl")));
            }
            if (jsonAPIData.has("requirepinforbiometrics")) {
                AppData.setRequirePINForBiometrics(jsonAPIData.getBoolean("requirepinforbiometrics"));
            }

            // The upload address and key are read only when the debug log flag itself is present.
            // Without the flag, both keep their stored values.
            if (jsonAPIData.has("mongodebuglog")) {
                AppData.setMongoDebugLog(jsonAPIData.getBoolean("mongodebuglog"));

                if (jsonAPIData.has("debugloguploadurl")) {
                    AppData.setDebugLogUploadUrl(jsonAPIData.getString("debugloguploadurl"));
                }

                if (jsonAPIData.has("debugloguploadkey")) {
                    AppData.setDebugLogUploadKey(jsonAPIData.getString("debugloguploadkey"));
                }
            }

            // The user and account settings below are only processed for a registered device
            if (jsonAPIData.has("isregistered") && jsonAPIData.getString("isregistered").equals("true")) {
                if (jsonAPIData.has("username")) {
                    AppData.setRegisteredUser(jsonAPIData.getString("username"));
                }
                if (jsonAPIData.has("cardsn")) {
                    AppData.setRegisteredUserCardSN(jsonAPIData.getString("cardsn"));
                }
                if (jsonAPIData.has("cardexpirationdateutc")) {
                    AppData.setCardExpiration(jsonAPIData.getString("cardexpirationdateutc"));
                }
                if (jsonAPIData.has("cellphonenumber")) {
                    AppData.setUserCellNumber(jsonAPIData.getString("cellphonenumber"));
                }
                // A new cell verification state also resets the flag that records whether the
                // not-verified message was shown, so that message can appear again.
                if (jsonAPIData.has("cellverified")) {
                    AppData.setUserCellVerified(jsonAPIData.getString("cellverified"));
                    AppData.setUserCellNotVerifiedMsgShown("false");
                }
                if (jsonAPIData.has("emailaddress")) {
                    AppData.setUserEmail(jsonAPIData.getString("emailaddress"));
                }
                if (jsonAPIData.has("emailverified")) {
                    AppData.setUserEmailVerified(jsonAPIData.getString("emailverified"));
                }
                if (jsonAPIData.has("pendodata")) {
                    AppData.setPendoMetadata(jsonAPIData.getJSONObject("pendodata"));
                }
                // A renewalcodes value that is not an object, for instance an array, only writes a
                // warning to the Android log, and processing goes on.
                if (jsonAPIData.has("renewalcodes")) {
                    try {
                        AppData.setRenewalCodes(jsonAPIData.getJSONObject("renewalcodes"));
                    } catch (Exception e) {
                        Log.w("Analytics", "TODO fix:  Api|Value [] at renewalcodes of type org.json.JSONArray cannot be converted to JSONObject");
                    }
                }

                if (jsonAPIData.has("userappid")) {
                    AppData.setUserAppID(jsonAPIData.getString("userappid"));
                }
                if (jsonAPIData.has("showitineraryupdates")) {
                    AppData.setShowItineraryUpdates(jsonAPIData.getBoolean("showitineraryupdates"));
                }
                if (jsonAPIData.has("assocclientappsetting")) {
                    AppData.setAssocClientAppSetting(jsonAPIData.getBoolean("assocclientappsetting"));
                }
                if (jsonAPIData.has("myfeedbackappsetting")) {
                    AppData.setMyFeedbackAppSetting(jsonAPIData.getBoolean("myfeedbackappsetting"));
                }
                if (jsonAPIData.has("mylistingappsetting")) {
                    AppData.setMyListingAppSetting(jsonAPIData.getBoolean("mylistingappsetting"));
                }
                if (jsonAPIData.has("pendo")) {
                    AppData.setPendoImplentationFS(jsonAPIData.getBoolean("pendo"));
                }
                if (jsonAPIData.has("showadditionalschedulinginfo")) {
                    AppData.setShowAdditionalSchedulingInfo(jsonAPIData.getBoolean("showadditionalschedulinginfo"));
                }
                if (jsonAPIData.has("lastsyncdate")) {
                    AppData.setLastSyncDate(jsonAPIData.getString("lastsyncdate"));
                }
                if (jsonAPIData.has("cardlastrenewaldateutc")) {
                    AppData.setLastRenewalDate(jsonAPIData.getString("cardlastrenewaldateutc"));
                }
                if (jsonAPIData.has("publickey")) {
                    AppData.setPublicKey(jsonAPIData.getString("publickey"));
                }
                if (jsonAPIData.has("permission")) {
                    AppData.setAgentPermission(jsonAPIData.getString("permission"));
                }
                if (jsonAPIData.has("nfckey")) {
                    AppData.setNFCKey(jsonAPIData.getString("nfckey"));
                }
                // gen4enabled keeps its stored value when the key is absent. hasgen4 is reset to
                // false when absent.
                if (jsonAPIData.has("gen4enabled")) {
                    AppData.setGen4Switch(Boolean.valueOf(jsonAPIData.getString("gen4enabled")));
                }
                // Boolean.parseBoolean, like Boolean.valueOf, is true only for the text true in
                // any letter case.
                if (jsonAPIData.has("hasgen4")) {
                    AppData.setHasGen4(Boolean.parseBoolean(jsonAPIData.getString("hasgen4")));
                } else {
                    AppData.setHasGen4(false);
                }
                // Session values are written through one SessionAuth built for the current lockbox
                // generation, and every session setter below uses that same object.
                SessionAuth sessionAuth = new SessionAuth(LockboxData.getIsGen4());
                if (jsonAPIData.has("userappid5")) {
                    sessionAuth.setUserAppID5(jsonAPIData.getString("userappid5"));
                }

                // Renewal offset
                if (jsonAPIData.has("renewaloffset")) {
                    sessionAuth.setRenewalOffsetInt(Integer.parseInt(jsonAPIData.getString("renewaloffset")));
                }
                if (jsonAPIData.has("renewaloffsetbytes")) {
                    sessionAuth.setRenewalOffset(jsonAPIData.getString("renewaloffsetbytes"));
                }

                // Multi-day session keys take precedence. When sauthmultipledays is present the
                // single sauth fields are ignored, and an empty multi-day object changes nothing.
                // With only single-day fields, a present expiration first clears the multi-day set
                // to an empty object, then the current day's data is derived, and an empty
                // expiration text is not stored.
                if (jsonAPIData.has("sauthmultipledays")) {
                    JSONObject jsonMultipleSAuth = jsonAPIData.getJSONObject("sauthmultipledays");
                    if (jsonMultipleSAuth.length() > 0) {
                        AppData.setMultipleSAuthArray(jsonMultipleSAuth);
                        AppData.setSAuthDataForCurrentDate();
                    }
                } else {
                    if (jsonAPIData.has("sauth")) {
                        sessionAuth.setSAUTH(jsonAPIData.getString("sauth"));
                    }
                    if (jsonAPIData.has("sauthutcexpiration")) {
                        AppData.setMultipleSAuthArray(new JSONObject());
                        AppData.setSAuthDataForCurrentDate();
                        String sExpiration = jsonAPIData.getString("sauthutcexpiration");
                        if (!sExpiration.equals("")) {
                            AppData.setSAuthExpiration(sExpiration);
                        }
                    }
                }

                if (jsonAPIData.has("gen4sauth")) {
                    sessionAuth.setGen4SAUTH(jsonAPIData.getString("gen4sauth"));
                }
                if (jsonAPIData.has("userinfo")) {
                    sessionAuth.setUserInfo(jsonAPIData.getString("userinfo"));
                }
                if (jsonAPIData.has("userinfomac")) {
                    sessionAuth.setUserInfoMAC(jsonAPIData.getString("userinfomac"));
                }
                if (jsonAPIData.has("usercmc")) {
                    sessionAuth.setUserCMC(jsonAPIData.getString("usercmc"));
                }
                if (jsonAPIData.has("userrcid")) {
                    sessionAuth.setUserRCID(jsonAPIData.getString("userrcid"));
                }
                if (jsonAPIData.has("sluuid")) {
                    AppData.setSLUUID(jsonAPIData.getString("sluuid"));
                }
                if (jsonAPIData.has("gen4sauthutcexpiration")) {
                    String sExpiration = jsonAPIData.getString("gen4sauthutcexpiration");
                    if (!sExpiration.equals("")) {
                        AppData.setGen4SAuthExpiration(sExpiration);
                    }
                }
                if (jsonAPIData.has("gen4atms")) {
                    Gen4ATM.setGen4ATMs(jsonAPIData.getJSONArray("gen4atms"));
                }
                // Single-key access is only computed when single key is enabled; otherwise it
                // stays not disabled. The expiration read below may already be the one stored a
                // few lines above from this same reply.
                Boolean bSingleKeyAccessDisabled = false;
                if (jsonAPIData.has("singlekeyenabled")) {
                    if (jsonAPIData.getString("singlekeyenabled").toLowerCase().equals("true")) {
                        AppData.setSingleKeyEnabled(true);
                        String sSAuthExpiration = AppData.getSAuthExpiration();
                        Date dtSAuthExpire = null;
                        // An expiration in any other format throws ParseException, which ends
                        // processing through the outer catch.
                        if (!sSAuthExpiration.equals("")) {
                            DateFormat dfUTCTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            dfUTCTime.setTimeZone(TimeZone.getTimeZone("UTC"));
                            dtSAuthExpire = dfUTCTime.parse(sSAuthExpiration);
                        }

                        // A restriction flag from the last sync decides on its own. Otherwise
                        // access is disabled once the current UTC time is after the stored
                        // expiration, and if it is not, the card-based rule decides.
                        if (jsonAPIData.has("singlekeyrestrictedonlastsync") && jsonAPIData.getString("singlekeyrestrictedonlastsync").toLowerCase().equals("true")) {
                            bSingleKeyAccessDisabled = true;
                        } else {
                            DateFormat dfUTCTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            dfUTCTime.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // Formatting and then parsing drops the milliseconds. At 12:00:00.900
                            // UTC, dtNow becomes 12:00:00, so an expiration of exactly 12:00:00 is
                            // not yet passed and this test leaves access enabled.
                            Date dtNow = dfUTCTime.parse(dfUTCTime.format(new Date()));
                            if (dtSAuthExpire != null && dtNow.after(dtSAuthExpire)) {
                                bSingleKeyAccessDisabled = true;
                            } else {
                                bSingleKeyAccessDisabled = AppData.singleKeyDoorAccessDeniedForCard();
                            }
                        }
                    } else {
                        AppData.setSingleKeyEnabled(false);
                    }
                } else {
                    AppData.setSingleKeyEnabled(false);
                }

                AppData.setSingleKeyAccessDisabled(bSingleKeyAccessDisabled);
                if (jsonAPIData.has("cantoggleautoupdatefirmware")) {
                    AppData.setFirmwareToggle(jsonAPIData.getString("cantoggleautoupdatefirmware"));
                }
                // deal with change server value
                if (jsonAPIData.has("cansetsentrismartserver")) {
                    AppData.setCanSetServer(jsonAPIData.getString("cansetsentrismartserver"));
                }

                // requireassignmentoncustomize falls back to the text 1 when the key is absent.
                if (jsonAPIData.has("requireassignmentoncustomize")) {
                    AppData.setRequireAssignOnCustomize(jsonAPIData.getString("requireassignmentoncustomize"));
                } else {
                    AppData.setRequireAssignOnCustomize("1");
                }

                // If there are any firmware files
                if (jsonAPIData.has("firmwarefiles") && DeviceData.hasBLESupport()) {
                    // Classic firmware is handled only on devices with BLE support. The map is
                    // keyed by electronic version and holds the firmware version to download.
                    HashMap<String, String> aFirmwares = new HashMap<String, String>();
                    try {
                        Object oFirmwareFiles = jsonAPIData.get("firmwarefiles");
                        // Only an object is walked. An array, such as an empty one, means no
                        // files, and any other type is skipped without a log line.
                        if (oFirmwareFiles instanceof JSONArray) {
                            // This indicates that there were no files returned
                            AppData.debuglog("No firmware files available (empty array returned)");
                        } else if (oFirmwareFiles instanceof JSONObject) {
                            // create the associative array of multiple files to download later
                            JSONObject jFirmwareFiles = (JSONObject) oFirmwareFiles;
                            Iterator<?> x = jFirmwareFiles.keys();
                            // If we encounter an electronic version that does not have a corresponding firmware file on the server
                            // we should try to delete the old one, and download the right one.

                            // Get each firmware file and delete it to download again if we find a mismatch
                            // in our database versioning
                            FirmwareData firmwareData = new FirmwareData();
                            while (x.hasNext()) {
                                String sJsonKey = x.next().toString();
                                boolean bSkip = false;
                                // Check if the firmware we need is already present
                                String sVersionFromCache = firmwareData.getFirmwareForElectronicVer(sJsonKey);
                                // A cached file is kept only when its version equals the one the
                                // server sent for that electronic version. Otherwise the cached
                                // entry is deleted first and the server's version is queued. For
                                // example, cached 3 against server 4 deletes and queues 4, while
                                // cached 4 against server 4 is skipped.
                                if (sVersionFromCache != null) {
                                    if (sVersionFromCache.equals(jFirmwareFiles.getString(sJsonKey))) {
                                        bSkip = true;
                                    }
                                }
                                if (!bSkip) {
                                    firmwareData.deleteFirmwareForElectronicVer(sJsonKey);
                                    aFirmwares.put(sJsonKey, jFirmwareFiles.getString(sJsonKey));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Error parsing firmwarefiles: " + e.getMessage());
                    }
                    // No download task is started when every file was skipped or none were listed.
                    if (aFirmwares.size() > 0) {
                        DownloadFirmwareCall firmCall = new DownloadFirmwareCall();
                        firmCall.filesToDownload = aFirmwares;
                        firmCall.execute();
                    }
                }
                // If there are any gen4 firmware files
                if (jsonAPIData.has("firmwaregen4files") && DeviceData.hasBLESupport()) {
                    // Gen4 entries are objects with per-file options. The map sent to the
                    // downloader is keyed by flash version and keyboard version.
                    HashMap<String, String> aFirmwares = new HashMap<String, String>();
                    try {
                        Object oFirmwareGen4Files = jsonAPIData.get("firmwaregen4files");
                        if (oFirmwareGen4Files instanceof JSONArray) {
                            // This indicates that there were no files returned
                            AppData.debuglog("No gen4 firmware files available (empty array returned)");
                        } else if (oFirmwareGen4Files instanceof JSONObject) {
                            // create the associative array of multiple files to download later
                            JSONObject jFirmwareGen4Files = (JSONObject) oFirmwareGen4Files;
                            Iterator<?> x = jFirmwareGen4Files.keys();
                            // If we encounter an electronic version that does not have a corresponding firmware file on the server
                            // we should try to delete the old one, and download the right one.

                            // Get each firmware file and delete it to download again if we find a mismatch
                            // in our database versioning
                            FirmwareData firmwareDataGen4 = new FirmwareData();
                            while (x.hasNext()) {
                                String sJsonKey = x.next().toString();
                                // getJSONObject throws when an entry is not an object. The catch
                                // sits outside the loop, so the scan stops there, but the files
                                // gathered before it are still downloaded.
                                JSONObject jsonGen4FirmData = jFirmwareGen4Files.getJSONObject(sJsonKey);
                                Boolean bSkip = false;
                                Boolean bAlwaysSend = false;
                                Boolean bDelete = false;
                                String sMaxVersion = "";
                                String sMinVersion = "";
                                String sMaxKeyboard = "";
                                String sMinKeyboard = "";
                                String sCacheKey = "";
                                String sFlashFileVersion = "";
                                String sKeyboardVersion = "";

                                // AlwaysSend set to 1 forces a download and also blocks Clear, so
                                // such an entry is never deleted first.
                                if (jsonGen4FirmData.has("AlwaysSend") && jsonGen4FirmData.get("AlwaysSend").toString().equals("1")) {
                                    bAlwaysSend = true;
                                }
                                // Clear set to 1 deletes by electronic version here and by flash
                                // version below. The entry is then queued, because bSkip stays
                                // false.
                                if (!bAlwaysSend && jsonGen4FirmData.has("Clear") && jsonGen4FirmData.get("Clear").toString().equals("1")) {
                                    firmwareDataGen4.deleteFirmwareForElectronicVer(sJsonKey);
                                    bDelete = true;
                                }
                                // An empty limit string is treated the same as a missing one.
                                if (jsonGen4FirmData.has("MaxVersion") && !jsonGen4FirmData.getString("MaxVersion").equals("")) {
                                    sMaxVersion = jsonGen4FirmData.getString("MaxVersion");
                                }
                                if (jsonGen4FirmData.has("MaxKeyboard") && !jsonGen4FirmData.getString("MaxKeyboard").equals("")) {
                                    sMaxKeyboard = jsonGen4FirmData.getString("MaxKeyboard");
                                }
                                if (jsonGen4FirmData.has("MinVersion") && !jsonGen4FirmData.getString("MinVersion").equals("")) {
                                    sMinVersion = jsonGen4FirmData.getString("MinVersion");
                                }
                                if (jsonGen4FirmData.has("MinKeyboard") && !jsonGen4FirmData.getString("MinKeyboard").equals("")) {
                                    sMinKeyboard = jsonGen4FirmData.getString("MinKeyboard");
                                }
                                if (jsonGen4FirmData.has("FlashFileVersion")) {
                                    sFlashFileVersion = jsonGen4FirmData.getString("FlashFileVersion");
                                }
                                if (jsonGen4FirmData.has("KeyboardVersion")) {
                                    sKeyboardVersion = jsonGen4FirmData.getString("KeyboardVersion");
                                }
                                // Check if the firmware we need is already present
                                if (bDelete) {
                                    firmwareDataGen4.deletedFirmwareByFirmwareVer(sFlashFileVersion);
                                } else {
                                    // Without Clear, a cached file whose stored version equals
                                    // FlashFileVersion is skipped, unless AlwaysSend is set.
                                    String sVersionFromCache = firmwareDataGen4.getGen4FirmwareByFirmwareVer(sFlashFileVersion);
                                    if (sVersionFromCache != null) {
                                        if (sFlashFileVersion.equals(sVersionFromCache)) {
                                            bSkip = true;
                                        }
                                    }
                                }
                                // The cache key is taken before the limits are appended. With
                                // FlashFileVersion A, KeyboardVersion K, MaxVersion M, MaxKeyboard
                                // N and no minimums, the key is A|K and the value is A|M|N||. If
                                // either maximum is empty, the value is just A, and the minimums
                                // are dropped even when given.
                                sCacheKey = sFlashFileVersion + "|" + sKeyboardVersion;
                                if (!sMaxVersion.equals("") && !sMaxKeyboard.equals("")) {
                                    sFlashFileVersion = sFlashFileVersion + "|" + sMaxVersion;
                                    sFlashFileVersion = sFlashFileVersion + "|" + sMaxKeyboard;
                                    sFlashFileVersion = sFlashFileVersion + "|" + sMinVersion;
                                    sFlashFileVersion = sFlashFileVersion + "|" + sMinKeyboard;
                                }
                                // Two entries with the same flash and keyboard pair end up as one
                                // map entry, and the later entry wins.
                                if (!bSkip || bAlwaysSend) {
                                    aFirmwares.put(sCacheKey, sFlashFileVersion);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Error parsing firmwaregen4files: " + e.getMessage());
                    }
                    // As with classic firmware, a JSON error in the loop still lets the files
                    // gathered before it be downloaded here.
                    if (aFirmwares.size() > 0) {
                        DownloadFirmwareCall firmCall = new DownloadFirmwareCall();
                        firmCall.filesToDownload = aFirmwares;
                        firmCall.execute();
                    }
                }
                // If there are any LBCreds
                if (jsonAPIData.has("lbcredentials")) {
                    // Each credential set is replaced in its own try, so a bad array in one of
                    // them does not stop the others from being saved.
                    try {
                        LBCredentialsData.replaceLBCredentials(jsonAPIData.getJSONArray("lbcredentials"));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of lbcredentials: " + e.getMessage());
                    }
                }
                // If there are any GEN4 Creds
                if (jsonAPIData.has("gen4credentials")) {
                    try {
                        // A false result from the replace is only logged, and processing goes on.
                        Boolean bSuccess = Gen4CredentialsData.replaceGen4Credentials(jsonAPIData.getJSONArray("gen4credentials"));
                        if (!bSuccess) {
                            AppData.debuglog("Failed save of gen4credentials");
                        }
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of gen4credentials: " + e.getMessage());
                    }
                }
                // If there are any recalibrationcreds
                if (jsonAPIData.has("recalibrationcreds")) {
                    try {
                        RecalibrationCredentialsData.replaceRecalibrationCredentials(jsonAPIData.getJSONArray("recalibrationcreds"));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of recalibrationcreds: " + e.getMessage());
                    }
                }
                // If there are any GEN4 recal Creds
                if (jsonAPIData.has("gen4recalibrationcreds")) {
                    try {
                        RecalibrationGen4CredentialsData.replaceGen4Credentials(jsonAPIData.getJSONArray("gen4recalibrationcreds"));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                    }
                }
                // Boolean.valueOf turns any text other than true, in any letter case, into false,
                // so an unexpected value switches this off rather than failing.
                if (jsonAPIData.has("useaba")) {
                    try {
                        AppData.setABA(Boolean.valueOf(jsonAPIData.getString("useaba")));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of useaba: " + e.getMessage());
                    }
                }

                if (jsonAPIData.has("abaforme")) {
                    try {
                        AppData.setABAForMe(Boolean.valueOf(jsonAPIData.getString("abaforme")));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of abaforme: " + e.getMessage());
                    }
                }

                if (jsonAPIData.has("abalbsns")) {
                    try {
                        AppData.setABALBSNs(jsonAPIData.getString("abalbsns"));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of abalbsns: " + e.getMessage());
                    }
                }

                if (jsonAPIData.has("gen4abalbsns")) {
                    try {
                        AppData.setGen4ABALBSNs(jsonAPIData.getString("gen4abalbsns"));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of gen4abalbsns: " + e.getMessage());
                    }
                }

                // After the replace, every stored appointment is written to the debug log, even
                // when the replace threw.
                if (jsonAPIData.has("abaappointments")) {
                    AppData.debuglog("abaappointments");
                    try {
                        AbaoApptData.replaceABAAppointments(jsonAPIData.getJSONArray("abaappointments"));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of abaappointments: " + e.getMessage());
                    }
                    List<AbaoApptRecord> allabarecords = AbaoApptData.getAllEntries();
                    for (AbaoApptRecord r : allabarecords) {
                        AppData.debuglog("abaoid: " + r.abaoid +
                                " lbsn: " + r.lbsn +
                                " regcode: " + r.regcode +
                                "rcid: " + r.rcid +
                                " starttime: " + r.starttime +
                                "endtime: " + r.endtime
                        );
                    }
                }

                if (jsonAPIData.has("aba1dcs")) {
                    try {
                        ApptMACsData.replaceMACsAppointments(jsonAPIData.getJSONArray("aba1dcs"));
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Failed save of aba1dcs: " + e.getMessage());
                    }
                }

                if (jsonAPIData.has("bleproximityrequiredformac")) {
                    AppData.setBLEProximityRequiredForMAC(jsonAPIData.getString("bleproximityrequiredformac"));
                }

                if (jsonAPIData.has("sendnotificationsforlistingsmobile")) {
                    AppData.setSendNotificationForListingMobile(jsonAPIData.getString("sendnotificationsforlistingsmobile"));
                }

                // dirtypin is reset to false when absent, unlike most flags here, which keep their
                // stored value.
                if (jsonAPIData.has("dirtypin")) {
                    AppData.setDirtyPIN(Boolean.valueOf(jsonAPIData.getString("dirtypin")));
                } else {
                    AppData.setDirtyPIN(false);
                }

                if (jsonAPIData.has("allowcontmodetoggle")) {
                    AppData.setAllowContractorModeToggle(jsonAPIData.getString("allowcontmodetoggle"));
                }

                if (jsonAPIData.has("allowcbsmodetoggle")) {
                    AppData.setAllowCBSModeToggle(jsonAPIData.getString("allowcbsmodetoggle"));
                }

                if (jsonAPIData.has("cbsassocsetting")) {
                    AppData.setCBSAssocSetting(jsonAPIData.getString("cbsassocsetting"));
                }

                if (jsonAPIData.has("displayroles")) {
                    AppData.setDisplayRoles(jsonAPIData.getString("displayroles"));
                }

                // When the association turns agent safety off, the user's own setting is forced
                // off as well.
                if (jsonAPIData.has("assocagentsafetysetting")) {
                    AppData.setAssocAgentSafetySetting(jsonAPIData.getString("assocagentsafetysetting"));
                    if (!AppData.getAssocAgentSafetySetting()) {
                        AppData.setAgentSafetySetting(false);
                    }
                }

                // This is stored before the appsettings block reads getAppSettingBioForAccess, so
                // that block sees the value from this reply.
                if (jsonAPIData.has("appsettingbioforaccess")) {
                    AppData.setAppSettingBioForAccess(jsonAPIData.getBoolean("appsettingbioforaccess"));
                }

                // If app settings are returned, put them all here
                if (jsonAPIData.has("appsettings")) {
                    JSONObject jsonAppSettings = jsonAPIData.getJSONObject("appsettings");
                    // The contacts are replaced before the agentsafety flag is checked, so the
                    // flag can be honored only when the new contact list is not empty.
                    if (jsonAppSettings.has("agentsafetycontacts")) {
                        AgentSafetyData asd = new AgentSafetyData();
                        asd.clearContacts();
                        asd.setContacts(jsonAppSettings.getJSONArray("agentsafetycontacts"));
                    }
                    // agentsafety set to 1 turns the setting on only when contacts exist, and then
                    // also marks the opt-in as seen; with no contacts the setting is forced off.
                    // When the flag is missing, the setting is turned off only if there are no
                    // contacts.
                    if (jsonAppSettings.has("agentsafety")) {
                        Boolean bAgentSafety = false;
                        if ("1".equals(jsonAppSettings.getString("agentsafety"))) {
                            bAgentSafety = true;
                        }

                        AgentSafetyData asd = new AgentSafetyData();
                        if (asd.getAllContacts().size() > 0) {
                            AppData.setAgentSafetySetting(bAgentSafety);
                            AppData.setSeenAgentSafetyOptIN();
                        } else {
                            AppData.setAgentSafetySetting(false);
                        }
                    } else {
                        // If there are no contacts, set agent safety off
                        AgentSafetyData asd = new AgentSafetyData();
                        if (asd.getAllContacts().size() == 0) {
                            AppData.setAgentSafetySetting(false);
                        }
                    }
                    // The fingerprint app setting applies only while bio-for-access is off. The
                    // value 1 enables it only on a device that reports fingerprint support, and
                    // otherwise leaves it unchanged. Any other value, or a missing key, disables
                    // it.
                    if (!AppData.getAppSettingBioForAccess()) {
                        if (jsonAppSettings.has("fingerprint")) {
                            if ("1".equals((jsonAppSettings.getString("fingerprint")))) {
                                if (AppData.getFingerprintAvailable()) {
                                    AppData.setFingerprintIDEnabled(true);
                                    AppData.setSeenTouchID();
                                }
                            } else {
                                AppData.setFingerprintIDEnabled(false);
                            }
                        } else {
                            AppData.setFingerprintIDEnabled(false);
                        }
                    }
                    if (jsonAppSettings.has("samassistant")) {
                        AppData.setSAMAssistant(jsonAppSettings.getBoolean("samassistant"));
                    }
                    if (jsonAppSettings.has("samnoticetoleave")) {
                        AppData.setSAMNoticeToLeaveAppSetting(jsonAppSettings.getBoolean("samnoticetoleave"));
                    }
                    if (jsonAppSettings.has("samreschedulingitinerary")) {
                        AppData.setSAMReschedulingItineraryAppSetting(jsonAppSettings.getBoolean("samreschedulingitinerary"));
                    }
                    if (jsonAppSettings.has("sammileagereport")) {
                        AppData.setSAMMileageReportAppSetting(jsonAppSettings.getBoolean("sammileagereport"));
                    }
                    // The assistant is switched off when none of its three sub-settings is on.
                    // This uses the stored values, which may include ones set just above.
                    if (!AppData.getSAMMileageReportAppSetting() && !AppData.getSAMNoticeToLeaveAppSetting() && !AppData.getSAMReschedulingItineraryAppSetting()) {
                        AppData.setSAMAssistant(false);
                    }
                } else {
                    // If there are no contacts, set agent safety off
                    AgentSafetyData asd = new AgentSafetyData();
                    if (asd.getAllContacts().size() == 0) {
                        AppData.setAgentSafetySetting(false);
                    }
                }

                if (jsonAPIData.has("importedpassword")) {
                    AppData.setPassword(jsonAPIData.getString("importedpassword"));
                }

                if (jsonAPIData.has("rolestodisplay")) {
                    try {
                        AppData.saveRoles(jsonAPIData.getJSONObject("rolestodisplay"));
                    } catch (Exception e) {
                        Log.w("Analytics", "TODO fix:  Api|Value [] at rolestodisplay of type org.json.JSONArray cannot be converted to JSONObject");
                    }
                }
                if (jsonAPIData.has("propertyaccesssettings")) {
                    AppData.setPropertyAccessSettings(jsonAPIData.getString("propertyaccesssettings"));
                }

                if (jsonAPIData.has("cancellationreasonsappsetting")) {
                    AppData.setCancellationReasonsAppSetting(jsonAPIData.getString("cancellationreasonsappsetting"));
                }

                if (jsonAPIData.has("displayappointmenttimesondashboard")) {
                    AppData.setDisplayAppointmentTimesOnDashboard(jsonAPIData.getString("displayappointmenttimesondashboard"));
                }

                if (jsonAPIData.has("mlstierappsetting")) {
                    AppData.setMLSTierAppSetting(jsonAPIData.getString("mlstierappsetting"));
                }

                // Most switches from here on are stored as the raw text or boolean the server
                // sent. When a key is absent, the stored value is kept.
                if (jsonAPIData.has("enableooaaschedulingmobile")) {
                    AppData.setOutOfAreaAgentsFeature(jsonAPIData.getString("enableooaaschedulingmobile"));
                }

                if (jsonAPIData.has("enabletemporaryaccessforooaagent")) {
                    AppData.setTemporaryAccessForOOAAgent(jsonAPIData.getString("enabletemporaryaccessforooaagent"));
                }

                if (jsonAPIData.has("enableinappchatadditionalfunctionality")) {
                    AppData.setEnableInAppChatAdditionalFunctionality(jsonAPIData.getString("enableinappchatadditionalfunctionality"));
                }

                if (jsonAPIData.has("allowchatwithshowingagent")) {
                    AppData.setAllowChatWithShowingAgent(jsonAPIData.getString("allowchatwithshowingagent"));
                }

                if (jsonAPIData.has("enableitinerariesredesign2024")) {
                    AppData.setEnableItinerariesRedesign2024(jsonAPIData.getString("enableitinerariesredesign2024"));
                }

                if (jsonAPIData.has("enableagentconfirmbyalloption")) {
                    AppData.setEnableAgentConfirmByAllOption(jsonAPIData.getString("enableagentconfirmbyalloption"));
                }

                if (jsonAPIData.has("enableincreasedcalendarsettings")) {
                    AppData.setIncreasedCalendarSettings(jsonAPIData.getString("enableincreasedcalendarsettings"));
                }

                if (jsonAPIData.has("enablesammileagetracking")) {
                    AppData.setEnableSAMMileageTracking(jsonAPIData.getString("enablesammileagetracking"));
                }

                if (jsonAPIData.has("enablecustomfeedback")) {
                    AppData.setEnableCustomFeedback(jsonAPIData.getString("enablecustomfeedback"));
                }

                if (jsonAPIData.has("draganddropitinerary")) {
                    AppData.setEnableDragAndDropItinerary(jsonAPIData.getString("draganddropitinerary"));
                }

                if (jsonAPIData.has("enableitinerariesaddtoexisting")) {
                    AppData.setEnableItinerariesAddtoExisting(jsonAPIData.getString("enableitinerariesaddtoexisting"));
                }

                if (jsonAPIData.has("enablechatfeature")) {
                    AppData.setEnableChatFeature(jsonAPIData.getString("enablechatfeature"));
                }

                if (jsonAPIData.has("enablevirtualshowings")) {
                    AppData.setVirtualShowingsFeature(jsonAPIData.getString("enablevirtualshowings"));
                }

                if (jsonAPIData.has("elasticlistingssearch")) {
                    AppData.setElasticListingsSearch(jsonAPIData.getBoolean("elasticlistingssearch"));
                }

                if (jsonAPIData.has("forwardfullitinerary")) {
                    AppData.setForwardFullItinerary(jsonAPIData.getBoolean("forwardfullitinerary"));
                }

                if (jsonAPIData.has("elasticclientssearch")) {
                    AppData.setElasticClientsSearch(jsonAPIData.getBoolean("elasticclientssearch"));
                }

                if (jsonAPIData.has("elasticagentssearch")) {
                    AppData.setElasticAgentsSearch(jsonAPIData.getBoolean("elasticagentssearch"));
                }

                if (jsonAPIData.has("enablecalendarsync")) {
                    AppData.setEnableCalendarSync(jsonAPIData.getString("enablecalendarsync"));
                }

                if (jsonAPIData.has("enablenonlbuserhomescreenmobile")) {
                    AppData.setEnableNonLbUserHomeScreenMobile(jsonAPIData.getString("enablenonlbuserhomescreenmobile"));
                }

                if (jsonAPIData.has("enabletemporaryaccessforooaagent")) {
                    AppData.setEnableTemporaryAccessForOOAAgent(jsonAPIData.getString("enabletemporaryaccessforooaagent"));
                }

                if (jsonAPIData.has("enablesentriconnectaccessforooaa")) {
                    AppData.setEnableSentriConnectAccessForOOAA(jsonAPIData.getString("enablesentriconnectaccessforooaa"));
                }

                if (jsonAPIData.has("lockboxsubscriber")) {
                    AppData.setLockboxSubscriber(jsonAPIData.getString("lockboxsubscriber"));
                }

                if (jsonAPIData.has("enableroomguide")) {
                    AppData.setEnableRoomGuide(jsonAPIData.getString("enableroomguide"));
                }

                if (jsonAPIData.has("partnerserviceupdates")) {
                    AppData.setPartnerserviceupdates(jsonAPIData.getString("partnerserviceupdates"));
                }

                if (jsonAPIData.has("appointmentdisplayimprovements")) {
                    AppData.setAppointmentDisplayImprovements(jsonAPIData.getString("appointmentdisplayimprovements"));
                }

                if (jsonAPIData.has("showmanuallistingforappt")) {
                    AppData.setShowManualListingForAppt(jsonAPIData.getString("showmanuallistingforappt"));
                }

                if (jsonAPIData.has("enableotherapptdurations")) {
                    AppData.setEnableOtherApptDurations(jsonAPIData.getString("enableotherapptdurations"));
                }

                if (jsonAPIData.has("showingserviceappsetting")) {
                    AppData.setScheduleServiceAppSetting(jsonAPIData.getString("showingserviceappsetting"));
                }

                if (jsonAPIData.has("enablemobilesettings")) {
                    AppData.setEnableMobileSettings(jsonAPIData.getString("enablemobilesettings"));
                }

                if (jsonAPIData.has("enableskssapigateway")) {
                    AppData.setEnableSKSSAPIGateway(jsonAPIData.getString("enableskssapigateway"));
                }

                if (jsonAPIData.has("enableitinerariescheckappttime")) {
                    AppData.setEnableItinerariesCheckApptTime(jsonAPIData.getString("enableitinerariescheckappttime"));
                }

                if (jsonAPIData.has("apptdetailsforitinerarymobile")) {
                    AppData.setAppDetailsForItineraryMobile(jsonAPIData.getBoolean("apptdetailsforitinerarymobile"));
                }

                if (jsonAPIData.has("endshowingpushnag")) {
                    AppData.setEndShowingPushNag(jsonAPIData.getBoolean("endshowingpushnag"));
                }

                if (jsonAPIData.has("schedulingmvp")) {
                    AppData.setSchedulingMVP(jsonAPIData.getString("schedulingmvp"));
                }

                if (jsonAPIData.has("usertimezone")) {
                    AppData.setUserTimeZone(jsonAPIData.getString("usertimezone"));
                }

                if (jsonAPIData.has("manualeosttl")) {
                    AppData.setManualEOSTTL(Integer.valueOf(jsonAPIData.getString("manualeosttl")));
                }

                if (jsonAPIData.has("showloannumber")) {
                    AppData.setShowLoanNumber(jsonAPIData.getString("showloannumber"));
                }

                if (jsonAPIData.has("showsupportnumber")) {
                    AppData.setShowSupportNumber(jsonAPIData.getString("showsupportnumber"));
                }

                // Only the text 1 enables the hub, and it is stored as the text true; any other
                // value, or a missing key, stores false.
                if (jsonAPIData.has("showinghubenabled")) {
                    String sShowinghubFeatureSwitch = jsonAPIData.getString("showinghubenabled");
                    AppData.setShowinghubEnabled("1".equals(sShowinghubFeatureSwitch) ? "true" : "false");
                } else {
                    AppData.setShowinghubEnabled("false");
                }

                // An unreadable integration object clears the third parties. A missing key clears
                // them too, except on the synthetic Service Unavailable reply.
                if (jsonAPIData.has("thirdpartylistingintegration")) {
                    try {
                        AppData.setThirdParties(jsonAPIData.getJSONObject("thirdpartylistingintegration"));
                    } catch (Exception ef) {
                        LogHelper.logExceptionEventAnalytics(ef, getClass().getSimpleName(), true);
                        AppData.setThirdParties(null);
                    }
                } else {
                    if (!jsonAPIData.has("ResponseText") || !jsonAPIData.getString("ResponseText").equals("Service Unavailable")) {
                        AppData.setThirdParties(null);
                    }
                }
                // The chat menu refresh is posted to the main looper, because Android views may
                // only be touched on the main thread.
                if (jsonAPIData.has("showingservicesubscriptionlevel")) {
                    AppData.setShowingServiceSubscriptionLevel(jsonAPIData.getString("showingservicesubscriptionlevel"));
                    // Refresh the chat menu item on the main thread
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // The lambda runs later, outside this method's try, so it catches its own
                    // exceptions, such as a current activity that is not a MainActivity.
                    Runnable myRunnable = () -> {
                        try {
                            ((MainActivity) AppData.getActivity()).setChatItem();
                        } catch (Exception ff) {
                            LogHelper.logExceptionEventAnalytics(ff, "ApiSuperError", true);
                        }
                    };
                    mainHandler.post(myRunnable);
                }
                if (jsonAPIData.has("samnoticetoleave")) {
                    AppData.setSAMNoticeToLeaveFeatureSwitch(jsonAPIData.getBoolean("samnoticetoleave"));
                }
                if (jsonAPIData.has("samAppointmentTimeout")) {
                    AppData.setSAMAppointmentTimeout(jsonAPIData.getLong("samAppointmentTimeout"));
                }
                if (jsonAPIData.has("samreschedulingitinerary")) {
                    AppData.setSAMReschedulingItineraryFeatureSwitch(jsonAPIData.getBoolean("samreschedulingitinerary"));
                }
                if (jsonAPIData.has("appsecurityquestionsswitch")) {
                    AppData.setSecurityQuestionFeatureSwitch(jsonAPIData.getBoolean("appsecurityquestionsswitch"));
                }
                if (jsonAPIData.has("securityquestioncellphoneverification")) {
                    AppData.setSecurityQuestionCellphoneVerification(jsonAPIData.getBoolean("securityquestioncellphoneverification"));
                }            if (jsonAPIData.has("securityquestionemailverification")) {
                    AppData.setSecurityQuestionEmailVerification(jsonAPIData.getBoolean("securityquestionemailverification"));
                }
                if (jsonAPIData.has("showssecurityquestions")) {
                    AppData.setSecurityQuestionStatus(jsonAPIData.getBoolean("showssecurityquestions"));
                }
                if (jsonAPIData.has("securityquestionslastday")) {
                    AppData.setSecurityQuestionLastDate(jsonAPIData.getString("securityquestionslastday"));
                }
                if(jsonAPIData.has("apptextphoneverificationcode")) {
                    AppData.setAppTextPhoneVerificationFeatureSwitch(jsonAPIData.getBoolean("apptextphoneverificationcode"));
                }
                if(jsonAPIData.has("accounttoggle")) {
                    AppData.setLinkAccountFeatureSwitch(jsonAPIData.getBoolean("accounttoggle"));
                }
                if(jsonAPIData.has("changepinviasecurityquestionsmobile")) {
                    AppData.setChangePINviaSecurityQuestionsMobile(jsonAPIData.getBoolean("changepinviasecurityquestionsmobile"));
                }
                if(jsonAPIData.has("pinresettextmsgmobile")) {
                    AppData.setChangePINviaText(jsonAPIData.getBoolean("pinresettextmsgmobile"));
                }
                if(jsonAPIData.has("enableaddclientfromcontacts")) {
                    AppData.setEnableAddClientFromContacts(jsonAPIData.getString("enableaddclientfromcontacts"));
                }
                if(jsonAPIData.has("removeaffiliateappointmentrestrictions")) {
                    AppData.setRemoveAffiliateAppointmentRestrictions(jsonAPIData.getString("removeaffiliateappointmentrestrictions"));
                }
                if(jsonAPIData.has("allowaffiliateaccesstoskss")) {
                    AppData.setAllowAffiliateAccessToSKSS(jsonAPIData.getString("allowaffiliateaccesstoskss"));
                }
                if(jsonAPIData.has("enableautofeedbacktoclient")) {
                    AppData.setEnableAutoFeedbackToClient(jsonAPIData.getString("enableautofeedbacktoclient"));
                }
                if(jsonAPIData.has("enablecolistingenhancements")) {
                    AppData.setEnableCoListingEnhancements(jsonAPIData.getString("enablecolistingenhancements"));
                }
                if(jsonAPIData.has("enableaddingaclient")) {
                    AppData.setEnableAddingAClient(jsonAPIData.getString("enableaddingaclient"));
                }
                if(jsonAPIData.has("enableoffercomparison")) {
                    AppData.setEnableOfferComparison(jsonAPIData.getBoolean("enableoffercomparison"));
                }
                if(jsonAPIData.has("enableattachdocuments")) {
                    AppData.setEnableAttachDocuments(jsonAPIData.getBoolean("enableattachdocuments"));
                }
                if(jsonAPIData.has("sksstieradjustment")) {
                    AppData.setSKSSTierAdjustment(jsonAPIData.getBoolean("sksstieradjustment"));
                }
                if(jsonAPIData.has("enablebuyeragreement")) {
                    AppData.setEnableBuyerAgreement(jsonAPIData.getBoolean("enablebuyeragreement"));
                }
                if(jsonAPIData.has("nylasv3migration")) {
                    AppData.setNylasV3Migration(jsonAPIData.getBoolean("nylasv3migration"));
                }
                if(jsonAPIData.has("enablesampendinglistings")) {
                    AppData.setEnableSAMPendingListings(jsonAPIData.getBoolean("enablesampendinglistings"));
                }
                if(jsonAPIData.has("enableofficestaffnotifications")) {
                    AppData.setEnableOfficeStaffNotifications(jsonAPIData.getBoolean("enableofficestaffnotifications"));
                }
                if(jsonAPIData.has("enablenotesforlistingagent")) {
                    AppData.setEnableNotesForListingAgent(jsonAPIData.getBoolean("enablenotesforlistingagent"));
                }
                if(jsonAPIData.has("enablenotesforlistingagent")) {
                    AppData.setEnableNotesForListingAgent(jsonAPIData.getBoolean("enablenotesforlistingagent"));
                }
                if(jsonAPIData.has("enableoutofareaagentuniqueschedulinglinks")) {
                    AppData.setEnableOutOfAreaAgentUniqueSchedulingLinks(jsonAPIData.getString("enableoutofareaagentuniqueschedulinglinks"));
                }
                if(jsonAPIData.has("enableskssnonmemberscheduling")) {
                    AppData.setEnableSKSSNonMemberScheduling(jsonAPIData.getString("enableskssnonmemberscheduling"));
                }
                if(jsonAPIData.has("enablemobileschedulingredesign")) {
                    AppData.setEnableMobileSchedulingRedesign(jsonAPIData.getString("enablemobileschedulingredesign"));
                }
                if (jsonAPIData.has("enablecalendarsyncconfiguration")) {
                    AppData.setEnableCalendarSyncConfiguration(jsonAPIData.getBoolean("enablecalendarsyncconfiguration"));
                }


                // Sync logic for SAM feature and related features
                if (!AppData.getSAMNoticeToLeaveFeatureSwitch()) {
                    // Feature switches from this reply override the user's app settings. Without
                    // the notice-to-leave switch, that app setting is forced off, and if
                    // rescheduling is off as well, the whole assistant is turned off.
                    AppData.setSAMNoticeToLeaveAppSetting(false);
                    // We need to turn off sam assistant in the scenario below.
                    if (!AppData.getSAMReschedulingItineraryFeatureSwitch()) {
                        AppData.setSAMAssistant(false);
                    }
                }
                // Here we need to turn off the ability to reschedule itinerary if API is off, regardless of app setting.
                if (!AppData.getSAMReschedulingItineraryFeatureSwitch()) {
                    AppData.setSAMReschedulingItineraryAppSetting(false);
                }
                // Here we need to turn off the ability to report mileage if API is off, regardless of app setting.
                if (!AppData.getEnableSAMMileageTracking()) {
                    // getEnableSAMMileageTracking reads the value stored from
                    // enablesammileagetracking earlier in this block, so the mileage report
                    // follows this reply's switch.
                    AppData.setSAMMileageReportAppSetting(false);
                }
                // This switch, the lockbox list toggle and the SentriConnect switch below are all
                // reset to the text false when absent, rather than keeping their stored value.
                if (jsonAPIData.has("hidependinglisting")) {
                    AppData.setHidePendingListing(jsonAPIData.getString("hidependinglisting")
                    );
                } else {
                    AppData.setHidePendingListing("false"
                    );
                }
                // Fetch new message center messages if the server reports any
                if (jsonAPIData.has("newmsgcentermsgs")) {
                    try {
                        // Boolean.valueOf makes any text other than true skip the fetch. When it
                        // is true, the fetch is started through the task's execute method, not run
                        // inside this method.
                        if (Boolean.valueOf(jsonAPIData.getString("newmsgcentermsgs"))) {
                            new FetchUnsentMessagesCall().execute();
                        }
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        AppData.debuglog("Unable to check for new messages");
                    }
                }
                // Sync the togglelbtoolbox api setting
                if (jsonAPIData.has("togglelbtoolsboxlist")) {
                    AppData.setShowLockboxListToggle(jsonAPIData.getString("togglelbtoolsboxlist"));
                } else {
                    AppData.setShowLockboxListToggle("false");
                }
                // Sync the ShowSentriconnect Feature switch
                if (jsonAPIData.has("showsentriconnect")) {
                    AppData.setShowSentriconnect(jsonAPIData.getString("showsentriconnect"));
                } else {
                    AppData.setShowSentriconnect("false");
                }
                // Sync the EnableCoListingAgentFromAssoc setting
                if (jsonAPIData.has("enablecolistingagentfromassoc")) {
                    AppData.setEnableCoListingAgentFromAssoc(jsonAPIData.getString("enablecolistingagentfromassoc"));
                }
                if (jsonAPIData.has("ddsu")) {
                    AppData.setDDSU(Boolean.valueOf(jsonAPIData.getString("ddsu")));
                }
                // We need to know whether to surface first time popups
                if (jsonAPIData.has("locationoptinprompt")) {
                    AppData.setShowLocationOptIn(Boolean.valueOf(jsonAPIData.getString("locationoptinprompt")));
                }
                if (jsonAPIData.has("agentsafetyoptinprompt")) {
                    AppData.setShowAgentSafetyOptIn(Boolean.valueOf(jsonAPIData.getString("agentsafetyoptinprompt")));
                }
                if (jsonAPIData.has("bioforpin")) {
                    AppData.setShowTouchIDOptIn(Boolean.valueOf(jsonAPIData.getString("bioforpin")));
                }
                if (jsonAPIData.has("pranceenabled")) {
                    AppData.setPrancersize(Boolean.valueOf(jsonAPIData.getString("pranceenabled")));
                }
                if (jsonAPIData.has("shakeinterval")) {
                    AppData.setShakeInterval(Integer.valueOf(jsonAPIData.getString("shakeinterval")));
                }
                if (jsonAPIData.has("shakeamount")) {
                    AppData.setNumberOfShakes(Integer.valueOf(jsonAPIData.getString("shakeamount")));
                }
                if (jsonAPIData.has("shakethreshold")) {
                    AppData.setShakeThreshold(Integer.valueOf(jsonAPIData.getString("shakethreshold")));
                }
                if (jsonAPIData.has("shaketimerreset")) {
                    AppData.setShakeTimerReset(Integer.valueOf(jsonAPIData.getString("shaketimerreset")));
                }
                if (jsonAPIData.has("requireownedforflexcodes")) {
                    AppData.setRequireOwnedForFlexCodes(jsonAPIData.getString("requireownedforflexcodes"));
                }
                // Unlike the shake values above, a non-numeric page threshold is caught here and
                // only logged.
                if (jsonAPIData.has("accesslogpagethreshold")) {
                    String sAccessLogPageThreshold = jsonAPIData.getString("accesslogpagethreshold");
                    try {
                        Integer iAccessLogPageThreshold = Integer.parseInt(sAccessLogPageThreshold);
                        AppData.setAccessLogPageThreshold(iAccessLogPageThreshold);
                    } catch (NumberFormatException nfe) {
                        LogHelper.logExceptionEventAnalytics(nfe, getClass().getSimpleName() + ": accesslogpagethreshold is not an integer", false);
                    }
                }
                if (jsonAPIData.has("enableaddpropertyfornonassocadmin")) {
                    AppData.setEnableAddPropertyForNonAssocAdmin(jsonAPIData.getBoolean("enableaddpropertyfornonassocadmin"));
                }
                // The photo download is started before the URL is stored.
                if (jsonAPIData.has("userphotourl")) {
                    AppData.downloadAgentPhoto(jsonAPIData.getString("userphotourl"));
                    AppData.setAgentPhotoUrl(jsonAPIData.getString("userphotourl"));
                }
                if (jsonAPIData.has("lastname")) {
                    AppData.setAgentLastName(jsonAPIData.getString("lastname"));
                }
                if (jsonAPIData.has("firstname")) {
                    AppData.setAgentFirstName(jsonAPIData.getString("firstname"));
                }
                if (jsonAPIData.has("company")) {
                    AppData.setCompanyName(jsonAPIData.getString("company"));
                }
                if (jsonAPIData.has("companycity")) {
                    AppData.setCompanyCity(jsonAPIData.getString("companycity"));
                }
                if (jsonAPIData.has("companystate")) {
                    AppData.setCompanyState(jsonAPIData.getString("companystate"));
                }
                if (jsonAPIData.has("agentid")) {
                    AppData.setAgentID(jsonAPIData.getString("agentid"));
                }
                if (jsonAPIData.has("appointmentsbuffer")) {
                    AppData.setAppointmentsBuffer(jsonAPIData.getString("appointmentsbuffer"));
                }

                if (jsonAPIData.has("displaycredentialexpiration")) {
                    AppData.setDisplayCredentialExpiration(jsonAPIData.getString("displaycredentialexpiration"));
                }

                if (jsonAPIData.has("mobilemaccostoptimization")) {
                    AppData.setMobileMACCostOptimization(jsonAPIData.getString("mobilemaccostoptimization"));
                }

                if (jsonAPIData.has("mobilemackey")) {
                    AppData.setMobileMACKey(jsonAPIData.getString("mobilemackey"));
                }

                if (jsonAPIData.has("passivefirmwareawareness")) {
                    AppData.setPassiveFirmwareAwareness(jsonAPIData.getString("passivefirmwareawareness"));
                }

                if (jsonAPIData.has("manuallyendshowing2023")) {
                    AppData.setManuallyEndShowing2023(jsonAPIData.getString("manuallyendshowing2023"));
                }
                if (jsonAPIData.has("enablependingconfiguration")) {
                    AppData.setEnablePendingConfiguration(jsonAPIData.getBoolean("enablependingconfiguration"));
                }
                if (jsonAPIData.has("enableofflinemodewaitperiod")) {
                    AppData.setEnableOfflineModeWaitPeriod(jsonAPIData.getString("enableofflinemodewaitperiod"));
                }
                if (jsonAPIData.has("offlinemodetimeoutthreshold")) {
                    AppData.setOfflineModeTimeoutThreshold(jsonAPIData.getString("offlinemodetimeoutthreshold"));
                }
                if (jsonAPIData.has("offlinemodewaitperiod")) {
                    AppData.setOfflineModeWaitPeriod(jsonAPIData.getString("offlinemodewaitperiod"));
                }
                if (jsonAPIData.has("prioritizekeybinopen")) {
                    AppData.setPrioritizeKeybinOpen(jsonAPIData.getString("prioritizekeybinopen"));
                }
                if (jsonAPIData.has("maxstorefwdattempts")) {
                    AppData.setMaxStoreAndForwardAttempts(jsonAPIData.getString("maxstorefwdattempts"));
                }
                if (jsonAPIData.has("reportaccesseventsbyapi")) {
                    AppData.setReportAccessEventsByAPI(jsonAPIData.getString("reportaccesseventsbyapi"));
                }
                if (jsonAPIData.has("reportaccesseventsbyapiwithoutdblocking")) {
                    AppData.setReportAccessEventsByAPIWithoutDBLocking(jsonAPIData.getString("reportaccesseventsbyapiwithoutdblocking"));
                }
                if (jsonAPIData.has("enablemobilerprmarkettrendsdashboard")) {
                    AppData.setEnableMobileRPRMarketTrendsDashboard(jsonAPIData.getString("enablemobilerprmarkettrendsdashboard"));
                }
                if (jsonAPIData.has("enablerprdeeplinkupdate")) {
                    AppData.setEnableRPRDeepLinkUpdate(jsonAPIData.getString("enablerprdeeplinkupdate"));
                }
                if (jsonAPIData.has("listingapptcountmobile")) {
                    AppData.setListingApptCountMobile(jsonAPIData.getString("listingapptcountmobile"));
                }
                // Only an object is stored. Any other value, such as an array, clears the partner
                // services, and a failure while storing an object is only logged.
                if (jsonAPIData.has("partnerservices")) {
                    JSONObject jsonRemotes = null;

                    Object object = jsonAPIData.get("partnerservices");
                    if (object instanceof JSONObject) {
                        jsonRemotes = (JSONObject) object;
                    }
                    if (jsonRemotes != null) {
                        try {
                            AppData.setPartnerServices(jsonRemotes);
                        } catch (Exception e) {
                            AppData.debuglog("Exception in AppData.savePartnerServices: " + e.getMessage());
                        }
                    } else {
                        // Overwrite the partner services with null
                        AppData.setPartnerServices(null);
                    }
                }
                if (jsonAPIData.has("showinghubenabled")) {
                    String sShowinghubFeatureSwitch = jsonAPIData.getString("showinghubenabled");
                    AppData.setShowinghubEnabled("1".equals(sShowinghubFeatureSwitch) ? "true" : "false");
                } else {
                    AppData.setShowinghubEnabled("false");
                }
                if (jsonAPIData.has("showinghubapplicationid")) {
                    AppData.setShowinghubApplicationId(jsonAPIData.getString("showinghubapplicationid"));
                }
            } else if (jsonAPIData.has("isregistered")) {
                // This branch runs only when isregistered is present and not true. A reply without
                // the key, such as the synthetic Service Unavailable one, never clears local
                // state.
                if (!jsonAPIData.getString("isregistered").equals("true")) {
                    // Unregister the device
                    // 1. Clear registration variables
                    AppData.setRegisteredUser("");
                    // The registration fields are cleared first, before any of the table work
                    // below.
                    AppData.setRegisteredUserCardSN("");
                    AppData.setCardExpiration("");
                    AppData.setRenewalCodes(new JSONObject());
                    AppData.setUserAppID("");
                    AppData.setLastSyncDate("");
                    AppData.downloadAgentPhoto("");
                    AppData.setAgentLastName("");
                    AppData.setAgentFirstName("");
                    AppData.setCompanyName("");
                    AppData.setCompanyState("");
                    AppData.setCompanyState("");
                    // Bio-for-access is turned off. Its value is first copied into the login
                    // setting, but only when login biometrics are off, so login biometrics are
                    // never switched from on to off here.
                    if (AppData.getAppSettingBioForAccess()) {
                        // Remember the user's bio id setting before de-registration by copying off to bio for login.
                        // Then set bio for access off.
                        if (!AppData.getFingerprintLogInEnabled()) {
                            // we never want to reset this to false.
                            AppData.setFingerprintLogInEnabled(AppData.getFingerprintIDEnabled());
                        }
                        AppData.setFingerprintIDEnabled(false);
                    }
                    // Only the app id and the session key are blanked through SessionAuth; the
                    // other session values from the registered branch are left as they are.
                    SessionAuth sessionAuth = new SessionAuth(LockboxData.getIsGen4());
                    sessionAuth.setUserAppID5("");
                    sessionAuth.setSAUTH("");
                    OfflineData.setLastOfflineRequestDate(null);
                    // 2. Delete Languages
                    LanguageData languageData = new LanguageData();
                    try {
                        languageData.open();
                        languageData.clearLanguageTable();
                        languageData.close();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog("Could not clear language table");
                    }
                    // 3. Clear the role information
                    RolesData rolesData = new RolesData();
                    try {
                        rolesData.open();
                        rolesData.clearRolesTable();
                        rolesData.close();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog("Could not clear roles table");
                    }
                    // The lockbox transfer, firmware, clock, credential and custom tables are
                    // cleared only on devices with BLE support.
                    if (DeviceData.hasBLESupport()) {
                        // 4. Clear the Transfer Table
                        LBTransferData lbtransferdata = new LBTransferData();
                        try {
                            lbtransferdata.open();
                            lbtransferdata.clearTransferTable();
                            lbtransferdata.close();
                        } catch (Exception ef) {
                            LogHelper.logExceptionEventAnalytics(ef, getClass().getSimpleName(), false);
                            AppData.debuglog("Failed to clear transfers table: " + ef.getMessage());
                        }
                        // 5. Clear the FirmwareData & LBCredentials, LBCustom, SetClock Tables
                        FirmwareData firmwaredata = new FirmwareData();
                        firmwaredata.clearFirmwareTable();

                        SetClockData setclockdata = new SetClockData();
                        setclockdata.clearSetClockDataTable();
                        setclockdata.close();

                        LBCredentialsData lbcredentialsdata = new LBCredentialsData();
                        lbcredentialsdata.clearLBCredentialsTable();
                        lbcredentialsdata.close();

                        LBCustomData lbcustomdata = new LBCustomData();
                        try {
                            lbcustomdata.open();
                            lbcustomdata.clearCustomTable();
                            lbcustomdata.close();
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                            AppData.debuglog("Could not clear custom table: " + e.getMessage());
                        }
                    }

                    // 6. Set the SharedPrefs to their default settings
                    for (String settingKey : SentriSmart.overlayList) {
                        // Every overlay preference key in the application's overlay list is reset
                        // to the text false.
                        AppData.setSharedPref(settingKey, "false");
                    }
                    AppData.setDirtyPIN(false);
                    // get rid of association name until they relog
                    AppData.setAssocName("");
                    AppData.setThirdParties(null);
                    // DDSU is set to true, not cleared, when the device is unregistered.
                    AppData.setDDSU(true);
                    AppData.setThirdParties(null);

                    AppData.setAgentSafetySetting(false);
                    AgentSafetyData safetyData = new AgentSafetyData();
                    safetyData.clearContacts();
                    AppData.clearMessageLastSyncDate();
                    // 7. Clear the MessageCenter Table
                    MessageCenterData messagecenterdata = new MessageCenterData();
                    messagecenterdata.clearMessageCenterTable();
                }
            }

            // Language entries are saved whether or not the device is registered. A value in array
            // form cannot be read as an object and only logs a warning.
            if (jsonAPIData.has("languageentries")) {
                try {
                    LanguageData.saveLanguage(jsonAPIData.getJSONObject("languageentries"));
                } catch (Exception e) {
                    Log.w("Analytics", "TODO fix -> Api|Value [] at languageentries of type org.json.JSONArray cannot be converted to JSONObject");
                }
            }
            String sMessage = "";
            String sContinue = "";
            String sMsgURL = "";
            String sMsgTitle = "";
            String sMsgBody = "";
            String sMsgCode = "";
            // These values make up the returned message object, and each is added to it only when
            // it is not empty.
            if (jsonAPIData.has("messageurl") && jsonAPIData.getString("messageurl") != null) {
                sMsgURL = jsonAPIData.getString("messageurl");
            }
            String sSendToInit = "";
            if (jsonAPIData.has("sendtoinit")) {
                sSendToInit = jsonAPIData.getString("sendtoinit");
            }
            // A cancontinue from the server, or from the synthetic reply, is taken as text and
            // also marks the server connection as working. Without it, a reply with no
            // ResponseCode continues only when it is Service Unavailable and offline mode is
            // available, and in that case the connection is marked as failed.
            if (jsonAPIData.has("cancontinue")) {
                DeviceData.setbFailedServerConnection(false, activity);
                sContinue = jsonAPIData.getString("cancontinue");
            } else if (!jsonAPIData.has("ResponseCode")) {
                if (jsonAPIData.has("ResponseText") && jsonAPIData.getString("ResponseText").equals("Service Unavailable")) {
                    if (OfflineData.isOfflineModeAvailable()) {
                        sContinue = "true";
                        DeviceData.setbFailedServerConnection(true, activity);
                    } else {
                        sContinue = "false";
                    }
                } else {
                    sContinue = "false";
                }
            } else {
                // A ResponseCode whose first character is 2 continues, so 200 gives true and 404
                // gives false. CANT_FIT_ALL_APPOINTMENTS continues whatever the code is.
                DeviceData.setbFailedServerConnection(false, activity);
                if (jsonAPIData.getString("ResponseCode").charAt(0) == '2') {
                    sContinue = "true";
                } else {
                    sContinue = "false";
                }
                if (jsonAPIData.has("ResponseText") && jsonAPIData.getString("ResponseText").equals("CANT_FIT_ALL_APPOINTMENTS")) {
                    sContinue = "true";
                }
            }
            // A non-empty message is logged as a web service error whether or not the call can
            // continue.
            if (jsonAPIData.has("message") && !jsonAPIData.getString("message").equals("")) {
                sMessage = jsonAPIData.getString("message");
                LogHelper.logWebServiceErrorEventAnalytics(sMessage);
            }
            // When the call can continue, the message code comes from InitMessage, or from
            // initmessage when the capitalized key is missing or empty.
            if (sContinue.equals("true")) {
                if (AppData.getUserAlreadyLoggedOut()) {
                    AppData.setUserAlreadyLoggedOut(false);
                }
                if (jsonAPIData.has("InitMessage") && !jsonAPIData.getString("InitMessage").equals("")) {
                    sMsgCode = jsonAPIData.getString("InitMessage");
                } else if (jsonAPIData.has("initmessage") && !jsonAPIData.getString("initmessage").equals("")) {
                    sMsgCode = jsonAPIData.getString("initmessage");
                }
            } else {
                // When it cannot, messagecode wins over ResponseText. The synthetic reply never
                // reaches this branch, because it carries cancontinue as true.
                if (jsonAPIData.has("messagecode")) {
                    sMsgCode = jsonAPIData.getString("messagecode");
                } else if (jsonAPIData.has("ResponseText")) {
                    sMsgCode = jsonAPIData.getString("ResponseText");
                }
                LogHelper.logWebServiceErrorEventAnalytics(sMsgURL, sMsgCode);
                // These four codes clear the registration fields and the offline date only. That
                // is a shorter list than the full unregister branch above, so tables and other
                // settings stay.
                if (sMsgCode.equals("SW-80004") || sMsgCode.equals("SE-80037") || sMsgCode.equals("SE-80002") || sMsgCode.equals("SE-80025")) {
                    // Unregister the device
                    // 1. Clear registration variables
                    AppData.setRegisteredUser("");
                    AppData.setRegisteredUserCardSN("");
                    AppData.setCardExpiration("");
                    AppData.setRenewalCodes(new JSONObject());
                    AppData.setUserAppID("");
                    AppData.setLastSyncDate("");
                    OfflineData.setLastOfflineRequestDate(null);
                }
            }
            // Any other non-empty code gets its title and body from the language tables, with
            // placeholders filled from the reply by msgSubs.
            if (!sMsgCode.equals("") && !sMsgCode.equals("SE-80025") && !sMsgCode.equals("SW-80008") && !sMsgCode.equals("SW-80009")) {
                sMsgTitle = AppData.getTitle(sMsgCode);
                sMsgBody = AppData.getLanguageText(sMsgCode);
                sMsgBody = AppData.msgSubs(sMsgBody, jsonAPIData);
            } else if (sMsgCode.equals("SE-80025")) {
                // SE-80025 builds a device sign-in message from newregistereddeviceinfo, filling
                // the MANUFACTURER, MODEL and PLATFORM placeholders. If that key is missing, jso
                // stays empty, getString throws, and the outer catch returns an empty object.
                if (jsonAPIData.has("newregistereddeviceinfo")) {
                    try {
                        jso = jsonAPIData.getJSONObject("newregistereddeviceinfo");
                    } catch (JSONException e2) {
                        LogHelper.logExceptionEventAnalytics(e2, getClass().getSimpleName(), true);
                        AppData.debuglog("Error processAPIResponse: " + e2.getMessage());
                        ConnectivityManager connManager = (ConnectivityManager) SentriSmart.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        return new JSONObject();
                    }
                }
                sMsgTitle = AppData.getTitle(AppData.getLanguageText("devicesignin"));
                String tempMsgBody = AppData.getLanguageText("devicesigninmsg");
                sMsgBody = tempMsgBody.replace("<MANUFACTURER>", jso.getString("Manufacturer")).replace("<MODEL>", jso.getString("Model")).replace("<PLATFORM>", jso.getString("Platform"));
                sMsgBody = AppData.msgSubs(AppData.getLanguageText(sMsgBody), jsonAPIData);
            } else if (sMsgCode.equals("SW-80008") || sMsgCode.equals("SW-80009")) {
                // SW-80008 and SW-80009 use their own title and body, and only SW-80008 turns
                // continue back to true.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String lastShownDate = AppData.getFeeDueShownDate();
                String currentDate = dateFormat.format(new Date(System.currentTimeMillis()));

                sMsgTitle = AppData.getTitle(sMsgCode);
                sMsgBody = AppData.msgSubs(AppData.getLanguageText(sMsgCode), jsonAPIData);
                if (sMsgCode.equals("SW-80008")) {
                    sContinue = "true";
                }
            }
            // A lockboxupdates value that cannot be read as an object clears the stored updates
            // rather than keeping the old ones.
            if (jsonAPIData.has("lockboxupdates")) {
                try {
                    AppData.setLockboxUpdates(jsonAPIData.getJSONObject("lockboxupdates"));
                } catch (Exception e) {
                    Log.w("Analytics", "TODO Fix => Api|Value [] at lockboxupdates of type org.json.JSONArray cannot be converted to JSONObject");
                    AppData.setLockboxUpdates(null);
                }
            }
            // DT options
            if (jsonAPIData.has("dtagent") && jsonAPIData.has("dtagentmac")) {
                // DT values are stored only when each one arrives with all of its companion MAC
                // keys; a partial set is ignored.
                AppData.setDTAgent(jsonAPIData.getString("dtagent"), jsonAPIData.getString("dtagentmac"));
            }
            if (jsonAPIData.has("dtregion") && jsonAPIData.has("dtregionmac") && jsonAPIData.has("dtregionownershipmac")) {
                AppData.setDTRegion(jsonAPIData.getString("dtregion"), jsonAPIData.getString("dtregionmac"), jsonAPIData.getString("dtregionownershipmac"));
            }
            if (jsonAPIData.has("dtowner") && jsonAPIData.has("dtownermac")) {
                AppData.setDTOwner(jsonAPIData.getString("dtowner"), jsonAPIData.getString("dtownermac"));
            }
            // dtxfers and dtcustoms are cleared when they cannot be read as objects.
            if (jsonAPIData.has("dtxfers")) {
                try {
                    AppData.setDTXfers(jsonAPIData.getJSONObject("dtxfers"));
                } catch (Exception ef) {
                    LogHelper.logExceptionEventAnalytics(ef, getClass().getSimpleName(), true);
                    AppData.setDTXfers(null);
                }
            }
            if (jsonAPIData.has("dtcustoms")) {
                try {
                    AppData.setDTCustoms(jsonAPIData.getJSONObject("dtcustoms"));
                } catch (Exception ef) {
                    LogHelper.logExceptionEventAnalytics(ef, getClass().getSimpleName(), true);
                    AppData.setDTCustoms(null);
                }
            }
            if (jsonAPIData.has("lastdefaultsettingsupdateutc")) {
                AppData.setLastDefaultSettingsUpdate(jsonAPIData.getString("lastdefaultsettingsupdateutc"));
            }
            if (jsonAPIData.has("lastregionsettingsupdateutc")) {
                AppData.setLastRegionSettingsUpdate(jsonAPIData.getString("lastregionsettingsupdateutc"));
            }
            if (jsonAPIData.has("minimumfirmwareversionforsettings")) {
                AppData.setMinFirmwareVerForSettings(jsonAPIData.getString("minimumfirmwareversionforsettings"));
            }
            if (jsonAPIData.has("minimumfirmwareversionforcustomizeviable")) {
                AppData.setMinFirmwareVerForCustomSettings(jsonAPIData.getString("minimumfirmwareversionforcustomizeviable"));
            }
            if (jsonAPIData.has("geofenceradius")) {
                AppData.setGeofencingRadius(jsonAPIData.getString("geofenceradius"));
            }
            if (jsonAPIData.has("samgeofenceradius")) {
                AppData.setSAMGeofencingRadius(jsonAPIData.getString("samgeofenceradius"));
            }
            if (jsonAPIData.has("samgeofenceinterval")) {
                AppData.setSAMGeofencingInterval(jsonAPIData.getString("samgeofenceinterval"));
            }
            // The returned object carries at most these seven keys, each added only when not
            // empty. Callers read cancontinue from it as text.
            JSONObject jsonMessage = new JSONObject();
            if (!sIsRegistered.equals("")) {
                jsonMessage.put("isregistered", sIsRegistered);
            }
            if (!sContinue.equals("")) {
                jsonMessage.put("cancontinue", sContinue);
            }
            if (!sMsgURL.equals("")) {
                jsonMessage.put("messageurl", sMsgURL);
            }
            if (!sSendToInit.equals("")) {
                jsonMessage.put("sendtoinit", sSendToInit);
            }
            if (!sMsgTitle.equals("")) {
                jsonMessage.put("title", sMsgTitle);
            }
            if (!sMsgBody.equals("")) {
                jsonMessage.put("initmessage", sMsgBody);
            }
            if (!sMessage.equals("")) {
                jsonMessage.put("message", sMessage);
            }
            // These settings are applied after the message object is built but before it is
            // returned, so they take effect for every reply.
            if (jsonAPIData.has("maxlocationattempts")) {
                AppData.setMaxLocationAttempts(jsonAPIData.getString("maxlocationattempts"));
            }
            // A delay of 0 is ignored, so the stored delay is kept.
            if (jsonAPIData.has("delayreconnecttolb") && !jsonAPIData.getString("delayreconnecttolb").equals("0")) {
                AppData.setBLEDelay(jsonAPIData.getString("delayreconnecttolb"));
            }
            if (jsonAPIData.has("minproximityforpropertiessearch")) {
                AppData.setMinProximityForPropertiesSearch(jsonAPIData.getString("minproximityforpropertiessearch"));
            }
            if (jsonAPIData.has("clockdriftadjust")) {
                // getInt accepts a number or numeric text, and the value is stored back as text.
                AppData.setClockDriftAdjust(String.valueOf(jsonAPIData.getInt("clockdriftadjust")));
            }
            if (jsonAPIData.has("appforwarding")) {
                AppData.setCanAcceptAppLinks(jsonAPIData.getString("appforwarding"));
            }

            // On BLE devices, each pending firmware update status row is turned into a queued
            // status call and then removed. After that, the store-and-forward service is started.
            if (DeviceData.hasBLESupport()) {
                // Look at FirmwareUpdateStatusData table, assuming network just came back and process it for metrics
                FirmwareUpdateStatusData fusd = new FirmwareUpdateStatusData();
                List<FirmwareUpdateStatus> aUpdates = fusd.getAllEntries();
                if (!aUpdates.isEmpty()) {
                    for (int i = 0; i < aUpdates.size(); i++) {
                        FirmwareUpdateStatus fms = aUpdates.get(i);
                        try {
                            // Each row is queued under APIURLUpdateFirmwareStatus with medium
                            // priority, the value 0 and no timestamp, unlike storeAndForward,
                            // which uses 1 and the current UTC time.
                            StoreAndForwardData sadb = new StoreAndForwardData();
                            sadb.open();
                            // For updatelbfirmwarestatus page recreation variables
                            int iTotalFlashed = Integer.valueOf(fms.getPagesComplete()) - Integer.valueOf(fms.getStartPage());
                            List<Pair<String, String>> aFirmData = new ArrayList<Pair<String, String>>();
                            aFirmData.add(new Pair<>("lbsn", fms.getLBSN()));
                            aFirmData.add(new Pair<>("bootloader", "50"));
                            aFirmData.add(new Pair<>("firmwarever", fms.getFirmwareVer()));
                            aFirmData.add(new Pair<>("electronicver", fms.getElectronicVer()));
                            aFirmData.add(new Pair<>("pagesapplied", String.valueOf(iTotalFlashed)));
                            aFirmData.add(new Pair<>("pagescomplete", fms.getPagesComplete()));
                            //queue the generic API call
                            sadb.saveAPICall("APIURLUpdateFirmwareStatus", aFirmData.toString(), SentriSmart.STORE_AND_FORWARD_MEDIUM_PRIORITY, 0, null);
                            sadb.close();
                            AppData.debuglog("Sending FirmwareUpdateStatus: " + aFirmData.toString());
                            // delete the row in the db based off of the lbsn
                            fusd.deleteFirmwareUpdateStatus(fms.getLBSN());
                        } catch (Exception ex) {
                            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                        }
                    }
                }
                // The service is started after every reply on BLE devices, not only when rows were
                // queued.
                StoreAndForwardService.getInstance().start();
            }
            // A failing call shows the server message on screen. The localized body replaces the
            // raw message when present, and the title and URL come from the message object.
            if (jsonMessage.has("cancontinue") && jsonMessage.getString("cancontinue").equals("false")) {
                if (jsonMessage.has("initmessage") && !jsonMessage.getString("initmessage").equals("")) {
                    sMessage = jsonMessage.getString("initmessage");
                }
                if (jsonMessage.has("messageurl") && !jsonMessage.getString("messageurl").equals("")) {
                    sMsgURL = jsonMessage.getString("messageurl");
                }
                if (jsonMessage.has("title") && !jsonMessage.getString("title").equals("")) {
                    sMsgTitle = jsonMessage.getString("title");
                }
                MainActivity.showServerMessage(sMsgTitle, sMessage, sMsgURL, sContinue);
                LogHelper.logWebServiceEventAnalyticsByTitle(sMsgTitle, sMessage, sMsgURL, sContinue);
            }
            AppData.debuglog("Done processAPIResponse for " + sUrl + " at " + time);
            return jsonMessage;
        } catch (ParseException | JSONException e) {
            // This returns an empty object, so callers find no cancontinue key. Settings already
            // written before the error stay written.
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog("Error processAPIResponse: " + e.getMessage());
            ConnectivityManager connManager = (ConnectivityManager) SentriSmart.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return new JSONObject();
        }
    }

    /**
     * Writes each key and value straight into shared preferences, where getDefaultUrls looks
     * first. A value that cannot be read as text stops the loop, and the keys written before it
     * stay.
     */
    public void setDefaultUrls(JSONObject joUrls) {
        Iterator<?> x = joUrls.keys();
        try {
            while (x.hasNext()) {
                String sJsonKey = x.next().toString();
                AppData.setSharedPref(sJsonKey, joUrls.getString(sJsonKey));
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }
    }

    /**
     * Sends one image as multipart form data, together with the same standard parameters as post.
     * Unlike postRequest, it does not check the offline window, ignores disableGZIP and never
     * opens the offline window after failures. It does queue the call for store-and-forward once
     * all failovers are used.
     */
    public JSONObject uploadFile(File fileToUpload) {
        JSONObject joResponse = new JSONObject();
        try {
            // If the file format is different add it below with a new data type.
            MediaType oContentType = MediaType.get("image/jpeg");
            String sFilePath = fileToUpload.getAbsolutePath();
            // The extension check is case-sensitive: photo.jpg is sent as image/jpeg, while
            // photo.JPG and photo.jpeg are rejected and the empty object is returned. A path with
            // no dot at all makes substring throw, and the outer catch logs that before returning
            // the empty object.
            String sFileExt = sFilePath.substring(sFilePath.lastIndexOf("."));
            //List of supported file types for upload
            Boolean bValidMediaType = true;
            if (sFileExt.equals(".jpg")) {
                oContentType = MediaType.get("image/jpeg");
            } else if (sFileExt.equals(".gif")) {
                oContentType = MediaType.get("image/gif");
            } else if (sFileExt.equals(".bmp")) {
                oContentType = MediaType.get("image/bmp");
            } else {
                AppData.debuglog("Invalid MediaType for image upload");
                bValidMediaType = false;
            }
            if (!bValidMediaType) {
                return joResponse;
            }

            MultipartBody.Builder oRequestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The failover retry calls this method again, which merges the parameters again; pairs
            // that have not changed are not added twice.
            getAPIParameters();
            for (Pair param : aParams) {
                if (param != null && param.first != null && param.second != null) {
                    oRequestBody.addFormDataPart(param.first.toString(), param.second.toString());
                }
            }
            // The file goes in a part named file, with its original file name and the content type
            // chosen above.
            oRequestBody.addFormDataPart("file", fileToUpload.getName(), RequestBody.create(oContentType, fileToUpload));
            MultipartBody oMultiPartRequestBody = oRequestBody.build();
            Request request = new Request.Builder()
                    .url(getBaseUrl() + sUrl)
                    .post(oMultiPartRequestBody)
                    .build();
            logApiParams();
            Exception eCall;
            try {
                Response httpCall = FirebasePerfOkHttpClient.execute((client.newCall(request)));
                setUsingOfflineMode(false);
                // The body is parsed as a JSON object. The log uses a copy in which
                // languageentries is replaced by its count, so the full language table does not
                // fill the debug log.
                String sAPIData = httpCall.body().string();
                try {
                    joResponse = new JSONObject(sAPIData);
                    JSONObject joPrintJson = new JSONObject(joResponse.toString());
                    if (joPrintJson.has("languageentries")) {
                        if (joPrintJson.get("languageentries") instanceof JSONArray) {
                            JSONArray aTemp = joPrintJson.getJSONArray("languageentries");
                            joPrintJson.put("languageentries", aTemp.length() + " languageentries");
                        } else {
                            JSONObject joLanguages = joPrintJson.getJSONObject("languageentries");
                            joPrintJson.put("languageentries", joLanguages.length() + " languageentries");
                        }
                    }
                    AppData.debuglog("Raw response: " + joPrintJson.toString());
                    return joResponse;
                } catch (Exception e1) {
                    LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), false);
                    AppData.debuglog("Raw response: " + sAPIData);
                    return joResponse;
                }
            } catch (Exception e) {
                eCall = e;
            }

            // The upload failed, so try the failover urls
            LogHelper.logExceptionEventAnalytics(eCall, getClass().getSimpleName(), false);
            AppData.debuglog("API call exception: " + eCall.getMessage());
            JSONArray aFailOverUrls = getFailOverUrls();
            JSONArray aUsedFailoverUrls = getUsedFailoverUrls();
            try {
                if (aFailOverUrls.length() != 0 && !aFailOverUrls.toString().equals(aUsedFailoverUrls.toString())) {
                    for (int iFailOverUrlCount = 0; iFailOverUrlCount < aFailOverUrls.length(); iFailOverUrlCount++) {
                        String sFailoverUrl = aFailOverUrls.getString(iFailOverUrlCount);
                        // Unlike postRequest, a failover equal to the current base URL is skipped
                        // before the used-list check. The retry's result becomes this call's
                        // result, and the loop stops after one retry; deeper retries happen inside
                        // that call.
                        if (!sFailoverUrl.equals(getBaseUrl())) {
                            boolean bUsed = false;
                            for (int iUsedUrlsCount = 0; iUsedUrlsCount < aUsedFailoverUrls.length(); iUsedUrlsCount++) {
                                if (aUsedFailoverUrls.getString(iUsedUrlsCount).equals(sFailoverUrl)) {
                                    bUsed = true;
                                    break;
                                }
                            }
                            if (!bUsed) {
                                addUsedFailoverUrl(sFailoverUrl);
                                setBaseUrl(sFailoverUrl);
                                AppData.debuglog("Attempting failover to " + sFailoverUrl);
                                //reattempt the call with this next failover url
                                joResponse = uploadFile(fileToUpload);
                                break;
                            }
                        }
                    }

                } else {
                    // All failovers (if any) have been attempted
                    AppData.debuglog("Attemped all failovers, unavailable");
                    // No offline window is opened here, whatever the exception message was.
                    joResponse = new JSONObject();
                    joResponse.put("ResponseText", "Service Unavailable");
                    joResponse.put("messageurl", "");
                    joResponse.put("cancontinue", true);
                    if (bStoreAndForward) {
                        storeAndForward();
                    }
                }
            } catch (Exception e0) {
                LogHelper.logExceptionEventAnalytics(e0, getClass().getSimpleName(), false);
            }
        } catch (Exception e) {
            // Catches errors raised before the request is sent, such as a bad extension or an
            // unreadable file. The empty object, or whatever joResponse held, is returned.
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Failed to upload photo: " + e.toString());
        }
        return joResponse;
    }
}
