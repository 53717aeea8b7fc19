/*
 * Holds a listing's appointment settings as an immutable value: all four fields are final, are set
 * once by the constructor or by Gson, and are exposed only through getters.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import com.google.gson.annotations.SerializedName;

public final class SKSSAppointmentSettings {

    @SerializedName("advancedNoticeRequired")
    private final String advancedNoticeRequired;
    @SerializedName("allowAppointmentRestriction")
    private final boolean allowAppointmentRestriction;
    /**
     * Typed as Object, so its runtime class follows the JSON, since Gson yields a String, Double,
     * Boolean, List or map for such fields; callers must check the type before use.
     */
    @SerializedName("appointmentMode")
    private final Object appointmentMode;
    @SerializedName("autoConfirmShowing")
    private final boolean autoConfirmShowing;

    public SKSSAppointmentSettings(Object appointmentMode, boolean autoConfirmShowing, boolean allowAppointmentRestriction, String advancedNoticeRequired) {
        this.appointmentMode = appointmentMode;
        this.autoConfirmShowing = autoConfirmShowing;
        this.allowAppointmentRestriction = allowAppointmentRestriction;
        this.advancedNoticeRequired = advancedNoticeRequired;
    }

    public final String getAdvancedNoticeRequired() {
        return this.advancedNoticeRequired;
    }

    public final boolean getAllowAppointmentRestriction() {
        return this.allowAppointmentRestriction;
    }

    public final Object getAppointmentMode() {
        return this.appointmentMode;
    }

    public final boolean getAutoConfirmShowing() {
        return this.autoConfirmShowing;
    }
}
