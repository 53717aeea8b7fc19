/*
 * Holds a single event type string, fixed at construction and returned unchanged; the constructor
 * accepts any value, including null.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

/**
 * Event posted on the EventBus when message center messages change: "isDelete", "isRead",
 * "new_message" or "deep_link_room".
 */
public class ReadAndDeleteMessageEventModel {

    private final String eventType;

    public ReadAndDeleteMessageEventModel(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
