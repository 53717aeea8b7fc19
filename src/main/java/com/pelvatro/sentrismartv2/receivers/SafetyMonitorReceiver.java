/*
 * Schedules one exact alarm on the wall clock that wakes the device and broadcasts to this
 * receiver after a given number of seconds. It does this only while AppData holds a non-empty user
 * app ID. onReceive takes no action on the broadcast.
 */
package com.pelvatro.sentrismartv2.receivers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class SafetyMonitorReceiver extends BroadcastReceiver {

    public static final int iRequestCode = 2332;

    NotificationManager nm;
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void setAlarm(long lInterval) {
        if (!AppData.getUserAppID().equals("")) {
            Context context = SentriSmart.getContext();
            PendingIntent pi = PendingIntent.getBroadcast(context, iRequestCode, new Intent(context, SafetyMonitorReceiver.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // lInterval is in seconds, so a value of 300 sets the trigger at now + 300000 ms on
            // the RTC clock. FLAG_ONE_SHOT lets the PendingIntent fire only once.
            am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (lInterval * 1000), pi);
        }
    }
}
