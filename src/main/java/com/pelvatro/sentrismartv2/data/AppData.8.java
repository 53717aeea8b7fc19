package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.response.RoomGuideFeatureStatus;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.DownloadOverlayTask;
import com.pelvatro.sentrismartv2.tools.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;
import java.util.Properties;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppData {
    private static Activity currentActivity;
    private static String baseUrl;
    private static String canSetServer;
    private static String CONTROLLER_TO_OPEN;
    private static String currencyMarker;
    private static Properties assetProperties;
    private static JSONObject lockboxUpdates;
    private static HashMap<String, Long> aSAMAppointments;
    private static String agentPermission;
    public static LoadTiffImageTask currentTask;

    public static void setControllerToOpen(String controller) {
        setSharedPref(CONTROLLER_TO_OPEN, controller);
    }

    public static boolean messageCenterToggle(String key){
        return getMessageCenterValue(key).equals("MsgCenter");
    }

    public static String msgSubs (String tmp, JSONObject obj){
        String ret = tmp;
        try {
            if (ret.indexOf("<DUEDATE>") > -1 && obj.has("feeduedate")) {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat dateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
                ret = ret.replace("<DUEDATE>", dateFormat.format(sdf.parse(obj.getString("feeduedate"))));
            }
            if (ret.indexOf("<BILLAMT>") > -1) {
                String amt = AppData.getCurrencyMarker();
                if (amt == null || amt.equals("")) {
                    amt = "$";
                }
                if (obj.has("pendingbillamt")) {
                    ret = ret.replace("<BILLAMT>", amt + obj.getString("pendingbillamt"));
                } else if (obj.has("feedueamt")) {
                    ret = ret.replace("<BILLAMT>", amt + obj.getString("feedueamt"));
                }
            }
            if (ret.indexOf("<ASSOCNAME>") > -1) {
                String assocname = AppData.getAssocName();
                if (assocname == null || assocname.equals("")) {
                    assocname = "N/A";
                }
                ret = ret.replace("<ASSOCNAME>", assocname);
            }
            if (ret.indexOf("<USERNAME>") > -1) {
                String name = AppData.getRegisteredUser();
                if (name == null || name.equals("")) {
                    name = "N/A";
                }
                ret = ret.replace("<USERNAME>", name);
            }
            if (ret.indexOf("<LBSN>") > -1) {
                String lbsn = LockboxData.getLBSN();
                if (lbsn == null || lbsn.equals("")) {
                    lbsn = "N/A";
                }
                ret = ret.replace("<LBSN>", lbsn);
            }
            if (ret.indexOf("<BULLETPOINT>") > -1) {
                ret = ret.replace("<BULLETPOINT>", String.valueOf((char) 149));
            }
            if (ret.indexOf("<ADDRESS>") > -1) {
                String adr = LockboxData.getAddress();
                if (adr == null || adr.equals("")) {
                    adr = "N/A";
                }
                ret = ret.replace("<ADDRESS>", adr);
            }
            if (ret.indexOf("<PROPERTY>") > -1) {
                String prop = LockboxData.getAddress();
                if (prop == null || prop.equals("")) {
                    prop = "N/A";
                }
                ret = ret.replace("<PROPERTY>", prop);
            }
            if (ret.indexOf("<COUNT>") > -1 && obj.has("registrationsremaining")) {
                String count = String.valueOf(obj.getInt("registrationsremaining") - 1);
                if (count.equals("")) {
                    count = "N/A";
                }
                ret = ret.replace("<COUNT>", count);
            }
        }catch(ParseException | JSONException ex){
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
        }
        return ret;
    }

    public static boolean onFileSelected(Uri data) {
        if (data == null || data.getPath() == null) {
            return false;
        }

        File fil = new File(data.getPath());
        ContentResolver cR = Objects.requireNonNull(getActivity()).getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = cR.getType(data);
        String type = mime.getExtensionFromMimeType(cR.getType(data));
        String name = fil.getName();

        if (ext != null && !ext.equals("image/jpg") && !ext.equals("image/png") && !ext.equals("image/jpeg")) {
            showMessage(AppData.getLanguageText("invalidfiletype"));
            return false;
        }
        return true;
    }

    public static CircularProgressDrawable progressIndicator(final Context ctx) {
        CircularProgressDrawable pd = new CircularProgressDrawable(ctx);
        pd.setStrokeWidth(5f);
        pd.setColorSchemeColors(ContextCompat.getColor(ctx, R.color.sentriblue),
                ContextCompat.getColor(ctx, R.color.sentriblue));
        pd.setCenterRadius(80f);
        pd.start();

        return pd;
    }

    public static void loadImages(final Context ctx, final String url, final ImageView imageViewUploadItems, final ImageView imageViewPlaceholder) {
        Glide
                .with(ctx)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        imageViewUploadItems.setVisibility(View.GONE);
                        imageViewPlaceholder.setVisibility(View.VISIBLE);
                        Glide.with(ctx).load(R.drawable.ic_file_52dp).into(imageViewPlaceholder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageViewUploadItems);
    }

    public static void loadTiffImage(String url, ImageView imageView, Context ctx) {
        if (AppData.currentTask != null) {
            AppData.currentTask.cancel(true);
        }
        CircularProgressDrawable pd = AppData.progressIndicator(ctx);
        imageView.setImageDrawable(pd);
        AppData.currentTask = new LoadTiffImageTask(url, imageView, pd);
        AppData.currentTask.execute();
    }

    public static OkHttpClient okHttpClient() {
        OkHttpClient client;
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        client = b.addInterceptor(logging)
                .build();
        return client;
    }

    private static void confirmDeleteItem(OnDataSendToView activity, Bundle bundle, MaterialDialog dialog, View view) {
        activity.sendData("deleteItem", bundle);
        dialog.dismiss();
    }

    private static void dismissConfirmation(MaterialDialog dialog, OnDataSendToView receiver, Bundle bundle, View view) {
        dialog.dismiss();
        receiver.sendData("dismiss", bundle);
    }

    private static void fetchAndShowPdf(String url, Context context, PDFView pdfView, ImageView pdfImageView) {
        try {
            // The cache file is named after the last two path segments of the URL, without the query
            String[] segments = url.split("/");
            String id1 = segments[segments.length - 2];
            String id2 = segments[segments.length - 1].split("\\?")[0];
            String fileName = id1 + "_" + id2;

            // Local file
            File outputFile = new File(context.getCacheDir(), fileName + ".pdf");

            if (!outputFile.exists()) {
                // Download file
                if (pdfImageView != null) { ((MainActivity) context).runOnUiThread(() -> showPdfProgress(context, pdfImageView)); }
                HttpURLConnection c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                c.connect();
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception("Failed to connect: " + c.getResponseMessage());
                }

                InputStream is = c.getInputStream();
                FileOutputStream fos = new FileOutputStream(outputFile);

                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) { fos.write(buffer, 0, len); }

                fos.close();
                is.close();

                ((MainActivity) context).runOnUiThread(() -> displayDownloadedPdf(pdfView, outputFile, pdfImageView));
            } else {
                ((MainActivity) context).runOnUiThread(() -> displayCachedPdf(pdfView, outputFile, pdfImageView));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((MainActivity) context).runOnUiThread(() -> showPdfLoadError(pdfImageView));
        }
    }

    public static void removeAllSAMAppointments() {
        aSAMAppointments = new HashMap<>();
        setSAMAppointments();
    }

    public static void saveAppInfoGraphics(JSONArray graphics) {
        new AppInfoGraphicsData().clearAppInfoGraphicsTable();
        try {
            for (int i = 0; i < graphics.length(); i++) {
                String[] params = new String[5];
                JSONObject graphic = graphics.getJSONObject(i);
                AsyncTaskExecutorService<String, Void, Bitmap> task = new DownloadOverlayTask();
                params[0] = graphic.getString("AppGraphicID");
                params[1] = graphic.getString("ImageURL");
                params[2] = graphic.getString("BackgroundImageURL");
                params[3] = graphic.getString("Order");
                params[4] = graphic.getString("Page");
                task.execute(params);
            }
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
            debuglog("Error saveAppInfoGraphics: " + ex.getMessage());
        }
    }

    public static void saveFirmware(String key, String value) {
        setSharedPref(key, value);
    }

    public static void saveLockboxUpdatesForQR() {
        try {
            if (AppData.lockboxUpdates != null) {
                setSharedPref("QRLockboxUpdates", AppData.lockboxUpdates.toString());
            } else {
                setSharedPref("QRLockboxUpdates", "");
            }
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
            setSharedPref("QRLockboxUpdates", "");
        }
    }

    public static void saveRoles(JSONObject roles) {
        if (roles != null && roles.length() > 0) {
            JSONArray names = roles.names();
            try {
                RolesData rolesData = new RolesData();
                rolesData.open();
                if (!rolesData.checkRolesTableExists()) {
                    rolesData.createRolesTable();
                }
                for (int i = 0; i < names.length(); i++) {
                    String role = names.get(i).toString();
                    String value = roles.get(role).toString();
                    try {
                        rolesData.updateRole(role, value);
                    } catch (Exception ex) {
                        LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
                        debuglog("failed role entry save " + ex.getMessage());
                    }
                }
                rolesData.close();
            } catch (JSONException ex) {
                LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
            }
        }
    }

    public static void saveRoomGuide(RoomGuideFeatureStatus status) {
        setSharedPref("roomguide", new Gson().toJson(status));
    }

    public static void setABA(boolean enabled) {
        if (enabled != getUseABA()) {
            setSharedPref("abaenabled", String.valueOf(enabled));
        }
    }

    public static void setABAForMe(boolean enabled) {
        if (enabled != getABAForMe()) {
            setSharedPref("abaenabledforme", String.valueOf(enabled));
        }
    }

    public static void setABALBSNs(String lbsns) {
        setSharedPref("abalbsns", lbsns);
    }

    public static void setAPIURLBase(String url) {
        assetProperties.setProperty("APIURLBase", url);
    }

    public static void setAccessLogPageThreshold(int threshold) {
        setSharedPref("AccessLogPageThreshold", Integer.toString(threshold));
    }

    public static void setAddClientPhoto(Bitmap photo) {
        if (photo == null) {
            setSharedPref("AddClientPhoto", null);
        } else {
            try {
                Bitmap resized = Tools.resizeBitmap(photo, DeviceData.getWidth() / 3,
                        DeviceData.getHeight() / 3, "HEIGHT");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.PNG, 0, baos);
                setSharedPref("AddClientPhoto", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
                setSharedPref("AddClientPhoto", "");
                debuglog("Unable to save add client photo");
            }
        }
    }

    public static void setAgentFeeMessage(String message) {
        setSharedPref("AgentFeeOverDueMessage", message);
    }

    public static void setAgentFirstName(String name) {
        setSharedPref("AgentFirstName", name);
    }

    public static void setAgentID(String id) {
        setSharedPref("AgentID", id);
    }

    public static void setAgentLastName(String name) {
        setSharedPref("AgentLastName", name);
    }

    public static void setAgentPermission(String agentPermission) {
        AppData.agentPermission = agentPermission;
    }

    public static void setAgentPhoto(Bitmap photo) {
        if (photo == null) {
            setSharedPref("AgentPhoto", null);
        } else {
            try {
                Bitmap resized = Tools.resizeBitmap(photo, DeviceData.getWidth() / 3,
                        DeviceData.getHeight() / 3, "HEIGHT");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.PNG, 0, baos);
                setSharedPref("AgentPhoto", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, "AppData", false);
                setSharedPref("AgentPhoto", "");
                debuglog("Unable to save agent photo");
            }
        }
    }

    public static void setAgentPhotoUrl(String url) {
        setSharedPref("AgentPhotoUrl", url);
    }

    public static void setAgentSafetyCancelled(boolean cancelled) {
        setSharedPref("AgentSafetyCancelled", String.valueOf(cancelled));
    }

    public static void setAgentSafetyLBSN(String lbsn) {
        setSharedPref("AgentSafetyLBSN", lbsn);
    }

    public static void setAgentSafetyNotificationCount(int count) {
        setSharedPref("AgentSafetyNotificationCount", String.valueOf(count));
    }

    public static void setAgentSafetySetting(boolean enabled) {
        setSharedPref("AgentSafety", String.valueOf(enabled));
    }

    public static void setAllowAffiliateAccessToSKSS(String value) {
        setSharedPref("AllowAffiliateAccessToSKSS", value);
    }

    public static void setAllowCBSModeToggle(String value) {
        setSharedPref("AllowCBSModeToggle", value);
    }

    public static void setAllowChatWithShowingAgent(String value) {
        setSharedPref("allowchatwithshowingagent", value);
    }

    public static void setAllowContractorModeToggle(String value) {
        setSharedPref("AllowContractorModeToggle", value);
    }

    public static void setAllowThirdPartyIntegration(String value) {
        setSharedPref("AllowThirdPartyIntegration", value);
    }

    public static void setAppActionsLogging(String value) {
        setSharedPref("appactionslogging", value);
    }

    public static void setAppDetailsForItineraryMobile(boolean enabled) {
        setSharedPref("apptdetailsforitinerarymobile", Boolean.toString(enabled));
    }

    public static void setAppSettingBioForAccess(boolean enabled) {
        setSharedPref("AppSettingBioForAccess", Boolean.toString(enabled));
    }

    public static void setAppTextPhoneVerificationFeatureSwitch(boolean enabled) {
        setSharedPref("AppTextPhoneVerificationFeatureSwitch", Boolean.toString(enabled));
    }

    public static void setAppointmentDisplayImprovements(String value) {
        setSharedPref("appointmentdisplayimprovements", value);
    }

    public static void setAppointmentsBuffer(String buffer) {
        setSharedPref("AppointmentBuffer", buffer);
    }

    public static void setAssetProperties(Properties assetProperties) {
        AppData.assetProperties = assetProperties;
    }

    public static void setAssocAgentSafetySetting(String value) {
        setSharedPref("AssocAgentSafetySetting", value);
    }

    public static void setAssocClientAppSetting(Boolean enabled) {
        setSharedPref("assocclientappsetting", enabled.toString());
    }

    public static void setAssocId(String id) {
        setSharedPref("AssocId", id);
    }

    public static void setAssocName(String name) {
        setSharedPref("AssocName", name);
    }

    public static void setAuthorizedRegionMap(JSONArray regions) {
        setSharedPref("AuthorizedRegionMap", regions.toString());
    }

    public static void setAuthorizedRegionsListChanged(String value) {
        setSharedPref("AuthorizedRegionsListChanged", value);
    }

    public static void setAutoSelectBleBox(boolean enabled) {
        setSharedPref("autoselectblebox", String.valueOf(enabled));
    }

    public static void setBLEDelay(String delay) {
        setSharedPref("blescandelay", delay);
    }

    public static void setBLEProximityRequiredForMAC(String value) {
        setSharedPref("BLEProximityRequiredForMAC", value);
    }

    // Stored in milliseconds
    public static void setBLETimeoutSeconds(int seconds) {
        setSharedPref("bletimeout", Long.toString(seconds * 1000));
    }

    private static void setBLETimeoutStart(long start) {
        setSharedPref("bletimeoutstart", Long.toString(start));
    }

    public static void setBaseUrl(String baseUrl) {
        AppData.baseUrl = baseUrl;
    }

    public static void setBoxNotificationStatus(boolean disabled) {
        setSharedPref("DisableNotifications", Boolean.toString(disabled));
    }

    public static void setCBSAssocSetting(String value) {
        setSharedPref("CBSAssocSetting", value);
    }

    public static void setCanAcceptAppLinks(String value) {
        setSharedPref("CanAcceptAppLinks", value);
    }

    public static void setCanOwnLockboxes(boolean canOwn) {
        if (canOwn != getCanOwnLockboxes()) {
            setSharedPref("canownlockboxes", String.valueOf(canOwn));
        }
    }

    public static void setCanPickFirmware(boolean canPick) {
        setSharedPref("CanPickFirmware", Boolean.toString(canPick));
    }

    public static void setCanSetServer(String canSetServer) {
        AppData.canSetServer = canSetServer;
    }

    public static void setCancellationReasonsAppSetting(String value) {
        setSharedPref("cancellationreasonsappsetting", value);
    }

    public static void setCardExpiration(String date) {
        setSharedPref("cardexpirationdate", date == null ? "" : date);
    }

    public static void setChangePINviaSecurityQuestionsMobile(Boolean enabled) {
        setSharedPref("ChangePINviaSecurityQuestionsMobile", Boolean.toString(enabled));
    }

    public static void setChangePINviaText(Boolean enabled) {
        setSharedPref("ChangePINviaText", Boolean.toString(enabled));
    }

    public static void setClockDriftAdjust(String adjust) {
        setSharedPref("clockdriftadjust", adjust);
    }

    public static void setCompanyCity(String city) {
        setSharedPref("CompanyCity", city);
    }

    public static void setCompanyName(String name) {
        setSharedPref("CompanyName", name);
    }

    public static void setCompanyState(String state) {
        setSharedPref("CompanyState", state);
    }

    public static void setConfirmedAppointments(String count) {
        setSharedPref("confirmedappointmentnum", count.toString());
    }

    public static void setConnectWithFirestore(String value) {
        setSharedPref("ConnectWithFirestore", value);
    }

    public static void setCurrencyMarker(String currencyMarker) {
        AppData.currencyMarker = currencyMarker;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        AppData.currentActivity = currentActivity;
    }

    public static void setCurrentLocation(Location location) {
        if (location == null) {
            setSharedPref("CurrentLocation", "");
        } else {
            setSharedPref("CurrentLocation", location.getLatitude() + "," + location.getLongitude());
        }
    }

    public static void setCurrentShowingStartTime(long startTime) {
        setSharedPref("CurrentShowingStartTime", Long.toString(startTime));
    }
}
