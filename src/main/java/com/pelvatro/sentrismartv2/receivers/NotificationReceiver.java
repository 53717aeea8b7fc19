package com.pelvatro.sentrismartv2.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;

public class NotificationReceiver extends BroadcastReceiver {

        private Long timer = 30000L;  // Timer in milliseconds
        AlarmManager alarmMgr;
        PendingIntent pi;
        Intent alarmIntent;
        Context context;
        /**
         * The fields stay null when the app context is not yet available, and setAlarm or
         * onReceive would then throw.
         */
        public NotificationReceiver() {
            // Setup the intent
            context = SentriSmart.getContext();
            if (context != null) {
                alarmIntent = new Intent(context, NotificationReceiver.class);
                pi = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Check to see if there are any connected BLE devices
            BluetoothManager mBluetoothManager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
            // Zero connected GATT devices means the BLE notification is stale, so it is hidden and
            // the repeating check stops.
            int iConnectedGattServer = mBluetoothManager.getConnectedDevices(BluetoothGattServer.GATT).size();

            if (iConnectedGattServer == 0) {
                SentriSmart.hideNotification(SentriSmart.BLE_NOTIFICATION);
                alarmMgr.cancel(pi);
            }
        }

        /**
         * Repeats every 30000 ms (30 s) of elapsed realtime, starting 30 s from now.
         */
        public void setAlarm() {
            if (!DeviceData.hasBLESupport() || AppData.getUserAppID().equals("")) {
                // The device doesn't support Bluetooth low energy or no user is logged in, so just exit
                return;
            }

            // SetInexactRepeating is battery friendly
            alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timer, timer, pi);

        }
    }
