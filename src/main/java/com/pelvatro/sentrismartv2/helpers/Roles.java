/*
 * Bean with one settable role name; role stays null until setRole is called.
 */
package com.pelvatro.sentrismartv2.helpers;

/**
 * The name of one role of the Roles table.
 */
public class Roles {

    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
