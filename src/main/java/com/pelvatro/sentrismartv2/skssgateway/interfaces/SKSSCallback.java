/*
 * Single no-argument hook with no result, called as a plain notification.
 */
package com.pelvatro.sentrismartv2.skssgateway.interfaces;

public interface SKSSCallback {
    public void callback();
}
