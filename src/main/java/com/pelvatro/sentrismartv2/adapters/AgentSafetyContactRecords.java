/*
 * Holds one contact's email, last name, first name and phone; toString joins them in that order
 * with single spaces, and a null field prints as "null".
 */
package com.pelvatro.sentrismartv2.adapters;

public class AgentSafetyContactRecords {
    public String email;
    public String lastname;
    public String firstname;
    public String phone;
    public AgentSafetyContactRecords( String _email, String _lastname, String _firstname, String _phone ) {
        this.email = _email;
        this.lastname = _lastname;
        this.firstname = _firstname;
        this.phone = _phone;
    }
    @Override
    public String toString() {
        return this.email + " " + this.lastname + " " + this.firstname + " " + this.phone;
    }
}
