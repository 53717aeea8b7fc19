/*
 * Keeps thread records keyed by thread ID and notifies observers after every put or remove,
 * including when remove is given a key that is not present.
 */
package com.pelvatro.sentrismartv2.listeners;

import com.pelvatro.sentrismartv2.adapters.ThreadRecord;

import java.util.HashMap;
import java.util.Observable;

public class ThreadObservable extends Observable {

    private HashMap<String, ThreadRecord> threads;

    public ThreadObservable() {
        super();
        threads = new HashMap<>();
    }

    /**
     * The given map is used as is, not copied, so later changes made to it elsewhere reach no
     * observer.
     */
    public ThreadObservable(HashMap<String, ThreadRecord> values) {
        super();
        threads = values;
    }

    /**
     * Returns the live map; changing it directly triggers no notification.
     */
    public HashMap<String, ThreadRecord> getValues() {
        return threads;
    }

    public void put (String sKey, ThreadRecord thread) {
        threads.put(sKey, thread);
        setChanged();
        notifyObservers();
    }

    public void remove (String sKey) {
        threads.remove(sKey);
        setChanged();
        notifyObservers();
    }
}
