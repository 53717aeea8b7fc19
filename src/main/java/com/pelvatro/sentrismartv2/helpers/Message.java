/*
 * Wraps one MessageCenterRecord; the field is public, so direct access and the getter and setter
 * share the same reference.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.adapters.MessageCenterRecord;

public class Message {

    public MessageCenterRecord messageCenterRecord;

    public MessageCenterRecord getMessage() {
        return this.messageCenterRecord;
    }

    public void setMessage(MessageCenterRecord message) {
        this.messageCenterRecord = message;
    }

}
