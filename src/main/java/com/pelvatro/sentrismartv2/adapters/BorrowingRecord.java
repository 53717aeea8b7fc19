/*
 * Holds one borrowing entry: agent id, user id, user name, and a list of type strings. setType
 * appends to that list, so repeated calls add more types.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.ArrayList;

public class BorrowingRecord {

    public String agentID;
    public String userID;
    public String userName;
    public ArrayList<String> type = new ArrayList<>();

    public BorrowingRecord(
            String agentID,
            String userID,
            String userName
    ) {
        this.agentID = agentID;
        this.userID = userID;
        this.userName = userName;
    }

    /**
     * Records are equal when their classes match exactly and all three strings match; the type
     * list is not compared. This object's three strings must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if ((o == null) || (o.getClass() != this.getClass())) {
            return false;
        }

        BorrowingRecord bRed = (BorrowingRecord) o;

        return (this.agentID.equals(bRed.agentID) &&
                this.userID.equals(bRed.userID) &&
                this.userName.equals(bRed.userName));
    }

    public void setType(String btype) {
        type.add(btype);
    }

}
