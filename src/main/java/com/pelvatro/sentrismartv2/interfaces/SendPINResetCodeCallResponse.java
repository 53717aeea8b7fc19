/*
 * A callback that reports a single boolean named success to the implementer.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface  SendPINResetCodeCallResponse{
    void SendPINResetCodeCallResponse(boolean success);
}
