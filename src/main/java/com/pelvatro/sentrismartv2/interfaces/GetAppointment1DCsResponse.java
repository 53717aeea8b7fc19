/*
 * A no-argument callback, declared public, named after its own interface.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface GetAppointment1DCsResponse {

    public void GetAppointment1DCsResponse();
}
