/*
 * Keeps static, app-wide state for a listings settings screen: a selected text id, the active
 * dropdown value, and a flag marking arrival from another screen that decides what clearAll
 * resets.
 */
package com.pelvatro.sentrismartv2.data;

public class MyListingsSettingsData {
    private static int textId;
    private static String dropdownActive;
    private static boolean comingFromOtherScreen = false;

    public static void clearAll(){
        // While the flag is true the dropdown choice survives clearAll; textId is reset to 0
        // either way, so the flag has to be set before clearing for the dropdown to be kept.
        if(!comingFromOtherScreen)
            dropdownActive = null;
        textId = 0;
    }

    public static void setTextId(int id){
        textId = id;
    }

    public static int getTextId(){return textId;}

    public static void setDropdownActive(String value){
        dropdownActive = value;
    }

    public static String getDropdownActive(){return dropdownActive;}

    public static boolean isComingFromOtherScreen() {return comingFromOtherScreen;}

    public static void setComingFromOtherScreen(boolean comingFromOtherScreen) {
        MyListingsSettingsData.comingFromOtherScreen = comingFromOtherScreen;
    }
}
