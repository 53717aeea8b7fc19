/*
 * A no-argument callback that also exposes a MaterialDialog getter and a server-message method
 * taking four strings.
 */
package com.pelvatro.sentrismartv2.interfaces;

import com.afollestad.materialdialogs.MaterialDialog;

public interface UpdateAppointmentResponse {

    public void UpdateAppointmentResponse();

    public MaterialDialog getUpdateShowingDialog();

    public void showServerMessage(String serverMessage, String title, String leftButTitle, String rightButTitle);
}
