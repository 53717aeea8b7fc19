/*
 * Checks, without driving the screens, the data classes and helpers that My Listings' screens
 * read: showing-restriction lookups, state-code lists, contact notification labels and partner
 * links. Each test builds its input with Gson from inline JSON and asserts the values the helpers
 * derive from it. The contact-label test also sets a shared preference through AppData, so the
 * plan level that the label builder reads comes from that stored state.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.adapters.MyListingsManageContactsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.NewListingOptions;
import com.pelvatro.sentrismartv2.data.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules My Listings' screens rest on: restriction options, state choices, contact labels, partner links. */
@RunWith(RobolectricTestRunner.class)
public class ListingRulesTest {
    private final Gson gson = new Gson();

    @Test
    public void advanceNoticeAndMaximumLengthAreReadFromTheirOptions() {
        MyListingsSettingsResponse.ShowingRestrictions r = gson.fromJson("{\"advancedNoticeOptions\": [{\"AdvancedNoticeID\": \"1\", \"LangKeyName\": \"onehour\"},"
                + " {\"AdvancedNoticeID\": \"24\", \"LangKeyName\": \"twentyfourhours\"}], \"selectedAdvancedNotice\": \"24\","
                + " \"selectedMaximumAppointmentLength\": {\"AppointmentLengthID\": \"3\"},"
                + " \"showingLengths\": [{\"appointmentLengthID\": \"2\", \"langKeyName\": \"sixtyminutes\"}, {\"appointmentLengthID\": \"3\", \"langKeyName\": \"ninetyminutes\"}]}",
                MyListingsSettingsResponse.ShowingRestrictions.class);
        // The selected advance notice is returned as stored, and its key comes from matching ID 24
        // against advancedNoticeOptions, giving twentyfourhours.
        assertEquals("24", r.getSelectedAdvancedNotice());
        assertEquals("twentyfourhours", r.getSelectedAdvancedNoticeLengthKey());
        // The selected length ID 3 is matched against showingLengths, whose entries use lower-case
        // field names unlike the selection object, and gives ninetyminutes.
        assertEquals("ninetyminutes", r.getSelectMaximumAppointmentLengthKey());

        // ID 7 matches no entry in showingLengths, so the key lookup returns null rather than
        // falling back to another length.
        r.setSelectedMaximumAppointmentLength("7");
        assertNull("a length the listing does not offer", r.getSelectMaximumAppointmentLengthKey());
        r.setSelectedAdvancedNotice("None");
        // The value None reads back lower-cased, a null selection also reads back as none, and the
        // key lookup for that selection finds nothing.
        assertEquals("none", r.getSelectedAdvancedNotice());
        r.setSelectedAdvancedNotice(null);
        assertEquals("none", r.getSelectedAdvancedNotice());
        assertNull(r.getSelectedAdvancedNoticeLengthKey());
    }

    @Test
    public void aStateChoiceLeadsBackToItsCountry() {
        NewListingOptions options = gson.fromJson("{\"stateCodes\": [{\"countryCode\": \"US\", \"stateCode\": \"MN\", \"state\": \"Minnesota\"},"
                + " {\"countryCode\": \"CA\", \"stateCode\": \"ON\", \"state\": \"Ontario\"}]}", NewListingOptions.class);
        // Each state is shown as its code, a spaced dash and its name, in the order the JSON gives
        // them.
        assertEquals(Arrays.asList("MN - Minnesota", "ON - Ontario"), options.getStateCodeStrings());
        // Looking a display string up returns the whole entry, so Ontario's entry gives its
        // country CA, and an unlisted string gives null.
        assertEquals("CA", options.getStateCodeObject("ON - Ontario").getCountryCode());
        assertNull(options.getStateCodeObject("TX - Texas"));
    }

    @Test
    public void contactLabelsListHowEachContactHears() {
        MyListingsSettingsResponse.Contact client = gson.fromJson("{\"type\": \"client\", \"notifyByText\": true, \"notifyByEmail\": true, \"confirmByPhone\": true}",
                MyListingsSettingsResponse.Contact.class);
        MyListingsSettingsResponse.Contact staff = gson.fromJson("{\"type\": \"office-staff\", \"confirmByEmail\": true}", MyListingsSettingsResponse.Contact.class);
        MyListingsSettingsResponse.Contact silent = gson.fromJson("{\"type\": \"office-staff\"}", MyListingsSettingsResponse.Contact.class);
        // The adapter is built with an empty list and a null third argument only to call its label
        // builder.
        MyListingsManageContactsAdapter labels = new MyListingsManageContactsAdapter(new ArrayList<>(), "agent", null);

        // The notify label lists text before email and ends with messagecenter, and a contact with
        // no channels gets the bare prefix, as the silent contact's confirm label shows.
        assertEquals("NOTIFYBY: text, email, messagecenter", labels.notifyConfirmByStringBuilder("notifyby", client));
        // Without the premium plan confirmByPhone is left out, so the client's confirm label holds
        // only messagecenter.
        assertEquals("CONFIRMBY: messagecenter", labels.notifyConfirmByStringBuilder("confirmby", client));
        assertEquals("CONFIRMBY: email", labels.notifyConfirmByStringBuilder("confirmby", staff));
        assertEquals("CONFIRMBY", labels.notifyConfirmByStringBuilder("confirmby", silent));

        // phone confirmations are listed only on the premium plan
        AppData.setSharedPref("showingservicesubscriptionlevel", "premiumplan");
        assertEquals("CONFIRMBY: phone, messagecenter", labels.notifyConfirmByStringBuilder("confirmby", client));
    }

    @Test
    public void partnerLinksTakeTheListingsMlsAndPostalCode() {
        String link = "https://tours.partner.test/asset?MLSNumber=<MLSNUMBER>&PostalCode=<POSTALCODE>";
        // The MLS number and postal code replace their placeholders, and an empty or null postal
        // code drops the whole PostalCode parameter together with its ampersand.
        assertEquals("https://tours.partner.test/asset?MLSNumber=MLS-1&PostalCode=55401", AppData.doAudioURL(link, "MLS-1", "55401"));
        assertEquals("https://tours.partner.test/asset?MLSNumber=MLS-1", AppData.doAudioURL(link, "MLS-1", ""));
        assertEquals("https://tours.partner.test/asset?MLSNumber=MLS-1", AppData.doAudioURL(link, "MLS-1", null));
        // The base URL is the link cut off before its query string.
        assertEquals("https://tours.partner.test/asset", AppData.getBaseUrlDoAudio(link));
    }
}
