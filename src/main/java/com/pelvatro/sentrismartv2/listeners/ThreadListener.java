/*
 * Reacts to value changes of one thread node in the Firebase Realtime Database. Each snapshot is
 * mapped to a ThreadRecord, given the node's key as its ID and handed to the MessageManager under
 * that key. Database errors are only written to the debug log.
 */
package com.pelvatro.sentrismartv2.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.annotation.NonNull;

import com.pelvatro.sentrismartv2.adapters.ThreadRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tools.MessageManager;

public class ThreadListener implements ValueEventListener {

    private MessageManager messageManager;

    public ThreadListener (MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        AppData.debuglog("ThreadListener - " + databaseError.getMessage());
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        ThreadRecord thread = dataSnapshot.getValue(ThreadRecord.class);
        // A snapshot with no data maps to null, so handling stops without telling the
        // MessageManager.
        if (thread == null) {
            return;
        }
        // The record's ID comes from the snapshot key, not from the mapped fields.
        thread.setThreadId(dataSnapshot.getKey());
        messageManager.updateThreadObservable(dataSnapshot.getKey(), thread);
    }
}
