/*
 * Data holder for one app graphic entry: an ID, background and image values, a page value and an
 * integer order. The values are set through setters after the no-argument constructor and read
 * back by getters.
 */
package com.pelvatro.sentrismartv2.helpers;

public class AppInfoGraphic {

    private String sAppGraphicID;
    private String sBackgroundImage;
    private String sImage;
    private String sPage;
    private int iOrder;

    public AppInfoGraphic() {

    }

    public String getAppGraphicID(){
        return sAppGraphicID;
    }

    public String getBackgroundImage(){
        return sBackgroundImage;
    }

    public String getImage(){
        return sImage;
    }

    /**
     * Returns the int order boxed as an Integer; it is 0 until setOrder is called.
     */
    public Integer getOrder() {
        return iOrder;
    }

    public String getpage(){
        return sPage;
    }

    public void setAppGraphicID(String appGraphicID) {
        sAppGraphicID = appGraphicID;
    }

    public void setBackgroundImage(String backgroundImage) {
        sBackgroundImage = backgroundImage;
    }

    public void setImage(String image) {
        sImage = image;
    }

    public void setOrder(int order) {
        iOrder = order;
    }

    public void setPage(String page) {
        sPage = page;
    }

}
