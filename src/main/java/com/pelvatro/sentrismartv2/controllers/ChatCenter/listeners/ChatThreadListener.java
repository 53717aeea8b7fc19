/*
 * Callback with two outcomes, completion or error, and neither one carries any data.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter.listeners;

public interface ChatThreadListener {

    public void onComplete();
    public void onError();
}
