/*
 * One public no-argument method, named the same as the interface.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface CreateAppointmentResponse {

    public void CreateAppointmentResponse();
}
