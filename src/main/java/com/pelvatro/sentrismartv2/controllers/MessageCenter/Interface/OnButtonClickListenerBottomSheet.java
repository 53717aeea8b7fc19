package com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface;

/**
 * This is an interface to handle the button clicked on bottom sheet
 */
public interface OnButtonClickListenerBottomSheet {
    /**
     * Receives MessageCenterEnum.READ_ALL or DELETE as text, from the enum's toString.
     */
    void onButtonClick(String type);
}
