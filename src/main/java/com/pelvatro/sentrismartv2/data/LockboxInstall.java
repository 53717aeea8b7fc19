/*
 * Holds one lockbox installation record with agent, listing, instructions, shackle code and
 * timestamp strings. Only listingId has a setter, and the empty constructor leaves the other
 * fields null.
 */
package com.pelvatro.sentrismartv2.data;

public class LockboxInstall {

    public LockboxInstall(){

    }

    private String agentId;

    private String instructions;

    /**
     * Stored as an int rather than a boolean, and it is 0 when nothing has assigned it.
     */
    private int hasExistingLockbox;

    private String installedAt;

    private String listingId;

    private String shackleCode;

    private String created;

    private String modified;

    public String getAgentId() {
        return agentId;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getHasExistingLockbox() {
        return hasExistingLockbox;
    }

    public String getInstalledAt() {
        return installedAt;
    }

    public String getListingId() {
        return listingId;
    }

    public String getShackleCode() {
        return shackleCode;
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }
}
