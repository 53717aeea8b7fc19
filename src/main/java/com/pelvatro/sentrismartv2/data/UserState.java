/*
 * String constants: a preference key name and two user-state values.
 */
package com.pelvatro.sentrismartv2.data;

public class UserState {
    public static final String USER_STATE_PREF_KEY = "USER_STATE_PREFERENCE_KEY";
    public static final String NONE = "USER_STATE_NONE";
    public static final String IN_PROGRESS = "USER_STATE_IN_PROGRESS";

}
