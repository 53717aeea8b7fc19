/*
 * Follows the child entries of a database list whose keys are thread IDs. For each key, add
 * attaches a ThreadListener to threads/<key>, records that listener in the MessageManager's
 * listener map and stores the child value in its user threads map. remove drops the stored value
 * and then detaches and forgets the listener. A changed child is handled as remove followed by
 * add, so the old listener is detached before a new one is attached.
 */
package com.pelvatro.sentrismartv2.listeners;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tools.MessageManager;

public class UserThreadListener implements ChildEventListener {

    private final MessageManager messageManager;

    public UserThreadListener(MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        AppData.debuglog("UserThreadListener - " + databaseError.getMessage());
    }

    /**
     * add assumes no listener is registered yet for sKey; onChildChanged ensures this by calling
     * remove first.
     */
    public void add (String sKey, Object value) {
        DatabaseReference thread = messageManager.getFirebaseDatabase().getReference("threads").child(sKey);
        ThreadListener threadListener = new ThreadListener(messageManager);
        thread.addValueEventListener(threadListener);
        messageManager.getThreadListenerHashMap().put(sKey, threadListener);
        messageManager.getUserThreadsList().put(sKey, value);
    }

    public void remove (String sKey) {
        messageManager.getUserThreadsList().remove(sKey);
        if (messageManager.getThreadListenerHashMap().containsKey(sKey)) {
            ThreadListener listener = messageManager.getThreadListenerHashMap().get(sKey);
            // A null map entry is skipped, so nothing is detached and the key stays in the
            // listener map.
            if (listener != null) {
                // The reference is built from the same threads/<key> path used in add, so
                // removeEventListener finds that registration.
                messageManager.getFirebaseDatabase().getReference("threads").child(sKey).removeEventListener(listener);
                messageManager.getThreadListenerHashMap().remove(sKey);
            }
        }
    }

    @Override
    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
        add(dataSnapshot.getKey(), dataSnapshot.getValue());
    }

    @Override
    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
        // Order matters: removing first detaches the old listener, otherwise add would replace its
        // map entry while it stayed attached.
        remove (dataSnapshot.getKey());
        add (dataSnapshot.getKey(), dataSnapshot.getValue());
    }

    /**
     * Entries are held by key, so a change in ordering needs no work.
     */
    @Override
    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

    }

    @Override
    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        remove (dataSnapshot.getKey());
    }
}
