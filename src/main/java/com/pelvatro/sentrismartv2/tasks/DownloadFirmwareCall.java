/*
 * Downloads firmware images one at a time from a map of electronic version to firmware version and
 * saves each through FirmwareData. The caller sets filesToDownload, and activity for the Api call,
 * before execute; doInBackground takes one entry, splits its key and value on pipes, posts the
 * versions and stores a non-empty byte array. onPostExecute removes that entry and starts a new
 * instance on the same map, so the chain runs until the map is empty.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DownloadFirmwareCall extends AsyncTaskExecutorService<String, Void, byte[]> {

    /**
     * Context handed to the Api constructor in doInBackground.
     */
    public Activity activity;
/*	 -------------------------------------------------------------
	 Start Firmware Update code
	 ------------------------------------------------------------- */

    public String firmwareVer = "";
    public String electronicVer = "";

    /**
     * These four limits are filled only when the firmware value holds pipe-separated fields;
     * otherwise they stay empty strings.
     */
    public String maxFirmwareVer = "";
    public String maxKeyboardVer = "";

    public String minFirmwareVer = "";
    public String minKeyboardVer = "";

    /**
     * Keeps the full pipe-containing key so onPostExecute can remove the exact map entry after
     * electronicVer has been cut down.
     */
    private String gen4ElectronicVersion = "";

    public HashMap<String, String> filesToDownload;

    @Override
    protected byte[] doInBackground(String... params){

        byte[] returnObj = null;
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        // Pass in data for api call

        electronicVer = filesToDownload.keySet().toArray()[0].toString();
        // The entry used is whichever key HashMap iteration yields first, so download order is not
        // defined; an unset or empty map throws before the try.
        firmwareVer = filesToDownload.get(electronicVer);

        // A key "a|b" keeps "a|b" in gen4ElectronicVersion and sends "b" as the electronic
        // version; a key without a pipe is sent unchanged.
        if (electronicVer.contains("|")) {
            gen4ElectronicVersion = electronicVer;
            electronicVer = electronicVer.split("\\|")[1];
        }

        // A pipe-form value is read as five fields, firmware, max firmware, max keyboard, min
        // firmware and min keyboard: "f|F|K|m|k" sends "f" and fills the four limits; fewer than
        // five fields throws here, outside the try.
        if (firmwareVer != null && !firmwareVer.equals("") && firmwareVer.contains("|")) {

            String[] vals = firmwareVer.split("\\|");

            firmwareVer = vals[0];
            maxFirmwareVer = vals[1];
            maxKeyboardVer = vals[2];
            minFirmwareVer = vals[3];
            minKeyboardVer = vals[4];
        }
        nameValuePairs.add(new Pair<>("firmwareversion", firmwareVer));
        nameValuePairs.add(new Pair<>("electronicversion", electronicVer));

        try {
            Api downloadFW = new Api(activity, "APIURLDownloadFirmware", nameValuePairs, Boolean.TRUE, Boolean.FALSE);

            // The image comes back as a byte array under the firmware key; without that key
            // returnObj stays null and nothing is saved.
            JSONObject returnObj1 = downloadFW.post(true);

            if(returnObj1.has("firmware")){
                returnObj = (byte[]) returnObj1.get("firmware");
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Error handling API: " + e.getMessage());
        }

        if (returnObj != null && returnObj.length > 0){

            FirmwareData firmwareData = new FirmwareData();
            // The updateFirmware call that takes the version limits is used only when both max
            // fields were filled from a pipe-form value.
            if(!maxKeyboardVer.equals("") && !maxFirmwareVer.equals("")) {
                firmwareData.updateFirmware(firmwareVer, electronicVer, maxFirmwareVer, maxKeyboardVer, minFirmwareVer, minKeyboardVer, returnObj);
            } else {
                firmwareData.updateFirmware(firmwareVer, electronicVer, returnObj);
            }

        }

        return  returnObj;
    }

    @Override
    protected void onPostExecute(byte[] result) {

            // Runs whether or not the download succeeded, so a failed entry is removed as well and
            // not retried.
            if (gen4ElectronicVersion.equals("")) {
                filesToDownload.remove(electronicVer);
            } else {
                filesToDownload.remove(gen4ElectronicVersion);
            }

            // Each remaining entry gets a fresh task sharing the same map, so requests run one
            // after another, never in parallel.
            if(filesToDownload.size() > 0) {
                DownloadFirmwareCall downloadFirmtask = new DownloadFirmwareCall();
                downloadFirmtask.filesToDownload = filesToDownload;
                downloadFirmtask.execute();
            }
    }

    /**
     * Reads until the stream reports end of data with -1, growing the output buffer as needed.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        // we need to know how may bytes were read to write them to the byteBuffer
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        // and then we can return your byte array.
        return byteBuffer.toByteArray();
    }
}
