/*
 * Holds the showing settings for one listing and its agent, and turns them into list positions and
 * values for duration and showing-type pickers. Duration entries are stored with any "4hours"
 * entry removed, and every duration lookup goes back through getShowingDurations(), so indices
 * from one method line up with lists from another. Minute values come from the text before "min"
 * in each entry's key. That is how the agent's default duration is checked against, and swapped
 * for, the optional maximum in maxShowingDurationID. Showing-type lookups return positions in
 * showingTypes, which match the label array built from the same list.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShowingSettingsForListingAndAgent {
    private MyListingsSettingsResponse.Appointments appointmentSettings;
    private Integer advancedNoticeHours;
    /**
     * Appointment length ID of the agent's default duration, matched against each entry's
     * getAppointmentLengthID(). It can also be set from a minute value by
     * setAgentDefaultShowingDurationByTime.
     */
    private String agentDefaultShowingDurationID;
    private List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> showingDurations;
    private List<MyListingsAutoConfirmRulesListRecord> showingRestrictions;
    private String agentDefaultShowingType;
    private String atm;
    private String listingTimeZone, listingTimeZoneShort;
    /**
     * Only its appointment length ID is read here. A null object or a null ID means no maximum
     * applies.
     */
    private AppointmentLength maxShowingDurationID;
    private String onMarketDate;


    private List<ShowingType> showingTypes;


    private Boolean isListingAgentASKSSSubscriber;

    /**
     * Returns a new list on each call, so callers can change it without touching the stored one.
     * The "4hours" filter repeats the one in setShowingDurations, and the method needs that setter
     * to have run first.
     */
    public List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> getShowingDurations() {
        return showingDurations
                .stream()
                .filter(showingLength -> !showingLength.getLangKeyName().equals("4hours"))
                .collect(Collectors.toList());
    }

    /**
     * Only filters when a max duration ID is set and listed and the caller asks for it; otherwise behaves
     * like the no-argument overload. The minutes are read from the text before "min" in each key,
     * so "30min" compares as 30. A key without a leading number throws NumberFormatException.
     */
    public List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> getShowingDurations(boolean shouldFilterByMaxShowingDuration) {
        MyListingsSettingsResponse.ShowingRestrictions.ShowingLength max = shouldFilterByMaxShowingDuration ? getMaxShowingDuration() : null;
        if (max == null)
            return getShowingDurations();
        int maxMinutes = Integer.parseInt(max.getLangKeyName().split("min")[0]);
        return getShowingDurations()
                .stream()
                .filter(showingLength -> Integer.parseInt((showingLength).getLangKeyName().split("min")[0]) <= maxMinutes)
                .collect(Collectors.toList());
    }

    /**
     * True when no listed maximum exists, otherwise when the default's minutes do not exceed the
     * maximum's. Example: a default of "45min" and a max of "30min" give 45 <= 30, which is false,
     * so getShowingDurationIndexById selects the max entry instead.
     */
    public boolean defaultDurationMeetsMaxDurationCriteria() {
        return (getMaxShowingDuration() == null || Integer.parseInt((getDefaultShowingDuration()).getLangKeyName().split("min")[0]) <= Integer.parseInt((getMaxShowingDuration()).getLangKeyName().split("min")[0]));
    }

    public Integer getAdvancedNoticeHours() {
        return advancedNoticeHours;
    }

    public String getAgentDefaultShowingDurationID() {
        return this.agentDefaultShowingDurationID;
    }

    public String getAgentDefaultShowingType() {
        return agentDefaultShowingType;
    }

    public MyListingsSettingsResponse.Appointments getAppointmentSettings() {
        return appointmentSettings;
    }

    public String getAtm() {
        return atm;
    }

    /**
     * Picks the entry whose ID equals the agent default. A null or unlisted default falls back to
     * the first entry, and an empty list throws IndexOutOfBoundsException.
     */
    public MyListingsSettingsResponse.ShowingRestrictions.ShowingLength getDefaultShowingDuration() {
        for (MyListingsSettingsResponse.ShowingRestrictions.ShowingLength showingLength : getShowingDurations())
            if (this.agentDefaultShowingDurationID != null && this.agentDefaultShowingDurationID.equals(showingLength.getAppointmentLengthID()))
                return showingLength;
        return getShowingDurations().get(0);
    }

    public String getListingTimeZone() {
        return this.listingTimeZone;
    }

    public String getListingTimeZoneShort() {
        return this.listingTimeZoneShort;
    }

    /**
     * Returns null when no maximum object or ID is set, or when that ID is not among the listed
     * durations. Callers treat null as no limit.
     */
    public MyListingsSettingsResponse.ShowingRestrictions.ShowingLength getMaxShowingDuration() {
        for (MyListingsSettingsResponse.ShowingRestrictions.ShowingLength showingLength : getShowingDurations())
            if (maxShowingDurationID != null && maxShowingDurationID.getAppointmentLengthID() != null && maxShowingDurationID.getAppointmentLengthID().equals((showingLength).getAppointmentLengthID()))
                return showingLength;
        return null;
    }

    /**
     * Reads through the AppointmentLength object, so maxShowingDurationID must be non-null here.
     */
    public String getMaxShowingDurationID() {
        return maxShowingDurationID.getAppointmentLengthID();
    }

    public String getOnMarketDate() {
        return onMarketDate;
    }

    /**
     * Gives the position of the duration to preselect: the agent default when it fits the maximum,
     * otherwise the maximum itself, and 0 when the chosen ID is not found. Example: with 15min,
     * 30min, 45min, a default of 45 and a max of 30, the result is index 1.
     */
    public int getShowingDurationIndexById() {
        for (int i = 0; i < getShowingDurations().size(); i++) {
            // The max branch runs only when defaultDurationMeetsMaxDurationCriteria is false,
            // which requires a listed maximum, so maxShowingDurationID is non-null there.
            if (getShowingDurations().get(i).getAppointmentLengthID().equals(defaultDurationMeetsMaxDurationCriteria() ? agentDefaultShowingDurationID : maxShowingDurationID.getAppointmentLengthID())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Converts the span between two timestamps into a zero-based position in 30-minute steps, with
     * the division truncating. Example: 60 minutes gives 60 / 30 - 1 = 1, and 45 minutes gives 1 -
     * 1 = 0. An unparseable date is logged and yields 0.
     */
    public int getShowingDurationIndexByStartAndEndDate(String startDate, String endDate) {
        int durationIndex = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            durationIndex = (int) TimeUnit.MILLISECONDS
                    .toMinutes(formatter.parse(endDate).getTime() - formatter.parse(startDate).getTime())
                    / 30;
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            return 0;
        }
        return durationIndex - 1;
    }

    /**
     * Maps an appointment length ID to its language key, or returns null when nothing matches. The
     * filtered list is searched, so a "4hours" entry never matches.
     */
    public String getShowingDurationKeyById(String key) {

        for (MyListingsSettingsResponse.ShowingRestrictions.ShowingLength showingLength : getShowingDurations()) {
            if (showingLength.getAppointmentLengthID().equals(key)) {
                return showingLength.getLangKeyName();
            }
        }

        return null;
    }

    public List<MyListingsAutoConfirmRulesListRecord> getShowingRestrictions() {
        return showingRestrictions;
    }

    /**
     * Builds display labels by passing each type string to AppData.getLanguageText. The order of
     * showingTypes is kept, so picker positions equal list indices.
     */
    public String[] getShowingTypeAdapterArray() {
        List<String> showingTypeArray = new ArrayList<>();
        for (ShowingType showingType : this.showingTypes) {
            showingTypeArray.add(AppData.getLanguageText(showingType.getType()));
        }

        return showingTypeArray.toArray(new String[0]);
    }

    /**
     * Returns the position of the agent's default type in showingTypes. A null or unmatched
     * default yields 0, the first type.
     */
    public int getShowingTypeAdapterDefaultPosition() {
        for (int i = 0; i < this.showingTypes.size(); i++) {
            final ShowingType showingType = this.showingTypes.get(i);
            if (showingType.getType().equals(this.agentDefaultShowingType)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Same search as for the default type, but for any type string. No match also returns 0, which
     * can't be told apart from a match at position 0.
     */
    public int getShowingTypeIndex(String description) {
        for (int i = 0; i < this.showingTypes.size(); i++) {
            if (!this.showingTypes.get(i).getType().equals(description)) {
                continue;
            }

            return i;
        }

        return 0;
    }

    public List<ShowingType> getShowingTypes() {
        return showingTypes;
    }

    public Boolean isListingAgentASKSSSubscriber() {
        return isListingAgentASKSSSubscriber;
    }

    public void setAdvancedNoticeHours(Integer advancedNoticeHours) {
        this.advancedNoticeHours = advancedNoticeHours;
    }

    /**
     * Selects the default duration by minute text instead of by ID, so "30" matches "30min". The
     * loop does not stop at a match, so the last matching entry wins, and no match leaves the
     * current default unchanged. Indexing this.showingDurations with positions from
     * getShowingDurations() lines up because the stored list already lacks the "4hours" entry.
     */
    public void setAgentDefaultShowingDurationByTime(String timeInMinutes) {

        for (int i = 0; i < getShowingDurations().size(); i++) {
            if (getShowingDurations().get(i).getLangKeyName().split("min")[0].equals(timeInMinutes))
                this.agentDefaultShowingDurationID = this.showingDurations.get(i).getAppointmentLengthID();
        }
    }

    public void setAgentDefaultShowingDurationID(String agentDefaultShowingDurationID) {
        this.agentDefaultShowingDurationID = agentDefaultShowingDurationID;
    }

    public void setAgentDefaultShowingType(String agentDefaultShowingType) {
        this.agentDefaultShowingType = agentDefaultShowingType;
    }

    public void setAppointmentSettings(MyListingsSettingsResponse.Appointments appointmentSettings) {
        this.appointmentSettings = appointmentSettings;
    }

    public void setAtm(String atm) {
        this.atm = atm;
    }

    public void setListingAgentASKSSSubscriber(Boolean listingAgentASKSSSubscriber) {
        isListingAgentASKSSSubscriber = listingAgentASKSSSubscriber;
    }

    /**
     * Writes into the existing AppointmentLength instead of creating one, so the field must
     * already hold an object.
     */
    public void setMaxShowingDurationID(String maxShowingDuration) {
        this.maxShowingDurationID.setAppointmentLengthID(maxShowingDuration);
    }

    public void setOnMarketDate(String onMarketDate) {
        this.onMarketDate = onMarketDate;
    }

    /**
     * Stores a new filtered list rather than the caller's, so later changes to the caller's list
     * do not show here.
     */
    public void setShowingDurations(List<MyListingsSettingsResponse.ShowingRestrictions.ShowingLength> showingDurations) {
        this.showingDurations = showingDurations
                .stream()
                .filter(showingLength -> !"4hours".equals((showingLength).getLangKeyName()))
                .collect(Collectors.toList());
    }

    public void setShowingRestrictions(List<MyListingsAutoConfirmRulesListRecord> showingRestrictions) {
        this.showingRestrictions = showingRestrictions;
    }

    public void setShowingTypes(List<ShowingType> showingTypes) {
        this.showingTypes = showingTypes;
    }

    /**
     * Holder for the maximum duration. The enclosing class reads only its appointment length ID.
     */
    public static class AppointmentLength {
        private String AppointmentLengthID;
        private String LangKeyName;
        private int LengthInMinutes;
        private String UTCCreated;
        private String UTCModified;

        public String getAppointmentLengthID() {
            return AppointmentLengthID;
        }

        public String getLangKeyName() {
            return LangKeyName;
        }

        public int getLengthInMinutes() {
            return LengthInMinutes;
        }

        public String getUTCCreated() {
            return UTCCreated;
        }

        public String getUTCModified() {
            return UTCModified;
        }

        public void setAppointmentLengthID(String appointmentLengthID) {
            AppointmentLengthID = appointmentLengthID;
        }

        public void setLangKeyName(String langKeyName) {
            LangKeyName = langKeyName;
        }

        public void setLengthInMinutes(int lengthInMinutes) {
            LengthInMinutes = lengthInMinutes;
        }

        public void setUTCCreated(String UTCCreated) {
        }

        public void setUTCModified(String UTCModified) {
        }
    }

    /**
     * One selectable showing type. Its type string is both the key passed to getLanguageText and
     * the value compared with agentDefaultShowingType.
     */
    public static class ShowingType {
        private int order;
        private String type;

        public int getOrder() {
            return order;
        }

        public String getType() {
            return type;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
