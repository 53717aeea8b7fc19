package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.AppData;

import java.util.ArrayList;
import java.util.List;

public class NewListingOptions {

    public class ListingAgent {

        private String firstName;
        private String lastName;

        public String getFullName() {
            return firstName + " " + lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

    }

    public class StateCode {

        private String countryCode;
        private String stateCode;
        private String state;

        public String getCountryCode() {
            return countryCode;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getState() {
            return state;
        }

    }

    private String associationName;
    private ListingAgent listingAgent;
    private List<StateCode> stateCodes;

    public String getAssociationName() {
        return associationName;
    }

    public ListingAgent getListingAgent() {
        return listingAgent;
    }

    public List<StateCode> getStateCodes() {
        return stateCodes;
    }

    /**
     * Compares the state code to the text before the first "-" of value. This matches
     * the "code - state" strings built by getStateCodeStrings. It returns null when nothing
     * matches, and value must not be null.
     */
    public StateCode getStateCodeObject(String value) {
        for (StateCode sc : stateCodes) {
            if (sc.stateCode.equals(value.split("-")[0].trim())) {
                return sc;
            }
        }
        return null;
    }

    /**
     * Entries use the raw stateCode, which getStateCodeObject compares against.
     */
    public List<String> getStateCodeStrings() {
        List<String> stateCodeStrings = new ArrayList<>();
        for (StateCode sc : stateCodes) {
            stateCodeStrings.add(sc.stateCode + " - " + sc.state);
        }
        return stateCodeStrings;
    }

}
