/*
 * Holds a single credential string behind a getter and setter; toString returns the raw value,
 * which is null until set.
 */
package com.pelvatro.sentrismartv2.helpers;

public class LBCredentials {

    private String sCredentials;

    public LBCredentials() {

    }

    public String getCredential() {
        return sCredentials;
    }

    public void setCredential(String in) {
        sCredentials = in;
    }

    @Override
    public String toString() {
        return sCredentials;
    }

}
