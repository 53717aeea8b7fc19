/*
 * Tracks Bluetooth devices seen in a scan. Each device is paired with the serial string given when
 * it was first added and with the time it was last seen. getLBSN removes a device not seen for a
 * minute or more and returns null for it. getByLBSN searches by zero-padded serial through
 * getLBSN, so a lookup can also remove stale entries.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class BLEDeviceAdapter extends BaseAdapter {
    private ArrayList<BluetoothDevice> mLeDevices;
    private HashMap<BluetoothDevice, String> lbsnMap = new HashMap<>();
    private HashMap<BluetoothDevice,Long> timeMap = new HashMap<>();

    public BLEDeviceAdapter() {
        super();
        mLeDevices = new ArrayList<BluetoothDevice>();
        lbsnMap = new HashMap<>();
    }

    /**
     * A repeat sighting only refreshes the timestamp; the serial from the first sighting is kept.
     * The rssi argument is not stored.
     */
    public void addDevice(BluetoothDevice device,int rssi,String lbsn) {
        if(!mLeDevices.contains(device)) {
            mLeDevices.add(device);
            lbsnMap.put(device,lbsn);
        }
        timeMap.put(device,System.currentTimeMillis());
    }

    public void removeDevice(BluetoothDevice device) {
        if(mLeDevices.contains(device)) {
            mLeDevices.remove(device);
            lbsnMap.remove(device);
            timeMap.remove(device);
        }
    }

    public void clear() {
        mLeDevices.clear();
    }


    public BluetoothDevice getDevice(final int i) {
        return mLeDevices.get(i);
    }


    @Override
    public int getCount() {
        return mLeDevices.size();
    }

    public String getLBSN(BluetoothDevice device){
        Long timeSeen = timeMap.get(device);
        // Example: a device last seen 60,000 ms or more before now is removed from all three
        // collections and gives null. A device with no recorded time is not expired here.
        if (timeSeen != null && timeSeen <= (System.currentTimeMillis()-(60*1000))){
            removeDevice(device);
            return null;
        }
        return lbsnMap.get(device);
    }

    public BluetoothDevice getByLBSN(String lbsn){

        BluetoothDevice mBluetoothDevice = null;

        for (int i=0;i<mLeDevices.size();i++){
            mBluetoothDevice = mLeDevices.get(i);
            if (mBluetoothDevice != null) {
                if (lbsnMap.containsKey(mBluetoothDevice)) {
                    // expired devices yield no serial number
                    String deviceLbsn = getLBSN(mBluetoothDevice);
                    // The stored serial is parsed as an integer and padded to eight digits, so a
                    // stored 1234 matches a requested 00001234. The requested value must already
                    // be in that padded form. A stored serial that isn't a number throws
                    // NumberFormatException.
                    if (deviceLbsn != null && String.format("%08d", Integer.parseInt(deviceLbsn)).equals(lbsn)){
                        return mBluetoothDevice;
                    }
                }
            }
        }

        return null;

    }

    public HashMap<BluetoothDevice, String> getLbsnMap(){
        return lbsnMap;
    }

    @Override
    public Object getItem(int i) {
        return mLeDevices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

}
