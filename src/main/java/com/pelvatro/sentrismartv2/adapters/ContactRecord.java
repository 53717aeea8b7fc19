/*
 * Plain holder for one contact's ID, name, email and phone number, all kept as public strings.
 * Only the name has a getter and setter.
 */
package com.pelvatro.sentrismartv2.adapters;

import androidx.annotation.NonNull;

public class ContactRecord
{
    public String sID;
    public String sName;
    public String sEmail;
    public String sPhoneNumber;

    public String getName()
    {
        return this.sName;
    }

    public void setName(String name)
    {
        this.sName = name;
    }

    public ContactRecord(String id, String name, String email, String pn)
    {
        this.sID = id;
        this.sName = name;
        this.sEmail = email;
        this.sPhoneNumber = pn;
    }

    @NonNull
    @Override
    public String toString()
    {
        return sID + " " + sName + " " + sPhoneNumber + " " + sEmail;
    }
}
