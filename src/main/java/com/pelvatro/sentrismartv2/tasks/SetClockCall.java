/*
 * Fetches a lockbox's clock data from the server and stores it locally with the clock time
 * converted to epoch seconds. It then either refreshes the connected lockbox or broadcasts that
 * clock data is available. The caller sets activity, and optionally lockbox or lockboxGen4, before
 * execution. lockboxGen4 chooses how the clock string is decoded in the background, and the same
 * two fields choose the follow-up on the main thread.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Time;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.SetClockData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SetClockCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * The serial number from the first argument is used both as the request parameter and as the
     * key of the stored clock record.
     */
    private String lbsn;
    public Lockbox lockbox;
    public LockboxGen4 lockboxGen4;
    public Activity activity;

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject json = null;
        //get parameters from strings[]
        lbsn = strings[0];
        //set up parameters for api call
        List<Pair<String, String>> parameterList = new ArrayList<>();
        parameterList.add(new Pair<>("lbsn", lbsn));
        //specify api route
        String setClockURL = "APIURLGetClockMac";

        try {
            //send api request to server and get back the json string
            Api api = new Api(activity, setClockURL, parameterList, true, false);
            json = api.post();
            JSONObject jsonUpdates = api.processAPIResponse(json);

            // The processed updates are attached before the status check, but a 503 reply discards
            // them by replacing json. A reply with no "ResponseCode" throws at the check and ends
            // in the same "Service Unavailable" object through the catch below.
            json.putOpt("jsonResults", jsonUpdates);

            //503 means the api server isn't available
            if (json.getString("ResponseCode").equals("503")) {
                {
                    json = new JSONObject();
                    json.put("ResponseText", "Service Unavailable");
                }
            }
            else
            {
                {
                    //check for success, if it didn't work, there is nothing to do here
                    if (json.has("lbrtctime"))
                    {
                        // Only an "lbrtctime" of exactly "OK" leads to a save. Any other value
                        // leaves the reply as returned and stores nothing.
                        if (json.getString("lbrtctime").equals("OK"))
                        {
                            //good to go, save the clock data
                            String clockData = json.getString("clockdata");
                            String deviceMAC = json.getString("devicemac");
                            long timeSeconds;
                            if (lockboxGen4!=null) {
                                //Gen4 - convert a little endian hex time value to epoch seconds
                                String timeHex = clockData.substring(6, 8) + clockData.substring(4, 6) + clockData.substring(2, 4) + clockData.substring(0, 2);
                                // A hex value above 7FFFFFFF does not fit an int, so parseInt
                                // throws and the catch turns the reply into "Service Unavailable"
                                // without saving.
                                int oldTime = Integer.parseInt(timeHex, 16);
                                // A fixed offset of 978307200 seconds is added to the device's
                                // count to produce epoch seconds.
                                timeSeconds = 978307200 + oldTime;
                            }else {
                                //extract the components of the date from the hex string
                                byte[] timeBytes = BluetoothLeService.hexStringToByteArray(clockData.substring(6, 8) + clockData.substring(4, 6) + clockData.substring(0, 2));
                                int lyear, lmonth, day;

                                // The year is an offset from 2000. Masking with 0xff keeps bytes
                                // above 0x7F positive.
                                lyear = (timeBytes[0] & 0xff) + 2000;
                                // The device month starts at 1, while Time months start at 0, so a
                                // month byte of 0x0C becomes 11.
                                lmonth = (timeBytes[1] & 0xff) - 1;
                                day = timeBytes[2] & 0xff;

                                //Set up a temporary Time object so we can convert it to epoch time
                                Time time = new Time(Time.TIMEZONE_UTC);
                                // Sets midnight UTC of that day, with hour, minute and second all
                                // zero.
                                time.set(0, 0, 0, day, lmonth, lyear);
                                timeSeconds = time.toMillis(false) / 1000;
                            }

                            // The serial, decoded seconds, raw clock hex and device MAC are stored
                            // together, so the undecoded string stays available next to the
                            // converted time.
                            SetClockData rec = new SetClockData();
                            rec.open();
                            rec.updateSetClockData(lbsn, timeSeconds,clockData,deviceMAC);
                            rec.close();

                        }
                    }
                }
            }
        } catch (Exception e){
            // Analytics
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

            AppData.debuglog("Error: " + e.getMessage());
            try {
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");
            }  catch (Exception f) {
                // Analytics
                LogHelper.logExceptionEventAnalytics(f, this.getClass().getSimpleName(), true);
            }
        }

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // The result is not read here. The follow-up depends only on which lockbox field the
        // caller set, and lockbox takes priority over lockboxGen4.
        if (lockbox != null) {
            lockbox.readLBInfo();
        }
        else if (lockboxGen4!=null) {
            lockboxGen4.readLBInfo();
        }
        else
        {
            //announce that lockbox clock data is available
            Intent mapIntent = new Intent("LockboxClockDataAvailable");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(mapIntent);
        }
    }
}
