/*
 * Collects account changes, such as the current and new PIN, the current and new password, email
 * and cell phone, in static fields, and then turns them into name/value pairs for an upload.
 * Screens call the setters and then getUploadData; clearFields resets everything to null so the
 * next update starts empty. The listener set here is stored alongside and returned as is.
 */
package com.pelvatro.sentrismartv2.data;

import android.util.Pair;

import com.pelvatro.sentrismartv2.interfaces.UpdateAccountInfoCallResponse;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoData {

    private static String sPin;
    private static String sNewPin;
    private static String sEmail;
    private static String sCellPhone;
    private static String sPassword;
    private static String sNewPassword;

    private static UpdateAccountInfoCallResponse listener;

    /**
     * Sets every field to null, which makes the next getUploadData return an empty list until new
     * values are set.
     */
    public static void clearFields() {
        sPassword = null;
        sNewPassword = null;
        sPin = null;
        sNewPin = null;
        sEmail = null;
        sCellPhone = null;
    }

    public static String getCellPhone() {
        return sCellPhone;
    }

    public static String getEmail() {
        return sEmail;
    }

    public static UpdateAccountInfoCallResponse getListener() {
        return listener;
    }

    public static String getNewPassword() { return sNewPassword; }

    public static String getNewPin() {
        return sNewPin;
    }

    public static String getPassword() { return sPassword; }

    public static String getPin() {
        return sPin;
    }

    /**
     * Adds a pair only for each field that is non-null, always in the order currentpin, newpin,
     * email, currentpassword, newpassword, cellphone. For example, after setPin("1") and
     * setEmail("e"), the list is [(currentpin,1),(email,e)]. If nothing is set, the list is empty.
     */
    public static List<Pair<String, String>> getUploadData() {
        List<Pair<String, String>> data = new ArrayList<>();

        if(sPin != null) {
            data.add(new Pair<>("currentpin", sPin));
        }
        if(sNewPin != null) {
            data.add(new Pair<>("newpin", sNewPin));
        }
        if(sEmail != null) {
            data.add(new Pair<>("email", sEmail));
        }
        if(sPassword != null) {
            data.add(new Pair<>("currentpassword", sPassword));
        }
        if(sNewPassword != null) {
            data.add(new Pair<>("newpassword", sNewPassword));
        }
        if(sCellPhone != null) {
            data.add(new Pair<>("cellphone", sCellPhone));
        }

        return data;
    }

    public static void setCellPhone(String s) { sCellPhone = s;}

    public static void setEmail(String s) { sEmail = s;}

    public static void setListener(UpdateAccountInfoCallResponse response) {
        listener = response;
    }

    public static void setNewPassword(String s) { sNewPassword = s; }

    public static void setNewPin(String s) { sNewPin = s; }

    public static void setPassword(String s) { sPassword = s; }

    public static void setPin(String s) { sPin = s; }
}
