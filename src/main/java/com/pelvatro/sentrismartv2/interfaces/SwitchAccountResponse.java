/*
 * A callback whose single method receives one String named whichResponse.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface SwitchAccountResponse {

    public void SwitchAccountResponse(String whichResponse);

}
