/*
 * Holds one credential string behind a getter and setter; toString returns the raw value, which is
 * null until set.
 */
package com.pelvatro.sentrismartv2.helpers;

public class RecalibrationCredentials {

    private String sCredentials;

    public RecalibrationCredentials() {

    }

    public String getCredential() {
        return sCredentials;
    }

    public void setCredential(String in) {
        sCredentials = in;
    }

    public String toString() {
        return sCredentials;
    }
}
