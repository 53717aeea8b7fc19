/*
 * Holds one row of a menu built by MenuData: a title, an optional description, a row type, an
 * arrow flag, title and description colours, and either a destination key or a link URL. The type
 * constants say what kind of row it is, and the DEST_ strings are the keys passed as destinations.
 * Colours are resolved through the app context when the object is built, so that context must
 * exist before any row is created. One ToggleButton is held statically and shared by every
 * instance.
 */
package com.pelvatro.sentrismartv2.data;

import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class MenuOption {
    /**
     * Row type codes stored in mType and read through getType; MenuData uses BACK for the first
     * row, which names the screen and leads to its parent.
     */
    public static final int BACK = -1;
    public static final int MENU_ITEM = 0;
    public static final int MENU_ITEM_WITH_ARROW = 1;
    public static final int MENU_ITEM_TOUCHID = 2;
    public static final int MENU_ITEM_EDITTEXT = 3;
    public static final int MENU_ITEM_HYPERLINK = 4;
    /**
     * Static, so one toggle is shared by every MenuOption; setting it replaces the previous one
     * for all rows.
     */
    private static ToggleButton bToggleButton;
    private String mDescription;
    /**
     * Holds a resolved colour int, not a resource id.
     */
    private int iDescriptionColor;
    private String mName;
    private boolean bShowArrow;
    /**
     * Set only by the link constructor or setURL; null for rows built with a destination.
     */
    private String sURL;
    private int mType;
    /**
     * Null for link rows and for display-only rows created with a null destination.
     */
    private String sDestination;
    private int iTitleColor;
    /**
     * Null until setEditText attaches a field.
     */
    private KeyboardTextInputEditText editText;
    /**
     * Destination keys; getDestination returns these string values, not the constant names.
     */
    public static final String DEST_MY_CLIENTS = "myclients";
    public static final String DEST_MY_FEEDBACK = "myfeedback";
    public static final String DEST_CLIENT_SCHEDULE = "clientschedule";
    public static final String DEST_CLIENT_FEEDBACK = "clientfeedback";
    public static final String DEST_MY_ITINERARY = "myitinerary";
    public static final String DEST_ASSIGN_LOCKBOX = "assignlockbox";
    public static final String DEST_APP_INFO = "applicationinformation";
    public static final String DEST_BUILD_DAILY_SHOWING_ITINERARY = "builddailyshowingitinerary";
    public static final String DEST_SCHEDULE_SHOWING = "scheduleshowing";
    public static final String DEST_ADD_TO_ITINERARY = "addtoitinerary";
    public static final String DEST_ITINERARY_START = "intinerarystart";
    public static final String DEST_CLIENT_ROSTER = "clientroster";
    public static final String DEST_CLIENT_ROSTER_SPLASH = "clientrostersplash";
    public static final String DEST_CLIENT_PROPERTIES = "clientproperties";
    public static final String DEST_CLIENT_ACTIVITY = "clientactivity";
    public static final String DEST_ADD_A_NEW_CLIENT = "addanewclient";
    public static final String DEST_REMOVE_A_CLIENT = "removeaclient";
    public static final String DEST_SELECT_CLIENT = "selectclient";
    public static final String DEST_CLIENT_CALENDAR = "clientcalendar";
    public static final String DEST_MY_LISTINGS = "mylistings";
    public static final String DEST_MY_ACCESSES = "myaccesses";
    public static final String DEST_MY_LOCKBOXES = "mylockboxes";
    public static final String DEST_SHACKLE_CODE = "shacklecode";
    public static final String DEST_RELEASE_SHACKLE = "releaseshackle";
    public static final String DEST_GET_ACCESS_CODE = "getaccesscode";
    public static final String DEST_SCHEDULE_APPOINTMENT = "scheduleappointment";
    public static final String DEST_CBS_CODE = "cbscode";
    public static final String DEST_RESET_PIN_WITH_SECURITY_QUESTIONS = "resetpinwithsecurityquestions";
    public static final String DEST_ONE_DAY_CODE = "onedaycode";
    public static final String DEST_PROPERTY_ACCESS_SETTINGS = "propertyaccesssettings";
    public static final String DEST_MY_SCHEDULE = "myschedule";
    public static final String DEST_DASHBOARD = "dashboard";
    public static final String DEST_VIEW_CALENDAR = "viewcalendar";
    public static final String DEST_MY_SETTINGS = "mysettings";
    public static final String DEST_SKRE_ASSISTANT = "skreassistant";
    public static final String DEST_HELP = "help";
    public static final String DEST_LOG_OUT = "logout";
    public static final String DEST_AGENT_SAFETY = "agentsafety";
    public static final String DEST_TOUCH_ID = "touchid";
    public static final String DEST_CRASH_APP = "crashapp";
    public static final String DEST_SEND_DEBUG_LOG = "senddebuglog";
    public static final String DEST_LIMIT_LOCKBOX = "limitlockbox";
    public static final String DEST_MAIN_MENU = "mainmenu";
    public static final String DEST_PRIVACY_POLICY = "privacypolicy";
    public static final String DEST_TERMS_OF_USE = "termsofuse";
    public static final String DEST_TERMS_OF_SERVICE = "termsofservice";
    public static final String DEST_CONTRACTOR_MODE = "contractormode";
    public static final String DEST_MANAGE_OWNERSHIP = "manageownership";
    public static final String DEST_THIRD_PARTY = "thirdparty";
    public static final String DEST_SHOWING_INSTRUCTIONS = "showinginstructions";
    public static final String DEST_UPLOAD_FIRMWARE = "uploadfirmware";
    public static final String DEST_SYNC_YOUR_CALENDAR = "syncyourcalendar";
    public static final String DEST_MANAGE_CONTACTS_CLIENT_ADD = "managecontactsclientadd";
    public static final String DEST_MANAGE_PROPERTIES_SETTINGS = "managepropertysettings";
    public static final String DEST_PRODUCT_COMPLIANCE = "productcompliance";
    public static final String DEST_MILEAGE_TRACKING = "mileagetracking";
    public static final String DEST_SENTRICONNECT = "sentriconnect";
    public static final String DEST_ACKNOWLEDGEMENTS = "acknowledgements";
    public static final String DEST_SENTRI_CONNECT_ACCESS = "connectaccess";
    public static final String DEST_OPEN_STREET_MAP = "openstreetmap";
    public static final String DEST_SUPPORT = "support";
    public static final String DEST_SCHEDULE_DASHBOARD = "scheduledashboard";
    public static final String DEST_SCHEDULE_DASHBOARD_LIST = "scheduledashboardlist";
    public static final String DEST_MANAGE_PROPERTIES = "manageproperties";
    public static final String DEST_VIEW_DEBUG_LOG = "viewdebuglog";

    /**
     * Destination constructor: the title is navy and the description white whatever the arrow flag
     * is, and the URL stays null.
     */
    public MenuOption(String name, String description, boolean showArrow, int type, String destination){
        mName = name;
        iTitleColor = ContextCompat.getColor(SentriSmart.getContext(), R.color.colorLightNavy);
        mDescription = description;
        iDescriptionColor = ContextCompat.getColor(SentriSmart.getContext(), R.color.colorWhite);
        bShowArrow = showArrow;
        mType = type;
        sDestination = destination;
    }

    /**
     * Link constructor. showArrow comes last and the type comes before the URL, so the overload is
     * chosen by argument types. The description colour is not set here and keeps the int default
     * 0, and the destination stays null.
     */
    public MenuOption(String name, String description, int type, String url, boolean showArrow){
        mName = name;
        mDescription = description;
        sURL = url;
        mType = type;
        bShowArrow = showArrow;

        // Arrow rows get a navy title and others light blue. For example, the privacy link passes
        // true and is navy, while the help-topic link passes false and is light blue.
        if (showArrow)
            iTitleColor = ContextCompat.getColor(SentriSmart.getContext(), R.color.colorLightNavy);
        else
            iTitleColor = ContextCompat.getColor(SentriSmart.getContext(), R.color.colorLightBlue);
    }

    /**
     * Returns whatever toggle was last stored, or null if none has been set.
     */
    public static ToggleButton getToggleButton() {
        return bToggleButton;
    }

    public static void setToggleButton(ToggleButton bToggleButton) {
        MenuOption.bToggleButton = bToggleButton;
    }

    public String getDescription(){
        return mDescription;
    }

    public int getDescriptionColor() {
        return iDescriptionColor;
    }

    public String getDestination(){
        return sDestination;
    }

    public KeyboardTextInputEditText getEditText() {
        return editText;
    }

    public String getName(){
        return mName;
    }

    public boolean getShowArrow() {
        return bShowArrow;
    }

    public int getTitleColor() {
        return iTitleColor;
    }

    public int getType(){
        return mType;
    }

    public String getURL(){
        return sURL;
    }

    public void setDescription(String description){
        mDescription = description;
    }

    /**
     * Expects a resolved colour int, such as one from ContextCompat.getColor, not a resource id.
     */
    public void setDescriptionColor(int color){
        iDescriptionColor = color;
    }

    public void setDestination(String destination){
        sDestination = destination;
    }

    public void setEditText(KeyboardTextInputEditText editText){
        this.editText = editText;
    }

    public void setName(String name){
        mName = name;
    }

    public void setShowArrow(boolean showArrow) {
        bShowArrow = showArrow;
    }

    /**
     * Takes a resolved colour int, as with setDescriptionColor.
     */
    public void setTitleColor(int color) {
        iTitleColor = color;
    }

    public void setType(int type){
        mType = type;
    }

    public void setURL(String url){
        sURL = url;
    }
}
