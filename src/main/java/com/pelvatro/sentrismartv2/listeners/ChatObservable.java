/*
 * Holds the current chat ID and notifies every registered Observer each time it is set, even when
 * the value is unchanged.
 */
package com.pelvatro.sentrismartv2.listeners;

import java.util.Observable;

public class ChatObservable extends Observable {

    private String sChatID = null;

    public ChatObservable() {
        super();
    }

    public String getChatID() {
        return sChatID;
    }

    public void setChatID(String sChatID) {
        this.sChatID = sChatID;
        // setChanged must come first; without it notifyObservers returns without calling any
        // observer.
        setChanged();
        notifyObservers();
    }
}
