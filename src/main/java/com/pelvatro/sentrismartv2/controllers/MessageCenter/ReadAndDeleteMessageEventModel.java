package com.pelvatro.sentrismartv2.controllers.MessageCenter;

/**
 * Event posted on the EventBus when message center messages change: "isDelete", "isRead",
 * "new_message" or "deep_link_room".
 */
public class ReadAndDeleteMessageEventModel {

    private final String isRefresh;

    public ReadAndDeleteMessageEventModel(String isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getIsRefresh() {
        return isRefresh;
    }
}
