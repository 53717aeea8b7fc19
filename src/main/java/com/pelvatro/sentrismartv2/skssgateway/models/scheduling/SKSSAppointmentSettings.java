package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import g5.c;

/**
 * Immutable appointment settings. Every field is final and set once in the constructor, and there
 * are no setters.
 */
public final class SKSSAppointmentSettings {

    @c("advancedNoticeRequired")
    private final String advancedNoticeRequired;
    @c("allowAppointmentRestriction")
    private final boolean allowAppointmentRestriction;
    /**
     * The mode is typed as Object, so any value type can appear here. Callers must check the
     * runtime type before casting.
     */
    @c("appointmentMode")
    private final Object appointmentMode;
    @c("autoConfirmShowing")
    private final boolean autoConfirmShowing;

    /**
     * The argument order differs from the field declaration order. The mode comes first and the
     * advance notice comes last.
     */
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
