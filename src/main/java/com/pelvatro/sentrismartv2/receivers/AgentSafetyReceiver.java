/*
 * On every broadcast it calls AppData.getAgentSafetyCancelled() and discards the returned value.
 * Its request code 2332 is the same value SafetyMonitorReceiver uses for its alarm.
 */
package com.pelvatro.sentrismartv2.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvatro.sentrismartv2.data.AppData;

public class AgentSafetyReceiver extends BroadcastReceiver {

    public static final int iRequestCode = 2332;
    NotificationManager nm;
    @Override
    public void onReceive(Context context, Intent intent) {
        AppData.getAgentSafetyCancelled();
    }
}
