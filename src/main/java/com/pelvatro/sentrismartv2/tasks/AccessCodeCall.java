/*
 * Builds a mobile access code request from shared static data in AccessCodeData and
 * PropertiesData, posts it through Api in doInBackground, and attaches the processed result to the
 * raw response under "jsonResults". onPostExecute then picks one of four near-identical handlers
 * by the runtime type of the controller given to setCallingController, and treats any controller
 * that is not Properties, ManuallyEndShowingConfirmKeyReturn or ReturnKeyBLE as a
 * LandingController. Callers set the controller, bReturnKey and sLBSN before execution, since both
 * phases read them. A success shows the access code dialog, SE-80026 and SE-80027 lead to a
 * non-BLE CBS code prompt, and every other outcome becomes a localized message with a title.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.location.Location;
import android.util.Pair;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingConfirmKeyReturn;
import com.pelvatro.sentrismartv2.controllers.MyClients.ReturnKeyBLE;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests a mobile access code and reports the result to the calling controller.
 */

public class AccessCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Read only in onPostExecute, where its runtime type picks the handler branch; it has no
     * effect on the request itself.
     */
    private Controller controller;
    /**
     * Sent as the "returnkey" field in the form String.valueOf gives, "true" or "false"; it has to
     * be set before execution because doInBackground reads it.
     */
    public boolean bReturnKey = false;

    /**
     * Used only as the key for the app event stored when a request fails; the request's own "lbsn"
     * field comes from AccessCodeData.LBSN(), not from this field.
     */
    public String sLBSN;

    /**
     * The params varargs are ignored; every request value is read from static data when this runs.
     */
    @Override
    protected JSONObject doInBackground(String... params) {
        List<Pair<String, String>> request_data = new ArrayList<>();
        request_data.add(new Pair<>("lbsn", AccessCodeData.LBSN()));
        request_data.add(new Pair<>("pin", String.valueOf(AccessCodeData.PIN())));
        request_data.add(new Pair<>("cbscode", String.valueOf(AccessCodeData.CBSCode())));
        request_data.add(new Pair<>("gpsprovider",PropertiesData.getProvider()));
        // With no location, the latitude and longitude pairs are still added, with null values, so
        // both keys are always present in the request list.
        Location loc = PropertiesData.getLocation();
        request_data.add(new Pair<>("latitude",loc == null ? null : String.valueOf(loc.getLatitude())));
        request_data.add(new Pair<>("longitude",loc == null ? null : String.valueOf(loc.getLongitude())));

        // Together, overrideble and returnkey are always sent, whatever value each carries.
        request_data.add(new Pair<String, String>("overrideble", AccessCodeData.getOverrideBLE()));
        request_data.add(new Pair<String, String>("returnkey", String.valueOf(bReturnKey)));

        // Unlike latitude and longitude, the fingerprint pair is left out entirely when the value
        // is null rather than being added with a null value.
        if (AccessCodeData.getFingerprint() != null){
            request_data.add(new Pair<>("fingerprint",AccessCodeData.getFingerprint()));
        }

        Api api = new Api(AppData.getActivity(), "APIURLAccessRequest", request_data, true, false);
        // post returns the raw response object, and processAPIResponse derives the parsed result
        // from it; the raw object is what this method returns.
        JSONObject response = api.post();
        JSONObject jsonresponse = api.processAPIResponse(response);

        // putOpt stores nothing when the processed result is null. If post returned null, this
        // call throws, the catch logs it, and null is returned to onPostExecute.
        try {
            response.putOpt("jsonResults", jsonresponse);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            AppData.debuglog(ex.toString());
        }
        // The same object goes to onPostExecute whether or not "jsonResults" could be attached.
        return response;

    }

    /**
     * Every branch closes the caller's progress indicator before reading the response, and closes
     * it again just before showing a message.
     */
    @Override
    protected void onPostExecute(JSONObject response) {

        // Properties branch; its success, "Service Unavailable", CBS code and error handling is
        // repeated in the next two branches for their own controller types.
        if (this.controller instanceof Properties) {
            Properties.closeMACProgress();
            Properties controller = (Properties) this.controller;

            String strLang = "";
            String strId = "";
            String strError = "";
            try {
                // ResponseText is checked before "error" is read, so a response with any other
                // ResponseText and no "error" key throws JSONException. A null response also
                // throws here, and both cases end in the catch with the SE-80020 message.
                if (response.getString("ResponseText").equals("Success")) {
                    JSONObject data = response.getJSONObject("data");
                    // The data object must hold mobileaccesscode, lbsn and address; any missing
                    // key throws and goes to the catch rather than showing a dialog.
                    controller.showMACDialog(data.getString("mobileaccesscode"), data.getString("lbsn"), data.getString("address"));
                } else if (response.getString("ResponseText").equals("Service Unavailable")) {
                    // The SE-80013 text is looked up, and that text is then passed through
                    // getLanguageText a second time; the title comes from an empty id.
                    String sMessage = AppData.getLanguageText("SE-80013");
                    String sTitle = AppData.getTitle("");
                    sMessage = AppData.getLanguageText(sMessage);
                    Properties.closeMACProgress();
                    Properties.showMessage(sMessage, sTitle, Boolean.FALSE);
                } else if (response.getString("error").equals("SE-80026")) {
                    controller.getCBSCodeNonBLE(false);
                } else if (response.getString("error").equals("SE-80027")) {
                    controller.getCBSCodeNonBLE(true);
                } else {
                    //failed to get a MAC
                    AppData.storeAppEvent(sLBSN, response.getString("error"), getClass().getName());
                    // The failure event was recorded just above under sLBSN, before the error is
                    // mapped to a message.
                    strError = response.getString("error");
                    if (strError.equals("noaccess")) {
                        // A "noaccess" response must carry an error_codes array; without one
                        // getJSONArray throws and the catch shows SE-80020.
                        JSONArray errs = response.getJSONArray("error_codes");
                        if (errs.length() > 0) {
                            // Each pass overwrites strLang, so only the last code is shown. For
                            // ["SE-80001","SE-80004"] the text becomes the lookup of
                            // "unknowntimeinfuture", because SE-80004 is mapped to that key.
                            for (int idx = 0; idx < errs.length(); ++idx) {
                                strId = errs.getString(idx);
                                if (errs.getString(idx).equals("SE-80004")) {
                                    strLang = AppData.getLanguageText("unknowntimeinfuture");
                                } else {
                                    strLang = AppData.getLanguageText(errs.getString(idx));
                                }

                            }
                        } else {
                            strLang = AppData.getLanguageText("noaccess");
                        }
                        // strId is cleared after the loop, so a "noaccess" message always gets the
                        // title for an empty id, whichever codes the array held.
                        strId = "";
                    } else if (strError.equals("invaliddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80020");
                        strId =  "SE-80020";
                    } else if (strError.equals("unregistereddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80025");
                        strId = "SE-80025";
                    } else {
                        // An unrecognized error string is used as the text key itself; its single
                        // lookup happens on the next shared line.
                        strLang = strError;
                        strId = "";
                    }
                    // Every failure path passes strLang through getLanguageText here. For
                    // invaliddeviceid the SE-80020 text is looked up and then looked up again,
                    // while for an unknown error this is its only lookup.
                    strLang = AppData.getLanguageText(strLang);
                    // strId turns from an id into a title, for example "SE-80020" into
                    // getTitle("SE-80020") and "" into getTitle("").
                    strId = AppData.getTitle(strId);
                    Properties.closeMACProgress();
                    Properties.showMessage(strLang, strId, Boolean.FALSE);
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                // Any exception in this branch, including JSON parse errors and missing keys, ends
                // in the SE-80020 message. Text and title each go through two lookups, the same
                // way the failure path does.
                strLang = AppData.getLanguageText("SE-80020");
                strId = AppData.getTitle("SE-80020");
                strLang = AppData.getLanguageText(strLang);
                strId = AppData.getTitle(strId);

                Properties.closeMACProgress();
                Properties.showMessage(strLang, strId, Boolean.FALSE);
            }
        } else if (this.controller instanceof ManuallyEndShowingConfirmKeyReturn) {
            ManuallyEndShowingConfirmKeyReturn.closeMACProgress();
            ManuallyEndShowingConfirmKeyReturn controller = (ManuallyEndShowingConfirmKeyReturn) this.controller;

            String strLang = "";
            String strId = "";
            String strError = "";
            try {
                if (response.getString("ResponseText").equals("Success")) {
                    JSONObject data = response.getJSONObject("data");
                    controller.showMACDialog(data.getString("mobileaccesscode"), data.getString("lbsn"), data.getString("address"));
                } else if (response.getString("ResponseText").equals("Service Unavailable")) {
                    String sMessage = AppData.getLanguageText("SE-80013");
                    String sTitle = AppData.getTitle("");
                    sMessage = AppData.getLanguageText(sMessage);
                    ManuallyEndShowingConfirmKeyReturn.closeMACProgress();
                    ManuallyEndShowingConfirmKeyReturn.showMessage(sMessage, sTitle, Boolean.FALSE);
                } else if (response.getString("error").equals("SE-80026")) {
                    controller.getCBSCodeNonBLE(false);
                } else if (response.getString("error").equals("SE-80027")) {
                    controller.getCBSCodeNonBLE(true);
                } else {
                    //failed to get a MAC
                    AppData.storeAppEvent(sLBSN, response.getString("error"), getClass().getName());
                    strError = response.getString("error");
                    if (strError.equals("noaccess")) {
                        JSONArray errs = response.getJSONArray("error_codes");
                        if (errs.length() > 0) {
                            for (int idx = 0; idx < errs.length(); ++idx) {
                                strId = errs.getString(idx);
                                if (errs.getString(idx).equals("SE-80004")) {
                                    strLang = AppData.getLanguageText("unknowntimeinfuture");
                                } else {
                                    strLang = AppData.getLanguageText(errs.getString(idx));
                                }

                            }
                        } else {
                            strLang = AppData.getLanguageText("noaccess");
                        }
                        strId = "";
                    } else if (strError.equals("invaliddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80020");
                        strId =  "SE-80020";
                    } else if (strError.equals("unregistereddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80025");
                        strId = "SE-80025";
                    } else {
                        strLang = strError;
                        strId = "";
                    }
                    strLang = AppData.getLanguageText(strLang);
                    strId = AppData.getTitle(strId);
                    ManuallyEndShowingConfirmKeyReturn.closeMACProgress();
                    ManuallyEndShowingConfirmKeyReturn.showMessage(strLang, strId, Boolean.FALSE);
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                strLang = AppData.getLanguageText("SE-80020");
                strId = AppData.getTitle("SE-80020");
                strLang = AppData.getLanguageText(strLang);
                strId = AppData.getTitle(strId);

                ManuallyEndShowingConfirmKeyReturn.closeMACProgress();
                ManuallyEndShowingConfirmKeyReturn.showMessage(strLang, strId, Boolean.FALSE);
            }
        } else if (this.controller instanceof ReturnKeyBLE) {
            ReturnKeyBLE.closeMACProgress();
            ReturnKeyBLE controller = (ReturnKeyBLE) this.controller;

            String strLang = "";
            String strId = "";
            String strError = "";
            try {
                if (response.getString("ResponseText").equals("Success")) {
                    JSONObject data = response.getJSONObject("data");
                    controller.showMACDialog(data.getString("mobileaccesscode"), data.getString("lbsn"), data.getString("address"));
                } else if (response.getString("ResponseText").equals("Service Unavailable")) {
                    String sMessage = AppData.getLanguageText("SE-80013");
                    String sTitle = AppData.getTitle("");
                    sMessage = AppData.getLanguageText(sMessage);
                    ReturnKeyBLE.closeMACProgress();
                    ReturnKeyBLE.showMessage(sMessage, sTitle, Boolean.FALSE);
                } else if (response.getString("error").equals("SE-80026")) {
                    controller.getCBSCodeNonBLE(false);
                } else if (response.getString("error").equals("SE-80027")) {
                    controller.getCBSCodeNonBLE(true);
                } else {
                    //failed to get a MAC
                    AppData.storeAppEvent(sLBSN, response.getString("error"), getClass().getName());
                    strError = response.getString("error");
                    if (strError.equals("noaccess")) {
                        JSONArray errs = response.getJSONArray("error_codes");
                        if (errs.length() > 0) {
                            for (int idx = 0; idx < errs.length(); ++idx) {
                                strId = errs.getString(idx);
                                if (errs.getString(idx).equals("SE-80004")) {
                                    strLang = AppData.getLanguageText("unknowntimeinfuture");
                                } else {
                                    strLang = AppData.getLanguageText(errs.getString(idx));
                                }

                            }
                        } else {
                            strLang = AppData.getLanguageText("noaccess");
                        }
                        strId = "";
                    } else if (strError.equals("invaliddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80020");
                        strId =  "SE-80020";
                    } else if (strError.equals("unregistereddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80025");
                        strId = "SE-80025";
                    } else {
                        strLang = strError;
                        strId = "";
                    }
                    strLang = AppData.getLanguageText(strLang);
                    strId = AppData.getTitle(strId);
                    ReturnKeyBLE.closeMACProgress();
                    ReturnKeyBLE.showMessage(strLang, strId, Boolean.FALSE);
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                strLang = AppData.getLanguageText("SE-80020");
                strId = AppData.getTitle("SE-80020");
                strLang = AppData.getLanguageText(strLang);
                strId = AppData.getTitle(strId);

                ReturnKeyBLE.closeMACProgress();
                ReturnKeyBLE.showMessage(strLang, strId, Boolean.FALSE);
            }
        } else {
            LandingController.closeMACProgress();
            LandingController controller = (LandingController) this.controller;

            String strLang = "";
            String strId = "";
            String strError = "";
            try {
                // This branch has no "Service Unavailable" case. Such a response goes on to read
                // "error", which leads to the CBS code checks, the failure mapping or the catch.
                if (response.getString("ResponseText").equals("Success")) {
                    JSONObject data = response.getJSONObject("data");
                    controller.showMACDialog(data.getString("mobileaccesscode"), data.getString("lbsn"), data.getString("address"));
                } else if (response.getString("error").equals("SE-80026")) {
                    controller.getCBSCodeNonBLE(false);
                } else if (response.getString("error").equals("SE-80027")) {
                    controller.getCBSCodeNonBLE(true);
                } else {
                    //failed to get a MAC
                    AppData.storeAppEvent(sLBSN, response.getString("error"), getClass().getName());
                    strError = response.getString("error");
                    if (strError.equals("noaccess")) {
                        JSONArray errs = response.getJSONArray("error_codes");
                        if (errs.length() > 0) {
                            // Unlike the other branches, codes are looked up directly with no
                            // SE-80004 remap. The last code still wins, and the title is cleared
                            // afterwards.
                            for (int idx = 0; idx < errs.length(); ++idx) {
                                strId = errs.getString(idx);
                                strLang = AppData.getLanguageText(errs.getString(idx));

                            }
                        } else {
                            strLang = AppData.getLanguageText("noaccess");
                        }
                        strId = "";
                    } else if (strError.equals("invaliddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80020");
                        strId =  "SE-80020";
                    } else if (strError.equals("unregistereddeviceid")) {
                        strLang =  AppData.getLanguageText("SE-80025");
                        strId = "SE-80025";
                    } else {
                        strLang = strError;
                        strId = "";
                    }
                    strLang = AppData.getLanguageText(strLang);
                    strId = AppData.getTitle(strId);
                    LandingController.closeMACProgress();
                    LandingController.showMessage(strLang, strId, Boolean.FALSE);
                }
            } catch (Exception e) {
                // Like the other branches, the catch shows the SE-80020 text and title after the
                // progress indicator is closed.
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                strLang = AppData.getLanguageText("SE-80020");
                strId = AppData.getTitle("SE-80020");
                strLang = AppData.getLanguageText(strLang);
                strId = AppData.getTitle(strId);

                LandingController.closeMACProgress();
                LandingController.showMessage(strLang, strId, Boolean.FALSE);
            }
        }
    }

    /**
     * Must be called before execution; onPostExecute reads this field and calls the controller's
     * instance methods on success or when a CBS code is needed.
     */
    public void setCallingController(Controller controller) {
        this.controller = controller;
    }
}
