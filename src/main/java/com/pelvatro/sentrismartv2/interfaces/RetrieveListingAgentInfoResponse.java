/*
 * A no-argument public callback, named identically to this interface.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface RetrieveListingAgentInfoResponse {

    public void RetrieveListingAgentInfoResponse();

}
