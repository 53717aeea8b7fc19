/*
 * Signals that a request was refused because the device reports no network.
 */
package com.pelvatro.sentrismartv2.skssgateway.exceptions;

import java.io.IOException;

public class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("No network connection available. Please check your network settings and try again.");
    }
}
