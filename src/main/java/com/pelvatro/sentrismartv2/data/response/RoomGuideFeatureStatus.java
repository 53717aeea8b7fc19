/*
 * Reports whether the room guide feature is enabled, together with a String for when it applies
 * from.
 */
package com.pelvatro.sentrismartv2.data.response;

public class RoomGuideFeatureStatus {

    private boolean enabled;
    private String enabledfrom;

    public RoomGuideFeatureStatus(boolean enabled, String enabledFrom) {
        this.enabled = enabled;
        this.enabledfrom = enabledFrom;
    }

    /**
     * With this constructor, enabled stays false and the start value stays null until the setters
     * run.
     */
    public RoomGuideFeatureStatus() {
    }

    public String getEnabledFrom() {
        return enabledfrom;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabledFrom(String enabledFrom) {
        this.enabledfrom = enabledFrom;
    }
}
