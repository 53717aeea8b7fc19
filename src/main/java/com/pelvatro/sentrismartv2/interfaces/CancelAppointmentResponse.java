/*
 * A single no-argument callback whose method shares the interface's name.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface CancelAppointmentResponse {

    public void CancelAppointmentResponse();
}
