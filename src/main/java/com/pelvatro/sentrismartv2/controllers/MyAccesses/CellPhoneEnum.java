/*
 * Two choices, cancel or call, for a phone-call prompt.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses;

public enum CellPhoneEnum {
    CANCEL,
    CALL
}
