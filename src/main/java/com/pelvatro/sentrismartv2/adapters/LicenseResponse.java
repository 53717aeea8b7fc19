/*
 * Holds license strings, a switch that disables reciprocity, and a list of reciprocity settings,
 * with getLicenses handing out a lowercased view of the stored strings.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.List;
import java.util.stream.Collectors;

public class LicenseResponse {

    private List<String> licenses;
    private boolean disableReciprocity;
    private List<ReciprocitySetting> reciprocitySettings;

    public List<String> getLicenses() {
        // Returns a new lowercased list on each call, so edits to the result never reach the
        // stored list. A null list returns null and null entries stay null. toLowerCase uses the
        // default locale.
        return (licenses == null) ? null : licenses.stream().map(s -> (s == null) ? null : s.toLowerCase()).collect(Collectors.toList());
    }

    public List<ReciprocitySetting> getReciprocitySettings() {
        return reciprocitySettings;
    }

    public boolean isDisableReciprocity() {
        return disableReciprocity;
    }

    public void setDisableReciprocity(boolean disableReciprocity) {
        this.disableReciprocity = disableReciprocity;
    }

    public void setLicenses(List<String> licenses) {
        this.licenses = licenses;
    }

    public void setReciprocitySettings(List<ReciprocitySetting> reciprocitySettings) {
        this.reciprocitySettings = reciprocitySettings;
    }
}
