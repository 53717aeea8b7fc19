/*
 * Bulk actions from the message list sheet; MessageCenter compares choices with DELETE's name.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

public enum MessageCenterEnum {
    DELETE, READ_ALL
}
