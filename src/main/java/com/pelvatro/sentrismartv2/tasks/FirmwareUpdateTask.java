/*
 * Writes the next segment of the flash file held by the BluetoothLeService to the device, one
 * segment per execution. Callers must set mBluetoothLeService before executing. The result is
 * "true" when the hex data could be read and null otherwise.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.widget.RelativeLayout;

import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

public class FirmwareUpdateTask extends AsyncTaskExecutorService<String, Void, String> {
    public BluetoothLeService mBluetoothLeService;
    public String firmwareVer;
    public RelativeLayout spinnerLayout;

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        String response = null;
        byte[] aHex;
        try {
            // A null service or flash file makes this throw; the exception is logged and handled
            // as though there were no file.
            aHex = mBluetoothLeService.flashFile.aHexFile;
            response = "true";
        }catch (Exception e){
            aHex = null;
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
        // Data of length 0 or 1 sends nothing, but the method still returns "true" if the read
        // succeeded.
        if (aHex != null && aHex.length > 1) {
            byte[] packet = mBluetoothLeService.flashFile.nextSegment();
            BluetoothLeService.byteArrayToString(packet);
            // Each execution writes just one segment.
            mBluetoothLeService.writeToBlob(packet);
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {

    }

}
