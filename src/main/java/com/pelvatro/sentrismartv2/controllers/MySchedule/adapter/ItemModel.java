/*
 * Pairs a fixed state code with a mutable flag that the dialog presets from the agent's licenses
 * and its check boxes later overwrite.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.adapter;

/**
 * One state code offered in the buyer agreement dialog, with whether the user ticked it.
 */
public class ItemModel {
    private final String stateCode;
    private boolean selected;

    public ItemModel(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
