package com.pelvatro.sentrismartv2.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.bluelinelabs.conductor.Router;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.tasks.InitializeCall;

public class BackgroundReceiver extends BroadcastReceiver {

        /**
         * Static flags are shared by all instances in the process and reset when the process
         * restarts.
         */
        private static Boolean bFirstRun = true;
        private static Boolean bAlarmSet = false;
        private Router router;

        private Long timer = 14400000L;  // Timer in milliseconds - 4 hours

        @Override
        public void onReceive(Context context, Intent intent) {
            // First delivery with no alarm set schedules one; the next first-run delivery only
            // clears the flag, so the background call starts from the third delivery.
            if (bFirstRun && !bAlarmSet) {
                // The first time this is run, make sure the timer is set.
                setAlarm();
            } else if (bFirstRun) {
                bFirstRun = false;
            } else {
                InitializeCall mInitializeCall = new InitializeCall(router);
                mInitializeCall.fromBackground = true;
                mInitializeCall.execute();
            }
        }

        public void setAlarm() {
            // Skips scheduling when the device lacks BLE or the stored user ID is empty; bAlarmSet
            // then stays false.
            if (!DeviceData.hasBLESupport() || AppData.getUserAppID().equals("")) {
                // The device doesn't support Bluetooth low energy or no user is logged in, so just exit
                return;
            }

            Context context = SentriSmart.getContext();
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, BackgroundReceiver.class), PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                // The trigger time is 4 hours from now on the elapsed-realtime clock.
                am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timer, pi);
            }
            bAlarmSet = true;
        }
    }
