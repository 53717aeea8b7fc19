/*
 * One no-argument method, named identically to the interface that declares it.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface HandleNFCResponse {

    public void HandleNFCResponse();
}
