/*
 * Builds the lists of MenuOption rows for each menu screen: main menu, settings, app info,
 * acknowledgements, help, clients, lockboxes and schedule. Each static getter starts a fresh
 * ArrayList, usually with a BACK row whose title names the current screen and whose destination is
 * the parent menu. It then appends rows gated by AppData feature settings, subscription levels and
 * user role. Nothing is cached, so each call reflects AppData at that moment. Role filters run
 * last: installer and agent-affiliate rows are removed by comparing each row's localized title, so
 * the filters and the titles must use the same language text.
 */
package com.pelvatro.sentrismartv2.data;

import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MenuAdapter;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuData {
    private static final int LISTING_DISPLAY_LENGTH = 8;
    /**
     * Value of the association call-before-showing setting that hides the call-before-showing row
     * in the lockbox menu; compared with equals, so case matters.
     */
    private static String RULE_CODE_REQUIRED_DISABLE = "RequireDisabled";
    private static MenuAdapter adapter;

    /**
     * Acknowledgements screen: a BACK row returning to app info, then one arrow row whose title
     * comes from an Android string resource rather than AppData language text.
     */
    public static ArrayList<MenuOption> getAcknowledgementMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();
        myOptions.add(new MenuOption(AppData.getLanguageText("acknowledgements"), null, false, MenuOption.BACK, MenuOption.DEST_APP_INFO));

        myOptions.add(new MenuOption(SentriSmart.getContext().getString(R.string.openstreetmap), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_OPEN_STREET_MAP));

        return myOptions;
    }

    public static ArrayList<MenuOption> getAppInfoMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();

        //Back button
        myOptions.add(new MenuOption(AppData.getLanguageText("appinfo"), null, false, MenuOption.BACK, MenuOption.DEST_MY_SETTINGS));

        // The version row is display-only: MENU_ITEM with a null destination, and its description
        // holds the app version string.
        myOptions.add(new MenuOption(AppData.getLanguageText("version"), DeviceData.getAppVersion(), false, MenuOption.MENU_ITEM, null));

        // The override base URL is shown only when server changes are allowed and an override is
        // set; an empty override falls back to AppData's base URL. Because of the short-circuit
        // &&, getOverridBaseUrl is read only when canChangeServer is true.
        MenuOption server = new MenuOption(AppData.getLanguageText("server"), (AppData.canChangeServer() && !Api.getOverridBaseUrl().isEmpty() ? Api.getOverridBaseUrl() : AppData.getBaseUrl()), false, MenuOption.MENU_ITEM, null);
        myOptions.add(server);

        myOptions.add(new MenuOption(AppData.getLanguageText("acknowledgements"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_ACKNOWLEDGEMENTS));

        // These rows use the URL constructor, so they carry a link instead of a destination;
        // passing true for showArrow also gives them a navy title.
        myOptions.add(new MenuOption(AppData.getLanguageText("privacypolicytitle"), null, MenuOption.MENU_ITEM_HYPERLINK, AppData.getLanguageText("privacypolicysite"), true));
        myOptions.add(new MenuOption(AppData.getLanguageText("termsofusetitle"), null, MenuOption.MENU_ITEM_HYPERLINK, AppData.getLanguageText("termsofusesite"), true));

        myOptions.add(new MenuOption(AppData.getLanguageText("uploaddebuglogbutton"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_SEND_DEBUG_LOG));

        // parseBoolean yields true only for the text "true" in any letter case; null or any other
        // value hides the two extra rows: one that crashes the app and one edit-text row for a
        // lockbox serial.
        if (Boolean.parseBoolean(AppData.getCanSetServer())) {
            myOptions.add(new MenuOption("Crash App", "", false, MenuOption.MENU_ITEM, MenuOption.DEST_CRASH_APP));
            myOptions.add(new MenuOption(AppData.getLanguageText("lockboxsn"), "", false, MenuOption.MENU_ITEM_EDITTEXT, MenuOption.DEST_LIMIT_LOCKBOX));
        }

        return myOptions;
    }


    /**
     * Help screen: back to the main menu, two support numbers both routed to DEST_SUPPORT, then a
     * help-topic link.
     */
    public static ArrayList<MenuOption> getHelpMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();

        //Back button
        myOptions.add(new MenuOption(AppData.getLanguageText("help"), null, false, MenuOption.BACK, MenuOption.DEST_MAIN_MENU));
        MenuOption support_option = new MenuOption(AppData.getLanguageText("support"), AppData.getSupportNumber(), false, MenuOption.MENU_ITEM, MenuOption.DEST_SUPPORT);
        // Phones get a light blue description so the number stands apart from the default white
        // set by the constructor.
        if (DeviceData.isPhone())
            support_option.setDescriptionColor(ContextCompat.getColor(SentriSmart.getContext(), R.color.colorLightBlue));
        myOptions.add(support_option);
        // This number comes from language text and is reformatted as a phone number before
        // display.
        MenuOption showingservice_support_option = new MenuOption(AppData.getLanguageText("showingservicesupportlabelapp"), SentriSmart.formatStringToPhoneNumber(AppData.getLanguageText("showingservicesupportnumberapps")), false, MenuOption.MENU_ITEM, MenuOption.DEST_SUPPORT);
        if (DeviceData.isPhone())
            showingservice_support_option.setDescriptionColor(ContextCompat.getColor(SentriSmart.getContext(), R.color.colorLightBlue));

        myOptions.add(showingservice_support_option);
        String help_site = AppData.getLanguageText("saleshelpsite");
        // A lookup that returns the key itself or an empty string is treated as missing, and a
        // fixed support address is used instead.
        if (help_site.equals("saleshelpsite") || help_site.equals("")){
            help_site = "https://www.pelvatro.com/support/";
        }
        // showArrow false here makes the title light blue instead of navy.
        myOptions.add(new MenuOption(AppData.getLanguageText("helptopic"), null, MenuOption.MENU_ITEM_HYPERLINK, help_site, false));

        return myOptions;
    }

    /**
     * No BACK row, because the main menu is the root. Feature rows appear in a fixed order, and
     * settings, help and logout are always appended last.
     */
    public static ArrayList<MenuOption> getMainMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();

        if (hasLockBoxAndAccessPermission())
            myOptions.add(new MenuOption(AppData.getLanguageText("mylockboxes"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MY_LOCKBOXES));

        if (hasMyListingPermission())
            myOptions.add(new MenuOption(AppData.getLanguageText("mylistings"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MY_LISTINGS));

        if (AppData.getScheduleServiceAppSetting() || AppData.getSchedulingMVP())
            myOptions.add(new MenuOption(AppData.getLanguageText("myschedule"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MY_SCHEDULE));

        // Clients row: never for affiliates; otherwise shown for select or premium plan, or for
        // mlsplan when the MLS tier setting is on.
        if (!AppData.isAgentAffiliate() && (AppData.hasShowingServiceSubscriptionLevel("selectplan") || AppData.hasShowingServiceSubscriptionLevel("premiumplan") || (AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getMLSTierAppSetting())))
            myOptions.add(new MenuOption(AppData.getLanguageText("myclients"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MY_CLIENTS));

        // && binds tighter than ||, so for non-affiliates this reads (feedback setting and
        // selectplan) or (mlsplan and MLS tier setting). A premiumplan level alone does not
        // qualify.
        if (!AppData.isAgentAffiliate() && (AppData.getMyFeedbackAppSetting() && AppData.hasShowingServiceSubscriptionLevel("selectplan") || (AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getMLSTierAppSetting())))
            myOptions.add(new MenuOption(AppData.getLanguageText("feedback"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MY_FEEDBACK));

        // Same gate as My Lockboxes. showArrow is false, so the arrow flag is off even though the
        // type is MENU_ITEM_WITH_ARROW.
        if (hasLockBoxAndAccessPermission())
            myOptions.add(new MenuOption(AppData.getLanguageText("accesslogs"), null, false, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MY_ACCESSES));

        // Mileage needs both mileage switches on plus a select or premium plan.
        if (AppData.getEnableSAMMileageTracking() && AppData.getSAMMileageReportAppSetting() && (AppData.hasShowingServiceSubscriptionLevel("selectplan") || AppData.hasShowingServiceSubscriptionLevel("premiumplan")))
            myOptions.add(new MenuOption(AppData.getLanguageText("mileagereporting"), null, false, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MILEAGE_TRACKING));

        myOptions.add(new MenuOption(AppData.getLanguageText("mysettings"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MY_SETTINGS));
        myOptions.add(new MenuOption(AppData.getLanguageText("help"), null, false, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_HELP));
        myOptions.add(new MenuOption(AppData.getLanguageText("logout"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_LOG_OUT));

        // Installers keep only settings, help and logout. Matching is on the localized title, so
        // any other row whose title equals one of these texts would also survive.
        if (AppData.isInstaller())
        {
            // not for installer
            myOptions.removeIf(m -> !m.getName().equals(AppData.getLanguageText("mysettings")) && !m.getName().equals(AppData.getLanguageText("help")) && !m.getName().equals(AppData.getLanguageText("logout")));

        }
        return myOptions;
    }

    /**
     * Roster and properties are always present. With the MLS tier setting on, activity is added,
     * and schedule and feedback are placed before it unless the level is exactly mlsplan. With the
     * setting off, none of the three appear.
     */
    public static ArrayList<MenuOption> getMyClientsMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();

        //Back button
        myOptions.add(new MenuOption(AppData.getLanguageText("myclients"), null, false, MenuOption.BACK, MenuOption.DEST_MAIN_MENU));

        myOptions.add(new MenuOption(AppData.getLanguageText("clientroster"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_CLIENT_ROSTER));
        myOptions.add(new MenuOption(AppData.getLanguageText("clientproperties"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_CLIENT_PROPERTIES));

        if (AppData.getMLSTierAppSetting()) {
            if (!AppData.getShowingServiceSubscriptionLevel().equals("mlsplan")) {
                myOptions.add(new MenuOption(AppData.getLanguageText("clientschedule"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_CLIENT_SCHEDULE));
                myOptions.add(new MenuOption(AppData.getLanguageText("clientfeedback"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_CLIENT_FEEDBACK));
            }
            myOptions.add(new MenuOption(AppData.getLanguageText("clientactivity"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_CLIENT_ACTIVITY));
        }

        return myOptions;
    }

    /**
     * Release shackle, manage properties, access code, firmware upload and compliance are always
     * listed; the other rows depend on AppData flags.
     */
    public static ArrayList<MenuOption> getMyLockboxesMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();

        //Back button
        myOptions.add(new MenuOption(AppData.getLanguageText("mylockboxes"), null, false, MenuOption.BACK, MenuOption.DEST_MAIN_MENU));

        myOptions.add(new MenuOption(AppData.getLanguageText("releaseshackle"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_RELEASE_SHACKLE));
        myOptions.add(new MenuOption(AppData.getLanguageText("manageproperties"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MANAGE_PROPERTIES));
        if (AppData.getShowSentriconnect()) {
            myOptions.add(new MenuOption(AppData.getLanguageText("sentriconnect"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_SENTRICONNECT));
        }
        myOptions.add(new MenuOption(AppData.getLanguageText("getaccesscode"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_ONE_DAY_CODE));

        if (AppData.getSchedulingMVP())
            myOptions.add(new MenuOption(AppData.getLanguageText("scheduleappointment"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_SCHEDULE_APPOINTMENT));

        // Built here but added only after the property access row, so that row, when present,
        // comes first.
        MenuOption cbs_option = new MenuOption(AppData.getLanguageText("callbeforeshowing"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_CBS_CODE);

        if (AppData.getPropertyAccessSettings()) {
            myOptions.add(new MenuOption(AppData.getLanguageText("propertyaccesssettings"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_PROPERTY_ACCESS_SETTINGS));
        }
        // Hidden only when the association setting equals RequireDisabled; any other value,
        // including an empty string, shows the row.
        if (!AppData.getCBSAssocSetting().equals(RULE_CODE_REQUIRED_DISABLE)) {
            myOptions.add(cbs_option);
        }

        if (AppData.getAllowContractorModeToggle())
            myOptions.add(new MenuOption(AppData.getLanguageText("contractormodeheading"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_CONTRACTOR_MODE));

        if (AppData.getCanOwnLockboxes()) {
            myOptions.add(new MenuOption(AppData.getLanguageText("manageownership"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_MANAGE_OWNERSHIP));
        }

        myOptions.add(new MenuOption(AppData.getLanguageText("uploadfirmware"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_UPLOAD_FIRMWARE));

        myOptions.add(new MenuOption(AppData.getLanguageText("productcompliance"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_PRODUCT_COMPLIANCE));

        return myOptions;
    }

    public static ArrayList<MenuOption> getMyScheduleMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();

        // Without a showing service subscription the list stays empty; not even a BACK row is
        // added.
        if (AppData.hasShowingServiceSubscription()) {
            //Back button
            myOptions.add(new MenuOption(AppData.getLanguageText("myschedule"), null, false, MenuOption.BACK, MenuOption.DEST_MAIN_MENU));

            // The redesign flag picks both the label and destination of the first row and the
            // destination of the calendar row; the calendar label is the same either way.
            if (AppData.getEnableMobileSchedulingRedesign())
                myOptions.add(new MenuOption(AppData.getLanguageText("viewschedule"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_SCHEDULE_DASHBOARD));
            else
                myOptions.add(new MenuOption(AppData.getLanguageText("dashboard"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_DASHBOARD));
            if (AppData.getEnableMobileSchedulingRedesign())
                myOptions.add(new MenuOption(AppData.getLanguageText("viewcalendar"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_SCHEDULE_DASHBOARD_LIST));
            else
                myOptions.add(new MenuOption(AppData.getLanguageText("viewcalendar"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_VIEW_CALENDAR));

            if (AppData.getEnableItinerariesAddtoExisting()) {
                myOptions.add(new MenuOption(AppData.getLanguageText("myitineraries"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_MY_ITINERARY));
            }

            myOptions.add(new MenuOption(AppData.getLanguageText("scheduleshowing"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_SCHEDULE_SHOWING));
            myOptions.add(new MenuOption(AppData.getLanguageText("builddailyshowingitinerary"), null, false, MenuOption.MENU_ITEM, MenuOption.DEST_BUILD_DAILY_SHOWING_ITINERARY));
        }

        // Must run after all rows are added, since for affiliates it prunes by title.
        removeIfAffiliate(myOptions);
        return myOptions;
    }


    public static ArrayList<MenuOption> getMySettingsMenuOptions()
    {
        ArrayList<MenuOption> myOptions = new ArrayList<>();

        myOptions.add(new MenuOption(AppData.getLanguageText("mysettings"), null, false, MenuOption.BACK, MenuOption.DEST_MAIN_MENU));

        //SKRE Assistant Settings
        if (AppData.getSAMNoticeToLeaveFeatureSwitch() || AppData.getSAMReschedulingItineraryFeatureSwitch())
            myOptions.add(new MenuOption(AppData.getLanguageText("samsettings"), null, false, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_SKRE_ASSISTANT));

        //mysettings_sync_your_calendar
        boolean isSelectOrPremium = (AppData.hasShowingServiceSubscriptionLevel("selectplan") || AppData.hasShowingServiceSubscriptionLevel("premiumplan"));
        // True for mlsplan as well as for select or premium.
        boolean isMLSTierAppSetting = AppData.hasShowingServiceSubscriptionLevel("mlsplan") || isSelectOrPremium;
        // Calendar sync needs the sync switch. With the tier adjustment off only select or premium
        // qualify; with it on, mlsplan also qualifies. Example: mlsplan with the adjustment on
        // shows the row, and with it off hides it.
        if(AppData.getEnableCalendarSync() && ((!AppData.getSKSSTierAdjustment() && isSelectOrPremium) || (AppData.getSKSSTierAdjustment() && isMLSTierAppSetting))) {
            // With configuration enabled the row opens calendar settings. Otherwise its label
            // switches between stop and start depending on whether the calendar is already synced.
            // Both branches use the same destination.
            if (AppData.getEnableCalendarSyncConfiguration()){
                myOptions.add(new MenuOption(AppData.getLanguageText("calendarsettings"), "", false, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_SYNC_YOUR_CALENDAR));
            }
            else{
                MenuOption sRecalendarSyncOption = new MenuOption(AppData.getLanguageText(AppData.isNylasCalendarSynced() ? "stopcalendarsync" : "syncyourcalendar"), "", false, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_SYNC_YOUR_CALENDAR);
                myOptions.add(sRecalendarSyncOption);
            }
        }

        //mysettings_touchid
        if (AppData.getFingerprintAvailable())
            myOptions.add(new MenuOption(AppData.getLanguageText("touchidtitle"), "", false, MenuOption.MENU_ITEM_TOUCHID, MenuOption.DEST_TOUCH_ID));

        //mysettings_agent_safety
        if(AppData.getAssocAgentSafetySetting()) {
            // The description shows the localized on or off text for the agent's current safety
            // setting.
            MenuOption agentSafetyOption = new MenuOption(AppData.getLanguageText("agentsafety"), AppData.getLanguageText(AppData.getAgentSafetySetting() ? "on" : "off"), true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_AGENT_SAFETY);
            myOptions.add(agentSafetyOption);
        }

        if(AppData.getAllowThirdPartyIntegration()){
            String sThirdPartyName = AppData.getThirdParty();
            // The description names the third party only while integration is active; otherwise it
            // is blank.
            if (!AppData.getThirdPartyIntegration())
                sThirdPartyName = "";
            MenuOption sThirdPartyOption = new MenuOption(AppData.getLanguageText("thirdpartylistingintegration"), sThirdPartyName, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_THIRD_PARTY);
            myOptions.add(sThirdPartyOption);
        }

        myOptions.add(new MenuOption(AppData.getLanguageText("appinfo"), null, true, MenuOption.MENU_ITEM_WITH_ARROW, MenuOption.DEST_APP_INFO));

        if (AppData.isInstaller())
        {
          // Installers keep only app info, touch ID and the BACK row, which is titled with the
          // settings text.
          myOptions.removeIf(m -> !m.getName().equals(AppData.getLanguageText("appinfo")) && !m.getName().equals(AppData.getLanguageText("touchidtitle")) && !m.getName().equals(AppData.getLanguageText("mysettings")));
        }
        return myOptions;
    }

    /**
     * Shared gate for My Lockboxes and access logs: a lockbox subscriber who is not an agent
     * affiliate.
     */
    public static boolean hasLockBoxAndAccessPermission() {
        return AppData.getLockboxSubscriber() && !AppData.isAgentAffiliate();
    }

    /**
     * Listings need the listing setting and a user who is not an agent affiliate.
     */
    public static boolean hasMyListingPermission() {
        return AppData.getMyListingAppSetting() && !AppData.isAgentAffiliate();
    }

    /**
     * Affiliate users cannot have same options, so removing them upfront
     *
     * @param myOptions list of options
     */
    public static void removeIfAffiliate(ArrayList<MenuOption> myOptions) {
        // Non-affiliates keep every row unchanged.
        if (!AppData.isAgentAffiliate()) {
            return;
        }
        List<String> validOptions = getValidMyScheduleOptionsForAffiliate();
        // Rows are kept by localized title. Example: an affiliate with a subscription and the
        // redesign on keeps the BACK row titled myschedule, view schedule, view calendar and
        // schedule showing, while the itineraries and daily itinerary rows are removed.
        myOptions.removeIf(m -> !validOptions.contains(m.getName()));
    }

    /**
     * @return list of myschedule options string for which view should be shown to Affiliate User
     */
    public static List<String> getValidMyScheduleOptionsForAffiliate() {
        // Lists titles rather than destinations. dashboard covers the layout with the redesign
        // off; without a subscription the list is empty, so every row would be removed.
        List<String> validOptions = new ArrayList<>();
        if (AppData.hasShowingServiceSubscription()) {
            validOptions.addAll(Arrays.asList(
                    AppData.getLanguageText("myschedule"),
                    AppData.getLanguageText("viewschedule"),
                    AppData.getLanguageText("dashboard"),
                    AppData.getLanguageText("viewcalendar"),
                    AppData.getLanguageText("scheduleshowing")
                    )
            );
        }
        return validOptions;
    }

}
