/*
 * Holds a room name plus either a key or a selection flag, depending on which constructor is used.
 */
package com.pelvatro.sentrismartv2.data.model;

public class RoomItem {
    private String name;
    private String key;
    boolean isSelected;

    /**
     * Leaves isSelected false; the other constructor leaves key null.
     */
    public  RoomItem(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public RoomItem(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
