/*
 * A single public no-argument method, named the same as its interface.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface RenewCredentialsResponse {

    public void RenewCredentialsResponse();
}
