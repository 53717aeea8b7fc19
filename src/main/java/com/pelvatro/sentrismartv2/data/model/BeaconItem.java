/*
 * Holds a beacon's name and whether it is selected; the name is fixed when the object is built,
 * and only the selection can change later through setSelected.
 */
package com.pelvatro.sentrismartv2.data.model;

/**
 * A room beacon offered for syncing, named by its ID, with a selection flag.
 */
public class BeaconItem {
    private String name;
    private boolean selected;

    public BeaconItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
