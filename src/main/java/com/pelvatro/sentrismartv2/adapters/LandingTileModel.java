/*
 * Holds a landing tile's name, image resource id, badge count and two flags, which
 * LandingTileAdapter reads. The badge count and showBadge start at 0 and false and change only
 * through their setters. showToggle is set only by the three-argument constructor and has no
 * setter.
 */
package com.pelvatro.sentrismartv2.adapters;

public class LandingTileModel {

    private String tileName;
    private int imageId;
    private int badgeNumber;
    private boolean showBadge;
    private boolean showToggle;

    /**
     * Leaves showToggle false, so tiles built this way never show the toggle.
     */
    public LandingTileModel(String tileName, int imageId){
        this.tileName = tileName;
        this.imageId = imageId;
    }

    public LandingTileModel(String tileName, int imageId, boolean showToggle){
        this.tileName = tileName;
        this.imageId = imageId;
        this.showToggle = showToggle;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public int getImageId(){
        return imageId;
    }

    public String getName() {
        return tileName;
    }

    public boolean getShowBadge() {
        return showBadge;
    }

    public boolean getShowToggle(){
        return showToggle;
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setName(String tileName) {
        this.tileName = tileName;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
}
