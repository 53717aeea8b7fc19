/*
 * Holds one listing's settings as a tree of nested types: listing details, appointment options,
 * showing instructions, showing restrictions, feedback flags, contacts and homeowners. Most
 * members are plain accessors, but a few getters substitute defaults for null fields. The lookup
 * methods in ShowingInstructions and ShowingRestrictions translate between stored IDs, language
 * keys and display text, using the ID lists held in the same object. Display text comes from
 * AppData.getLanguageText, so entries can only be matched against what the user saw once those
 * lists are populated. Contacts can be sorted by full name with Contact.contactComparator.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.AppData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Root object for a listing's settings; the contacts and homeowners lists start empty, while every
 * nested settings object starts null until it is assigned from outside this class.
 */
public class MyListingsSettingsResponse {

    /**
     * No setter in this class assigns this; it is reached only through getAppointments, which
     * returns null until it has been populated.
     */
    private Appointments appointments;
    /**
     * Boxed so that a missing count stays null; the getter passes null through rather than turning
     * it into zero.
     */
    private Integer appointmentsCount;
    private FeedbackSettings feedbackSettings;
    private boolean homeOwnerNotificationsEnabled;
    private Listing listing;
    private ShowingInstructions showingInstructions;
    private ShowingRestrictions showingRestrictions;
    private String type;

    /**
     * Starts as an empty list and has no setter here, so callers that add or remove through
     * getContacts change this object's list directly.
     */
    private List<Contact> contacts = new ArrayList<>();
    /**
     * Starts empty, but setHomeOwners replaces the reference wholesale, so passing null makes
     * getHomeOwners return null.
     */
    private List<Homeowner> homeOwners = new ArrayList<>();
    /**
     * Defaults to false and is changed only through setSilentError.
     */
    private boolean silentError = false;

    public MyListingsSettingsResponse() {
    }

    public Appointments getAppointments() {
        return appointments;
    }

    public Integer getAppointmentsCount() {
        return appointmentsCount;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public FeedbackSettings getFeedbackSettings() {
        return feedbackSettings;
    }

    public List<Homeowner> getHomeOwners() {
        return homeOwners;
    }

    public Listing getListing() {
        return listing;
    }

    public ShowingInstructions getShowingInstructions() {
        return showingInstructions;
    }

    public ShowingRestrictions getShowingRestrictions() {
        return showingRestrictions;
    }

    /**
     * Maps a null type to an empty string so callers can compare or display it without a null
     * check; toString still prints the raw field, showing null.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public boolean isHomeOwnerNotificationsEnabled() {
        return homeOwnerNotificationsEnabled;
    }

    public boolean isSilentError() {
        return silentError;
    }

    public void setHomeOwnerNotificationsEnabled(boolean homeOwnerNotificationsEnabled) {
        this.homeOwnerNotificationsEnabled = homeOwnerNotificationsEnabled;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setHomeOwners(List<Homeowner> homeOwners) {
        this.homeOwners = homeOwners;
    }

    public void setSilentError(boolean silentError) {
        this.silentError = silentError;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints most fields; appointmentsCount and feedbackSettings are not included in the output.
     */
    @Override
    public String toString() {
        return "MyListingsSettingsResponse{" +
                "listing=" + listing +
                ", appointments=" + appointments +
                ", showingInstructions=" + showingInstructions +
                ", showingRestrictions=" + showingRestrictions +
                ", homeOwnerNotificationsEnabled=" + homeOwnerNotificationsEnabled +
                ", contacts=" + contacts +
                ", homeOwners=" + homeOwners +
                ", silentError=" + silentError +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Address, price, lockbox and association settings of the listing itself; only associd and
     * lockboxSN have setters.
     */
    public static class Listing {

        private String address;
        private Association1DayCodeSettings assoc1daycodesettings;
        private String associd;
        private String city;
        /**
         * Left as received; the getter returns null when nothing was assigned.
         */
        private List<String> incompleteItems;
        private String listingID;
        private Lockbox lockbox;
        private String lockboxSN;
        private String mlsNumber;
        private String origin;
        private String photoURL;
        /**
         * Boxed so absence is distinguishable internally, though getPrice reports absence as zero.
         */
        private Integer price;
        private String state;
        private String status;
        private String zipCode;

        public String getAddress() {
            return address;
        }

        public Association1DayCodeSettings getAssoc1daycodesettings() {
            return assoc1daycodesettings;
        }

        public String getAssocid() {
            return associd;
        }

        public String getCity() {
            return city;
        }

        /**
         * Builds a two-line address: with address "12 Oak St", city "Springfield", state "IL" and
         * zip "62704" the result is "12 Oak St\nSpringfield, IL 62704". A null or empty zip leaves
         * a trailing space after the state, and a null address, city or state is concatenated as
         * the text null.
         */
        public String getFullAddress() {
            return address + "\n" + city + ", " + state + " " + (zipCode != null && !zipCode.isEmpty() ? zipCode : "");
        }

        public List<String> getIncompleteItems() {
            return incompleteItems;
        }

        /**
         * Same second line as getFullAddress without the street part, so "Springfield, IL 62704",
         * or "Springfield, IL " when the zip is null or empty.
         */
        public String getLastHalfAddress() {
            return city + ", " + state + " " + (zipCode != null && !zipCode.isEmpty() ? zipCode : "");
        }

        public String getListingID() {
            return listingID;
        }

        public Lockbox getLockbox() {
            return lockbox;
        }

        public String getLockboxSN() {
            return lockboxSN;
        }

        public String getMlsNumber() {
            return mlsNumber;
        }

        /**
         * Lower-cases the origin so comparisons are case-insensitive; "MLS" becomes "mls", and
         * null becomes an empty string.
         */
        public String getOrigin() {
            return origin != null ? origin.toLowerCase() : "";
        }

        public String getPhotoURL() {
            return photoURL;
        }

        /**
         * Reports a missing price as 0, so callers cannot tell an unset price from a listed price
         * of zero.
         */
        public Integer getPrice() {
            return price != null ? price : 0;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getZipCode() {
            return zipCode;
        }

        /**
         * Overwrites the association ID in place; nothing else in Listing is recalculated from it.
         */
        public void setAssocid(String associd) {
            this.associd = associd;
        }

        public void setLockboxSN(String lockboxSN) {
            this.lockboxSN = lockboxSN;
        }

        @Override
        public String toString() {
            return "Listing{" +
                    "listingID='" + listingID + '\'' +
                    ", photoURL='" + photoURL + '\'' +
                    ", status='" + status + '\'' +
                    ", address='" + address + '\'' +
                    ", city='" + city + '\'' +
                    ", state='" + state + '\'' +
                    ", zipCode='" + zipCode + '\'' +
                    ", associd='" + associd + '\'' +
                    ", price=" + price +
                    ", mlsNumber='" + mlsNumber + '\'' +
                    ", lockboxSN='" + lockboxSN + '\'' +
                    ", incompleteItems=" + incompleteItems +
                    ", origin='" + origin + '\'' +
                    ", lockbox=" + lockbox +
                    ", assoc1daycodesettings=" + assoc1daycodesettings +
                    '}';
        }

        /**
         * Four boolean switches for the listing's association; each defaults to false until set.
         */
        public static class Association1DayCodeSettings {
            private boolean assoc1daycodesdisabled;
            private boolean assocsentriconnectdisabled;
            private boolean require1daycodeassignedto;
            private boolean requirelistingfor1daycodes;

            public boolean isAssoc1daycodesdisabled() {
                return assoc1daycodesdisabled;
            }

            public boolean isAssocsentriconnectdisabled() {
                return assocsentriconnectdisabled;
            }

            public boolean isRequire1daycodeassignedto() {
                return require1daycodeassignedto;
            }

            public boolean isRequirelistingfor1daycodes() {
                return requirelistingfor1daycodes;
            }

            public void setAssoc1daycodesdisabled(boolean assoc1daycodesdisabled) {
                this.assoc1daycodesdisabled = assoc1daycodesdisabled;
            }

            public void setRequire1daycodeassignedto(boolean require1daycodeassignedto) {
                this.require1daycodeassignedto = require1daycodeassignedto;
            }

            public void setRequirelistingfor1daycodes(boolean requirelistingfor1daycodes) {
                this.requirelistingfor1daycodes = requirelistingfor1daycodes;
            }
        }
    }

    /**
     * Declared as an inner, non-static class, so every Lockbox instance belongs to an enclosing
     * MyListingsSettingsResponse instance and cannot be created without one.
     */
    public class Lockbox {

        private boolean blecapable;
        private String firmwarever;
        private String loannumber;

        public String getFirmwarever() {
            return firmwarever;
        }

        public String getLoannumber() {
            return loannumber;
        }

        public boolean isBlecapable() {
            return blecapable;
        }

        public void setBlecapable(boolean blecapable) {
            this.blecapable = blecapable;
        }

        public void setFirmwarever(String firmwarever) {
            this.firmwarever = firmwarever;
        }

        public void setLoannumber(String loannumber) {
            this.loannumber = loannumber;
        }

        /**
         * Prints all three fields, with the string fields wrapped in single quotes.
         */
        @Override
        public String toString() {
            return "Lockbox{" +
                    "blecapable=" + blecapable +
                    ", firmwarever='" + firmwarever + '\'' +
                    ", loannumber='" + loannumber + '\'' +
                    '}';
        }
    }

    /**
     * Appointment and scheduling options for the listing, mostly boolean switches that default to
     * false.
     */
    public static class Appointments {
        private boolean abaEnabledForAssociation;
        private String appointmentActionOnListingPending;
        private boolean accessByAppointment;
        private boolean allowOverlappingAppointments;
        private boolean allowSchedulingLinks;
        private boolean autoConfirmShowingAcceptance;
        private boolean enableOfferComparison;
        private boolean feedbackFormCreated;
        private String offerInstructions;
        private boolean suspendShowings;
        private boolean virtualShowing;

        private String appointmentMode;
        /**
         * May stay null; getAppointmentModes returns it as is with no empty-list fallback.
         */
        private List<AppointmentMode> appointmentModes;
        private String selectedTemporaryAccessMethod;
        /**
         * Starts as an empty list, but setTemporaryAccessMethods can replace it with any list,
         * including null.
         */
        private List<String> temporaryAccessMethods = new ArrayList<>();

        public String getAppointmentActionOnListingPending() {
            return appointmentActionOnListingPending;
        }

        /**
         * When no mode was set, falls back to the language text that AppData returns for the key
         * appointmentmode, so the result is display text rather than a stored mode value.
         */
        public String getAppointmentMode() {
            return appointmentMode != null ? appointmentMode : AppData.getLanguageText("appointmentmode");
        }

        public List<AppointmentMode> getAppointmentModes() {
            return appointmentModes;
        }

        public String getOfferInstructions() {
            return offerInstructions;
        }

        public String getSelectedTemporaryAccessMethod() {
            return selectedTemporaryAccessMethod;
        }

        public List<String> getTemporaryAccessMethods() {
            return temporaryAccessMethods;
        }

        public boolean isAbaEnabledForAssociation() {
            return abaEnabledForAssociation;
        }

        public boolean isAccessByAppointment() {
            return accessByAppointment;
        }

        public boolean isAllowOverlappingAppointments() {
            return allowOverlappingAppointments;
        }

        public boolean isAllowSchedulingLinks() {
            return allowSchedulingLinks;
        }

        public boolean isAutoConfirmShowingAcceptance() {
            return autoConfirmShowingAcceptance;
        }

        public boolean isFeedbackFormCreated() {
            return feedbackFormCreated;
        }

        /**
         * Reads the field enableOfferComparison; the accessor pair uses the name
         * OfferComparisonEnabled instead of the field name.
         */
        public boolean isOfferComparisonEnabled() {
            return enableOfferComparison;
        }

        public boolean isSuspendShowings() {
            return suspendShowings;
        }

        public boolean isVirtualShowing() {
            return virtualShowing;
        }

        public void setAbaEnabledForAssociation(boolean abaEnabledForAssociation) {
            this.abaEnabledForAssociation = abaEnabledForAssociation;
        }

        public void setAccessByAppointment(boolean accessByAppointment) {
            this.accessByAppointment = accessByAppointment;
        }

        public void setAllowOverlappingAppointments(boolean allowOverlappingAppointments) {
            this.allowOverlappingAppointments = allowOverlappingAppointments;
        }

        public void setAllowSchedulingLinks(boolean allowSchedulingLinks) {
            this.allowSchedulingLinks = allowSchedulingLinks;
        }

        public void setAppointmentActionOnListingPending(String appointmentActionOnListingPending) {
            this.appointmentActionOnListingPending = appointmentActionOnListingPending;
        }

        public void setAppointmentMode(String appointmentMode) {
            this.appointmentMode = appointmentMode;
        }

        public void setAppointmentModes(List<AppointmentMode> appointmentModes) {
            this.appointmentModes = appointmentModes;
        }

        public void setAutoConfirmShowingAcceptance(boolean autoConfirmShowingAcceptance) {
            this.autoConfirmShowingAcceptance = autoConfirmShowingAcceptance;
        }

        public void setFeedbackFormCreated(boolean feedbackFormCreated) {
            this.feedbackFormCreated = feedbackFormCreated;
        }

        /**
         * Writes the enableOfferComparison field that isOfferComparisonEnabled reads.
         */
        public void setOfferComparisonEnabled(boolean enableOfferComparison) {
            this.enableOfferComparison = enableOfferComparison;
        }

        public void setOfferInstructions(String offerInstructions) {
            this.offerInstructions = offerInstructions;
        }

        public void setSelectedTemporaryAccessMethod(String selectedTemporaryAccessMethod) {
            this.selectedTemporaryAccessMethod = selectedTemporaryAccessMethod;
        }

        public void setSuspendShowings(boolean suspendShowings) {
            this.suspendShowings = suspendShowings;
        }

        /**
         * Stores the given list reference itself, so caller changes to it are visible through
         * getTemporaryAccessMethods.
         */
        public void setTemporaryAccessMethods(List<String> temporaryAccessMethods) {
            this.temporaryAccessMethods = temporaryAccessMethods;
        }

        public void setVirtualShowing(boolean virtualShowing) {
            this.virtualShowing = virtualShowing;
        }

        /**
         * Leaves out appointmentActionOnListingPending, offerInstructions and
         * enableOfferComparison, so those values do not appear in logged output.
         */
        @Override
        public String toString() {
            return "Appointments{" +
                    "abaEnabledForAssociation=" + abaEnabledForAssociation +
                    ", appointmentMode='" + appointmentMode + '\'' +
                    ", autoConfirmShowingAcceptance=" + autoConfirmShowingAcceptance +
                    ", accessByAppointment=" + accessByAppointment +
                    ", allowOverlappingAppointments=" + allowOverlappingAppointments +
                    ", suspendShowings=" + suspendShowings +
                    ", feedbackFormCreated=" + feedbackFormCreated +
                    ", appointmentModes=" + appointmentModes +
                    ", virtualShowing=" + virtualShowing +
                    ", selectedTemporaryAccessMethod='" + selectedTemporaryAccessMethod + '\'' +
                    ", temporaryAccessMethods=" + temporaryAccessMethods +
                    ", allowSchedulingLinks=" + allowSchedulingLinks +
                    '}';
        }

        /**
         * Pairs a mode ID with the language key used to display it; both values are fixed by the
         * constructor since there are no setters.
         */
        public static class AppointmentMode {
            private String appointmentModeID;
            private String langKeyName;

            public AppointmentMode(String appointmentModeID, String langKeyName) {
                this.appointmentModeID = appointmentModeID;
                this.langKeyName = langKeyName;
            }

            public String getAppointmentModeID() {
                return appointmentModeID;
            }

            public String getLangKeyName() {
                return langKeyName;
            }

            @Override
            public String toString() {
                return "AppointmentMode{" +
                        "appointmentModeID='" + appointmentModeID + '\'' +
                        ", langKeyName='" + langKeyName + '\'' +
                        '}';
            }
        }
    }

    /**
     * Access instructions for showing agents, plus a list of lockbox instruction choices that the
     * lookup methods search by ID, language key or translated text.
     */
    public static class ShowingInstructions {
        private String additionalInstructions;
        private String alarmCode;
        private String alarmCodeDescription;
        private boolean callIfLate;
        private boolean knockFirst;
        private boolean leaveCard;
        private boolean lockDoors;
        private boolean removeShoes;
        private boolean turnOffLights;
        /**
         * Every lookup method below loops over this list directly, so it must be set before any of
         * them is called.
         */
        private List<LockboxInstruction> lockboxInstructions;
        /**
         * The currently selected choice; the lookups compare each entry's instructionID against
         * this value with equals.
         */
        private String lockboxInstructionID;
        private String lockboxInstructionDescription;
        /**
         * No setter assigns this here; it is read only through getLockBoxType.
         */
        private String lockboxInstructionLabel;
        private String mlsInstructions;

        public String getLockboxInstructionID() {
            return lockboxInstructionID;
        }

        /**
         * Reverse lookup from display text to ID: each entry's language key is translated through
         * AppData and compared with translatedText. The first exact, case-sensitive match wins,
         * and null is returned when no translation matches, for example after the display language
         * changes.
         */
        public String getLockboxInstructionID(String translatedText) {
            for (LockboxInstruction lockboxInstruction : lockboxInstructions) {
                if (AppData.getLanguageText(lockboxInstruction.getLangKeyName()).equals(translatedText))
                    return lockboxInstruction.getInstructionID();
            }
            return null;
        }

        public String getAdditionalInstructions() {
            return additionalInstructions;
        }

        public String getAlarmCode() {
            return alarmCode;
        }

        public String getAlarmCodeDescription() {
            return alarmCodeDescription;
        }

        /**
         * Returns the label field even though the method name refers to a type; the value is
         * whatever was stored in lockboxInstructionLabel.
         */
        public String getLockBoxType() {
            return lockboxInstructionLabel;
        }

        public String getLockboxInstructionDescription() {
            return lockboxInstructionDescription;
        }

        /**
         * Finds the entry whose ID equals the selected lockboxInstructionID and returns its
         * language key, or null if none matches. The equals call is made on each entry's own ID,
         * so an entry with a null ID cannot be skipped.
         */
        public String getLockboxInstructionKey() {
            for (LockboxInstruction lockboxInstruction : lockboxInstructions) {
                if (lockboxInstruction.getInstructionID().equals(lockboxInstructionID))
                    return lockboxInstruction.getLangKeyName();
            }
            return null;
        }

        /**
         * Returns the language keys in list order, so index i here refers to the same entry as
         * index i in getLockboxInstructionKeysTranslations.
         */
        public List<String> getLockboxInstructionKeys() {
            List<String> instructionKeys = new ArrayList<>();
            for (LockboxInstruction lockboxInstruction : lockboxInstructions) {
                instructionKeys.add(lockboxInstruction.getLangKeyName());
            }
            return instructionKeys;
        }

        /**
         * Translates every key through AppData in list order, giving a list parallel to
         * getLockboxInstructionKeys; an entry whose key has no translation still gets whatever
         * AppData returns for it.
         */
        public List<String> getLockboxInstructionKeysTranslations() {
            List<String> instructionKeyTranslations = new ArrayList<>();
            for (LockboxInstruction lockboxInstruction : lockboxInstructions) {
                instructionKeyTranslations.add(AppData.getLanguageText(lockboxInstruction.getLangKeyName()));
            }
            return instructionKeyTranslations;
        }

        public List<LockboxInstruction> getLockboxInstructions() {
            return lockboxInstructions;
        }

        public String getMlsInstructions() {
            return mlsInstructions;
        }

        //1-based position of the matching instruction; one past the last entry if none matches
        public int getSelectedLockboxInstructionIDIndex(String lockboxInstructionID) {
            // For IDs [A, B, C], asking for B returns 2 and asking for Z returns 4, so a 1-based
            // result k refers to position k-1 of the key and translation lists.
            int lockboxInstructionIndex = 1;
            for (LockboxInstruction lockboxInstruction : lockboxInstructions) {
                if (lockboxInstruction.getInstructionID().equals(lockboxInstructionID))
                    return lockboxInstructionIndex;
                lockboxInstructionIndex++;
            }
            return lockboxInstructionIndex;
        }

        public boolean isCallIfLate() {
            return callIfLate;
        }

        public boolean isKnockFirst() {
            return knockFirst;
        }

        public boolean isLeaveCard() {
            return leaveCard;
        }

        public boolean isLockDoors() {
            return lockDoors;
        }

        public boolean isRemoveShoes() {
            return removeShoes;
        }

        /**
         * Uses the same membership test as getLockboxInstructionKey; true exactly when that method
         * would find a matching entry.
         */
        public boolean isSelectedLockboxIDValid() {
            for (LockboxInstruction lockboxInstruction : lockboxInstructions) {
                if (lockboxInstruction.getInstructionID().equals(lockboxInstructionID))
                    return true;
            }
            return false;
        }

        public boolean isTurnOffLights() {
            return turnOffLights;
        }

        public void setAdditionalInstructions(String additionalInstructions) {
            this.additionalInstructions = additionalInstructions;
        }

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public void setAlarmCodeDescription(String alarmCodeDescription) {
            this.alarmCodeDescription = alarmCodeDescription;
        }

        public void setCallIfLate(boolean callIfLate) {
            this.callIfLate = callIfLate;
        }

        public void setKnockFirst(boolean knockFirst) {
            this.knockFirst = knockFirst;
        }

        public void setLeaveCard(boolean leaveCard) {
            this.leaveCard = leaveCard;
        }

        public void setLockDoors(boolean lockDoors) {
            this.lockDoors = lockDoors;
        }

        public void setLockboxInstructionDescription(String lockboxInstructionDescription) {
            this.lockboxInstructionDescription = lockboxInstructionDescription;
        }

        /**
         * Changing the selected ID here changes what getLockboxInstructionKey and
         * isSelectedLockboxIDValid return, since both read this field on each call.
         */
        public void setLockboxInstructionID(String lockboxInstructionID) {
            this.lockboxInstructionID = lockboxInstructionID;
        }

        /**
         * Keeps the caller's list reference; the lookups read this list on every call instead of
         * caching results.
         */
        public void setLockboxInstructions(List<LockboxInstruction> lockboxInstructions) {
            this.lockboxInstructions = lockboxInstructions;
        }

        public void setMlsInstructions(String mlsInstructions) {
            this.mlsInstructions = mlsInstructions;
        }

        public void setRemoveShoes(boolean removeShoes) {
            this.removeShoes = removeShoes;
        }

        public void setTurnOffLights(boolean turnOffLights) {
            this.turnOffLights = turnOffLights;
        }

        /**
         * Prints lockboxInstructions via each entry's own toString, but leaves out
         * lockboxInstructionLabel.
         */
        @Override
        public String toString() {
            return "ShowingInstructions{" +
                    "knockFirst=" + knockFirst +
                    ", lockDoors=" + lockDoors +
                    ", removeShoes=" + removeShoes +
                    ", turnOffLights=" + turnOffLights +
                    ", leaveCard=" + leaveCard +
                    ", callIfLate=" + callIfLate +
                    ", alarmCode='" + alarmCode + '\'' +
                    ", alarmCodeDescription='" + alarmCodeDescription + '\'' +
                    ", lockboxInstructionID='" + lockboxInstructionID + '\'' +
                    ", lockboxInstructionDescription='" + lockboxInstructionDescription + '\'' +
                    ", additionalInstructions='" + additionalInstructions + '\'' +
                    ", mlsInstructions='" + mlsInstructions + '\'' +
                    ", lockboxInstructions=" + lockboxInstructions +
                    '}';
        }

        /**
         * Inner, non-static class, so each instance is tied to the enclosing ShowingInstructions;
         * pairs an instruction ID with the language key that AppData translates for display.
         */
        public class LockboxInstruction {
            private String instructionID;
            private String langKeyName;

            public LockboxInstruction() {
            }

            public String getInstructionID() {
                return instructionID;
            }

            public String getLangKeyName() {
                return langKeyName;
            }

            public void setInstructionID(String instructionID) {
                this.instructionID = instructionID;
            }

            public void setLangKeyName(String langKeyName) {
                this.langKeyName = langKeyName;
            }

            @Override
            public String toString() {
                return "LockboxInstruction{" +
                        "instructionID='" + instructionID + '\'' +
                        ", langKeyName='" + langKeyName + '\'' +
                        '}';
            }
        }
    }

    /**
     * Notice and appointment-length limits, each stored as an ID alongside lists that map those
     * IDs to language keys.
     */
    public static class ShowingRestrictions {
        private List<AdvancedNoticeOption> advancedNoticeOptions;
        private String selectedAdvancedNotice;
        private boolean appointmentRestrictions;
        /**
         * Held as an object rather than a plain ID; both getSelectedMaximumAppointmentLength and
         * its setter dereference it, so it must be non-null before either is called.
         */
        private ShowingSettingsForListingAndAgent.AppointmentLength selectedMaximumAppointmentLength;
        private List<ShowingLength> showingLengths;

        public List<AdvancedNoticeOption> getAdvancedNoticeOptions() {
            return advancedNoticeOptions;
        }

        /**
         * Looks through getShowingLengths for the entry whose appointmentLengthID equals the
         * selected length's ID and returns that entry's language key, or null when none matches.
         */
        public String getSelectMaximumAppointmentLengthKey() {
            for (ShowingLength l : getShowingLengths()) {
                if (l.getAppointmentLengthID().equals(selectedMaximumAppointmentLength.getAppointmentLengthID()))
                    return l.getLangKeyName();
            }
            return null;
        }

        /**
         * A null selection or the exact string "None" becomes lowercase "none"; other values,
         * including "none" itself, pass through unchanged.
         */
        public String getSelectedAdvancedNotice() {
            return selectedAdvancedNotice != null && !selectedAdvancedNotice.equals("None") ? selectedAdvancedNotice : "none";
        }

        /**
         * Compares against the raw selectedAdvancedNotice rather than the normalised getter, so a
         * null selection matches no option and yields null, and "None" must equal an option ID
         * exactly.
         */
        public String getSelectedAdvancedNoticeLengthKey() {
            for (AdvancedNoticeOption option : advancedNoticeOptions) {
                if (option.getAdvancedNoticeID().equals(selectedAdvancedNotice))
                    return option.getLangKeyName();
            }
            return null;
        }

        /**
         * Returns only the ID of the stored length object, not its other data.
         */
        public String getSelectedMaximumAppointmentLength() {
            return selectedMaximumAppointmentLength.getAppointmentLengthID();
        }

        public List<ShowingLength> getShowingLengths() {
            return showingLengths;
        }

        public boolean isAppointmentRestrictions() {
            return appointmentRestrictions;
        }

        public void setAdvancedNoticeOptions(List<AdvancedNoticeOption> advancedNoticeOptions) {
            this.advancedNoticeOptions = advancedNoticeOptions;
        }

        public void setAppointmentRestrictions(boolean appointmentRestrictions) {
            this.appointmentRestrictions = appointmentRestrictions;
        }

        public void setSelectedAdvancedNotice(String selectedAdvancedNotice) {
            this.selectedAdvancedNotice = selectedAdvancedNotice;
        }

        /**
         * Writes the new ID into the existing AppointmentLength object instead of replacing it, so
         * any other holder of that same object also sees the change.
         */
        public void setSelectedMaximumAppointmentLength(String selectedMaximumAppointmentLength) {
            this.selectedMaximumAppointmentLength.setAppointmentLengthID(selectedMaximumAppointmentLength);
        }

        public void setShowingLengths(List<ShowingLength> showingLengths) {
            this.showingLengths = showingLengths;
        }

        /**
         * Fields are capitalised but read through conventional getters; the constructor is the
         * only way to set them.
         */
        public static class AdvancedNoticeOption {
            private String AdvancedNoticeID;
            private String LangKeyName;

            public AdvancedNoticeOption(String advancedNoticeID, String langKeyName) {
                AdvancedNoticeID = advancedNoticeID;
                LangKeyName = langKeyName;
            }

            public String getAdvancedNoticeID() {
                return AdvancedNoticeID;
            }

            /**
             * A missing language key becomes "none", the same fallback string
             * getSelectedAdvancedNotice uses for an empty selection.
             */
            public String getLangKeyName() {
                return LangKeyName != null ? LangKeyName : "none";
            }
        }

        /**
         * Links an appointment length ID to its language key; it has no setters, so instances
         * carry only the values assigned from outside.
         */
        public static class ShowingLength {
            private String appointmentLengthID;
            private String langKeyName;

            public ShowingLength() {
            }

            public String getAppointmentLengthID() {
                return appointmentLengthID;
            }

            public String getLangKeyName() {
                return langKeyName;
            }
        }
    }

    /**
     * Feedback options kept as int flags in public fields; only automaticallyForwardToOwner has a
     * boolean accessor pair.
     */
    public static class FeedbackSettings {

        public int automaticallyForwardToOwner;
        public int enableFeedbackRequest;
        public int requestFrequency;

        /**
         * True only when the stored value is exactly 1, so 0, 2 or -1 all read as false.
         */
        public boolean getAutomaticallyForwardToOwner() {
            return automaticallyForwardToOwner == 1 ? true : false;
        }

        /**
         * Writes 1 for true and 0 for false, which round-trips through
         * getAutomaticallyForwardToOwner.
         */
        public void setAutomaticallyForwardToOwner(boolean automaticallyForwardToOwner) {
            this.automaticallyForwardToOwner = automaticallyForwardToOwner ? 1 : 0;
        }
    }

    /**
     * A listing contact, with separate confirm and notify switches for text, email and phone.
     */
    public static class Contact {

        /**
         * Shared static comparator that orders contacts case-insensitively by full name, for
         * passing to a sort call.
         */
        public static Comparator<Contact> contactComparator = (l1, l2) -> compareByFullName(l1, l2);

        private String contactID;
        private String type;
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String emailAddress;
        private String companyName;

        private boolean confirmByText;
        private boolean confirmByEmail;
        private boolean confirmByPhone;
        private boolean notifyByText;
        private boolean notifyByEmail;
        private boolean notifyByPhone;

        /**
         * Not set by the constructor; it stays null until setPhotoURL is called.
         */
        private String photoURL;

        /**
         * Takes every field except photoURL, in the parameter order shown; swapping two boolean
         * arguments compiles silently, so the order matters.
         */
        public Contact(String contactID, String type, String firstName, String lastName, String phoneNumber, String emailAddress, String companyName,
                       boolean confirmByText, boolean confirmByEmail, boolean confirmByPhone, boolean notifyByText, boolean notifyByEmail, boolean notifyByPhone) {
            this.contactID = contactID;
            this.type = type;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phoneNumber = phoneNumber;
            this.emailAddress = emailAddress;
            this.companyName = companyName;

            this.confirmByText = confirmByText;
            this.confirmByEmail = confirmByEmail;
            this.confirmByPhone = confirmByPhone;
            this.notifyByText = notifyByText;
            this.notifyByEmail = notifyByEmail;
            this.notifyByPhone = notifyByPhone;
        }

        /**
         * Upper-cases both full names before comparing, so "amy Zed" and "Amy adams" become "AMY
         * ZED" and "AMY ADAMS" and Adams sorts first. Because the full name starts with the first
         * name, contacts are ordered mainly by first name.
         */
        private static int compareByFullName(Contact l1, Contact l2) {
            return l1.getFullName().toUpperCase().compareTo(l2.getFullName().toUpperCase());
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContactID() {
            return contactID;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getFirstName() {
            return firstName;
        }

        /**
         * Joins the two names with one space; a null part is concatenated as the text null, and
         * that text also takes part in contactComparator ordering.
         */
        public String getFullName() {
            return firstName + " " + lastName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public String getType() {
            return type;
        }

        public boolean isConfirmByEmail() {
            return confirmByEmail;
        }

        public boolean isConfirmByPhone() {
            return confirmByPhone;
        }

        public boolean isConfirmByText() {
            return confirmByText;
        }

        public boolean isNotifyByEmail() {
            return notifyByEmail;
        }

        public boolean isNotifyByPhone() {
            return notifyByPhone;
        }

        public boolean isNotifyByText() {
            return notifyByText;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setConfirmByEmail(boolean confirmByEmail) {
            this.confirmByEmail = confirmByEmail;
        }

        public void setConfirmByPhone(boolean confirmByPhone) {
            this.confirmByPhone = confirmByPhone;
        }

        public void setConfirmByText(boolean confirmByText) {
            this.confirmByText = confirmByText;
        }

        public void setContactID(String contactID) {
            this.contactID = contactID;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNotifyByEmail(boolean notifyByEmail) {
            this.notifyByEmail = notifyByEmail;
        }

        public void setNotifyByPhone(boolean notifyByPhone) {
            this.notifyByPhone = notifyByPhone;
        }

        public void setNotifyByText(boolean notifyByText) {
            this.notifyByText = notifyByText;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Contact{" +
                    "contactID='" + contactID + '\'' +
                    ", type='" + type + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", emailAddress='" + emailAddress + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", confirmByText=" + confirmByText +
                    ", confirmByEmail=" + confirmByEmail +
                    ", confirmByPhone=" + confirmByPhone +
                    ", notifyByText=" + notifyByText +
                    ", notifyByEmail=" + notifyByEmail +
                    ", notifyByPhone=" + notifyByPhone +
                    ", photoURL='" + photoURL + '\'' +
                    '}';
        }

        /**
         * Changes only text confirmation, text notification and email notification;
         * confirmByEmail, confirmByPhone and notifyByPhone keep their values.
         */
        public void update(boolean confirmByText, boolean notifyByText, boolean notifyByEmail) {
            this.confirmByText = confirmByText;
            this.notifyByText = notifyByText;
            this.notifyByEmail = notifyByEmail;
        }
    }

    /**
     * A homeowner's name and phone number, all set by the constructor and changeable through
     * setters.
     */
    public static class Homeowner {

        private String firstName;
        private String lastName;
        private String phoneNumber;

        public Homeowner(String firstName, String lastName, String phoneNumber) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.phoneNumber = phoneNumber;
        }

        public String getFirstName() {
            return firstName;
        }

        /**
         * Same format as Contact.getFullName: first name, one space, last name, with a null part
         * appearing as the text null.
         */
        public String getFullName() {
            return firstName + " " + lastName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * Prints all three fields, each wrapped in single quotes.
         */
        @Override
        public String toString() {
            return "Homeowner{" +
                    "firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    '}';
        }
    }
}
