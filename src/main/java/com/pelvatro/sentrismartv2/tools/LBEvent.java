/*
 * Keeps a queue of lockbox event records as a hex string under "deviceevents" in the "AppData"
 * shared preferences, converting to and from bytes on each read and write. addLBEvent appends one
 * record to the stored queue, and addDevEventsToLBEvents appends the whole queue to an outgoing
 * byte array and, by default, empties it.
 */
package com.pelvatro.sentrismartv2.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Random;

public class LBEvent {

    public static final byte LOG_BLE_DISCONNECT = 0x10;
    public static final String DEVICE_EVENTS = "deviceevents";

    /**
     * The order text is turned into bytes by BluetoothLeService.stringToByteArray and stored as
     * the event data.
     */
    public static void addLBEvent(byte eventType, String order) {
        addLBEvent(eventType, BluetoothLeService.stringToByteArray(order));
    }

    public static byte[] addDevEventsToLBEvents(byte[] order) {
        return addDevEventsToLBEvents(order, true).clone();
    }

    /**
     * With no stored events the order comes back unchanged; otherwise stored bytes follow it, e.g.
     * a 5-byte order plus 30 stored bytes gives 35 bytes. The clear runs even when nothing was
     * stored.
     */
    public static byte[] addDevEventsToLBEvents(byte[] order, boolean clearDevEvents) {
        byte[] deviceEvents = getDeviceEvents();

        if (deviceEvents.length > 0) {
            byte[] combinedBytes = new byte[order.length + deviceEvents.length];

            ByteBuffer buffer = ByteBuffer.wrap(combinedBytes);
            buffer.put(order);
            buffer.put(deviceEvents);

            order = combinedBytes;
        }

        if (clearDevEvents) {
            clearDeviceEvents();
        }

        return order.clone();
    }

    public static void addLBEvent(byte eventType, byte[] eventData) {

        // Only the low 8 bits of the length are kept, so data longer than 255 bytes wraps, e.g.
        // 300 is stored as 44.
        byte argLength = (byte) eventData.length;

        byte[] userRCID = new SessionAuth(LockboxData.getIsGen4()).getUserRCID();

        byte[] deviceEvents = getDeviceEvents();

        Date now = new Date();
        now.setTime(now.getTime());
        byte[] timestamp = BluetoothLeService.javaTimeToLBTime(now);

        //Now create the two bytes of random data
        byte[] yRand = new byte[2];
        new Random().nextBytes(yRand);

        //Now we calculate how long the entire item will be (event data length + 14);
        int caLength = deviceEvents.length;
        // Fourteen fixed bytes are the length, type, two zero bytes and two random bytes plus the
        // timestamp and RCID, which must together take 8 bytes for the puts below to fit; 3 bytes
        // of data make a 17-byte record.
        int yLength = 14 + eventData.length;

        byte[] yTemp = new byte[yLength];
        ByteBuffer buffer = ByteBuffer.wrap(yTemp);
        buffer.put(argLength);
        buffer.put(eventType);
        buffer.put(new byte[] { 0, 0 });
        buffer.put(timestamp);
        buffer.put(userRCID);
        buffer.put(eventData);
        buffer.put(yRand);

        // The new record goes after the existing ones, keeping the queue oldest first, and the
        // whole queue is rewritten.
        byte[] combinedEvents = new byte[caLength + yLength];
        ByteBuffer combinedBuffer = ByteBuffer.wrap(combinedEvents);
        combinedBuffer.put(deviceEvents);
        combinedBuffer.put(yTemp);

        setDeviceEvents(combinedEvents);
    }

    public static void clearDeviceEvents() {
        setDeviceEvents(null);
    }

    /**
     * An empty stored string gives an empty array, which callers test by its length.
     */
    private static byte[] getDeviceEvents() {
        byte[] eventsByteArray = new byte[0];

        String events = getSharedPref(DEVICE_EVENTS, "");

        if (!events.equals("")) {
            eventsByteArray = BluetoothLeService.hexStringToByteArray(events);
        }

        return eventsByteArray.clone();
    }

    private static String getSharedPref(String key, String defValue) {
        // Return the shared preferences variable
        return SentriSmart.getContext().getSharedPreferences("AppData", Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * Null stores an empty string, which getDeviceEvents reads back as an empty queue.
     */
    private static void setDeviceEvents(byte[] value) {
        String eventsHexString = "";
        if(value != null) {
            eventsHexString = BluetoothLeService.byteArrayToString(value);
        }

        setSharedPref(DEVICE_EVENTS, eventsHexString);
    }

    /**
     * commit() writes to storage before returning, unlike apply().
     */
    private static void setSharedPref(String key, String value) {
        // Grab the shared preference object
        SharedPreferences sharedPrefs = SentriSmart.getContext().getSharedPreferences("AppData", Context.MODE_PRIVATE);

        // Create a shared preferences editor
        SharedPreferences.Editor sharedPrefPut = sharedPrefs.edit();

        sharedPrefPut.putString(key, value);

        // Commit the changes
        sharedPrefPut.commit();
    }
}
