package com.pelvatro.sentrismartv2.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvatro.sentrismartv2.data.AppData;

import java.util.HashMap;

public class ReceiverManagerSelectLockBox {

    private static ReceiverManagerSelectLockBox ref;
    private Context context;
    private static HashMap<String, BroadcastReceiver> receiverHashMap = new HashMap<String, BroadcastReceiver>();

    /**
     * Private constructor
     */
    private ReceiverManagerSelectLockBox(Context context) {
        this.context = context;
    }

    /**
     * Clear all registered receivers.
     */
    private void clearReceivers() {
        HashMap<String, BroadcastReceiver> receiverCopy = (HashMap<String, BroadcastReceiver>) receiverHashMap.clone();
        for (String key : receiverCopy.keySet()) {
            ReceiverManagerSelectLockBox.ref.unregisterReceiver(key);
        }
        receiverHashMap.clear();
    }

    /**
     * Create a singleton instance of this class
     */
    public synchronized static ReceiverManagerSelectLockBox init(Context context) {
        if (ReceiverManagerSelectLockBox.ref == null) {
            ReceiverManagerSelectLockBox.ref = new ReceiverManagerSelectLockBox(context);
        }
        return ReceiverManagerSelectLockBox.ref;
    }

    public boolean isReceiverRegistered(String key) {
        boolean registered = ReceiverManagerSelectLockBox.receiverHashMap.containsKey(key);
        return  registered;
    }

    /**
     * Clears all receivers, then registers the given one with the local broadcast manager
     */
    public Intent registerReceiver(String name, BroadcastReceiver intentReceiver, IntentFilter intentFilter) {
        clearReceivers();
        Intent result = null;

        if (this.isReceiverRegistered(name)) {
            AppData.debuglog(this.getClass().getSimpleName()+" receiver already registered: " + intentReceiver);
        }
        else {
            ReceiverManagerSelectLockBox.receiverHashMap.put(name, intentReceiver);
            LocalBroadcastManager.getInstance(this.context).registerReceiver(intentReceiver, intentFilter);
            AppData.debuglog(name + " receiver registered");
        }

        return result;
    }

    /**
     * Unregisters the local reciever
     */
    public void unregisterReceiver(String name) {
        if (this.isReceiverRegistered(name)) {
            BroadcastReceiver reciever = ReceiverManagerSelectLockBox.receiverHashMap.get(name);
            ReceiverManagerSelectLockBox.receiverHashMap.remove(name);
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(reciever);
            AppData.debuglog(name + " receiver unregistered");
        }
    }
}
