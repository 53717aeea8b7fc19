/*
 * Holds one showing rule's settings as plain fields with getters and setters and no checks, so any
 * value, including null, is stored as given. The rules list adapter reads the times, the dates,
 * the weekday flags and the repeating and all-day flags to build each row. The IDs, type, pattern,
 * timing and name are carried but not read by that adapter.
 */
package com.pelvatro.sentrismartv2.adapters;

public class MyListingsAutoConfirmRulesListRecord
{
    //region <<< Member Variable(s) >>>

    private String listingID;
    private String showingRuleID;
    private String showingRuleTypeID;
    private String type;
    /**
     * Expected as an hour and minutes separated by a colon, with a 24-hour hour that may carry one
     * leading zero. The adapter parses it unless allDayRule is set.
     */
    private String startTime;
    /**
     * Same form as startTime, and parsed under the same condition.
     */
    private String endTime;
    /**
     * Year-month-day text that the adapter parses for every row, whether or not the rule repeats.
     */
    private String startDate;
    /**
     * Read only for repeating rules, where it closes the displayed date range.
     */
    private String endDate;
    private String pattern;
    private String timing;
    private String showingRuleName;
    /**
     * The seven day flags choose which short day names appear for a repeating rule; any
     * combination is accepted, including none.
     */
    private boolean monday;
    private boolean tuesday;
    private boolean wednesday;
    private boolean thursday;
    private boolean friday;
    private boolean saturday;
    private boolean sunday;
    /**
     * When true, the row shows the day list and both dates; when false, it shows only the start
     * date.
     */
    private boolean repeatingRule;
    /**
     * When true, the stored times are ignored and a fixed whole-day range is shown instead.
     */
    private boolean allDayRule;

    //endregion

    //region <<< Getter(s) >>>

    public String getEndDate()
    {
        return endDate;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getListingID()
    {
        return listingID;
    }

    public String getPattern()
    {
        return pattern;
    }

    public String getShowingRuleID()
    {
        return showingRuleID;
    }

    public String getShowingRuleName()
    {
        return showingRuleName;
    }

    public String getShowingRuleTypeID()
    {
        return showingRuleTypeID;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public String getTiming()
    {
        return timing;
    }

    public String getType()
    {
        return type;
    }

    public boolean isAllDayRule()
    {
        return allDayRule;
    }

    public boolean isFriday()
    {
        return friday;
    }

    public boolean isMonday()
    {
        return monday;
    }

    public boolean isRepeatingRule()
    {
        return repeatingRule;
    }

    public boolean isSaturday()
    {
        return saturday;
    }

    public boolean isSunday()
    {
        return sunday;
    }

    public boolean isThursday()
    {
        return thursday;
    }

    public boolean isTuesday()
    {
        return tuesday;
    }

    public boolean isWednesday()
    {
        return wednesday;
    }

    //endregion

    //region <<< Setter(s) >>>

    public void setAllDayRule(boolean allDayRule)
    {
        this.allDayRule = allDayRule;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setFriday(boolean friday)
    {
        this.friday = friday;
    }

    public void setListingID(String listingID)
    {
        this.listingID = listingID;
    }

    public void setMonday(boolean monday)
    {
        this.monday = monday;
    }

    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }

    public void setRepeatingRule(boolean repeatingRule)
    {
        this.repeatingRule = repeatingRule;
    }

    public void setSaturday(boolean saturday)
    {
        this.saturday = saturday;
    }

    public void setShowingRuleID(String showingRuleID)
    {
        this.showingRuleID = showingRuleID;
    }

    public void setShowingRuleName(String showingRuleName)
    {
        this.showingRuleName = showingRuleName;
    }

    public void setShowingRuleTypeID(String showingRuleTypeID)
    {
        this.showingRuleTypeID = showingRuleTypeID;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setSunday(boolean sunday)
    {
        this.sunday = sunday;
    }

    public void setThursday(boolean thursday)
    {
        this.thursday = thursday;
    }

    public void setTiming(String timing)
    {
        this.timing = timing;
    }

    public void setTuesday(boolean tuesday)
    {
        this.tuesday = tuesday;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setWednesday(boolean wednesday)
    {
        this.wednesday = wednesday;
    }

    //endregion
}
