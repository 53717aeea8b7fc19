/*
 * Writes the header of the loaded flash file to the Bluetooth LE service's blob on a background
 * thread. It returns "true" once the write call returns and null when any step throws. Callers set
 * the public mBluetoothLeService field, and optionally firmwareVer, before execute. onPostExecute
 * is empty, so nothing in this class acts on the result.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

/**
 * Sends the 26-byte header of the flash file loaded on the service (pages complete, device ID,
 * version, page count, signature and boot-loading marker) as the blob that follows a memory access
 * request. The service must be set before execute.
 */
public class MemAccessTask extends AsyncTaskExecutorService<String, Void, String> {
    public BluetoothLeService mBluetoothLeService;
    /**
     * Used only in the debug log line; when null, the firmware suffix is left off.
     */
    public String firmwareVer;

    @Override
    protected String doInBackground(String... params) {
        String response = null;
        try {
            byte[] header = mBluetoothLeService.flashFile.getHeader();
            AppData.debuglog("MemAccessTask writing header " + BluetoothLeService.byteArrayToString(header)
                    + (firmwareVer != null ? " for firmware " + firmwareVer : ""));
            mBluetoothLeService.writeToBlob(header);
            // Set only after writeToBlob returns without throwing; any exception leaves the result
            // null.
            response = "true";
        } catch (Exception e) {
            // Without a flash file there is no header to send, and nothing is written.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
    }
}
