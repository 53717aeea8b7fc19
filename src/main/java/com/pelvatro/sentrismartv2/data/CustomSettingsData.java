/*
 * Keeps process-wide state: a map from device name to its JSONObject settings and one
 * BluetoothLeService reference, both reachable through static accessors.
 */
package com.pelvatro.sentrismartv2.data;

import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.util.HashMap;

import org.json.JSONObject;

public class CustomSettingsData
{
    private static HashMap<String, JSONObject> customSettingsMap = new HashMap<String, JSONObject>();
    private static BluetoothLeService bluetoothLeService;

    public static BluetoothLeService getBluetoothLeService()
    {
        return bluetoothLeService;
    }

    public static JSONObject getCustomSettings(String deviceName)
    {
        return customSettingsMap.get(deviceName);
    }

    public static void setBluetoothLeService(BluetoothLeService service)
    {
        bluetoothLeService = service;
    }

    /**
     * Replaces any settings stored for the same name: after setting "A" to s1 then s2,
     * getCustomSettings("A") returns s2; an unknown name returns null.
     */
    public static void setCustomSettings(String deviceName, JSONObject settings)
    {
        customSettingsMap.put(deviceName, settings);
    }
}
