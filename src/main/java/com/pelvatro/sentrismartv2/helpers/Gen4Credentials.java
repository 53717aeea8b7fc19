/*
 * Wraps a single credential string, set after the empty constructor and returned unchanged by both
 * getCredential and toString. Both return null when nothing was set.
 */
package com.pelvatro.sentrismartv2.helpers;

public class Gen4Credentials {

    private String sCredentials;
    public Gen4Credentials() {

    }

    public String getCredential() {
        return sCredentials;
    }

    public void setCredential(String credentials) {
       sCredentials = credentials;
    }

    @Override
    public String toString() {
        return this.sCredentials;
    }
}
