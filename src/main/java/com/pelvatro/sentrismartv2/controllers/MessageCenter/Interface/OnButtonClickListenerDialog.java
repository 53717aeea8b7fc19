package com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface;

/**
 * This is an interface to handle the button clicked in a dialog
 */
public interface OnButtonClickListenerDialog {
    /**
     * Only ever receives the literal "delete"; cancel dismisses without calling back.
     */
    void onButtonClick(String type);

}
