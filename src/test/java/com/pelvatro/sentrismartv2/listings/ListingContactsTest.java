/*
 * Drives a listing's contact settings end to end against the harness backend: editing how a
 * contact is notified, adding a client and office staff, setting and removing homeowners, and
 * sending a notification. Most tests start with Listings.openListing on 418 Birchwood Lane. Two
 * others launch the app themselves, change the backend's seed data, then sign in and tap the
 * listing, so the app reads the changed data. Results are checked either on the settings screen
 * after backOnSettings or directly in listing 5001's JSON in the backend. Process-death tests
 * restore the app and then press Back down the stack to My Listings.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditContactNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHandleOfficeStaff;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHomeownerNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSendNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.NotificationSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing's contacts and notifications: contacts, office staff, homeowners, sending a notification. */
@RunWith(RobolectricTestRunner.class)
public class ListingContactsTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Used after every Done or Back that returns to settings: first waits for the controller, then
     * for its content, so later text checks don't read a half-built screen.
     */
    private void backOnSettings() {
        Listings.arrive(app, MyListingsSettings.class);
        Listings.waitForSettings(app);
    }

    @Test
    public void changesHowAContactIsNotified() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        app.waitForFramedText("Marcus Bell");
        app.waitForFramedText("Dana Whitfield");
        // The notify-by line lists channels in text, email, messagecenter order; Dana's starts
        // without text.
        app.waitForText("NOTIFYBY: email, messagecenter");

        app.tapListRow("Dana Whitfield");
        Listings.arrive(app, MyListingsEditContactNotifications.class);
        app.waitForText("dana.whitfield@mail.test");
        // Ticking text adds that channel, which is why the line read back after saving starts with
        // text.
        app.tap(R.id.checkNotifyText);
        app.tap(R.id.buttonSave);
        app.waitForText("listingcontactupdatedsuccessfully");
        app.tap("done");
        backOnSettings();
        app.waitForFramedText("NOTIFYBY: text, email, messagecenter");
    }

    @Test
    public void addsAClientAndOfficeStaffAsContacts() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        app.tap(R.id.addClientContacts);
        Listings.arrive(app, SelectClient.class);
        app.waitForFramedText("Luis Ortega");
        app.tapListRow("Luis Ortega");
        Listings.arrive(app, MyListingsAddClientContact.class);
        // Continues with no notification boxes ticked.
        app.tap(R.id.g6_myListingsAddClientContactContinue);
        app.waitForText("listingcontactaddedsuccessfully");
        app.tap("done");
        backOnSettings();
        app.waitForFramedText("Luis Ortega");

        app.tap(R.id.selectOfficeStaff);
        Listings.arrive(app, MyListingsHandleOfficeStaff.class);
        // An address with nothing after the @ is refused with the invalid-email message. After OK,
        // the second type call gives the complete address.
        app.type(R.id.emailEt, "frontdesk@");
        app.tap(R.id.save);
        app.waitForText("pleaseenteravalidemailaddress");
        app.tap("ok");
        app.type(R.id.emailEt, "frontdesk@harborpoint.test");
        app.tap(R.id.confirmedCheckBox);
        app.tap(R.id.save);
        app.waitForText("listingcontactaddedsuccessfully");
        app.tap("done");
        backOnSettings();
        app.waitForFramedText("frontdesk@harborpoint.test");
    }

    /** The message-center boxes ticked for a new client contact are saved with it. */
    @Test
    public void savesTheMessageCenterChoicesOfANewClientContact() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        app.tap(R.id.addClientContacts);
        Listings.arrive(app, SelectClient.class);
        app.waitForFramedText("Luis Ortega");
        app.tapListRow("Luis Ortega");
        Listings.arrive(app, MyListingsAddClientContact.class);
        app.tap(R.id.g6_myListingsAddClientContactNotifyMessage);
        app.tap(R.id.g6_myListingsAddClientContactTextMessage);
        app.tap(R.id.g6_myListingsAddClientContactContinue);
        app.waitForText("listingcontactaddedsuccessfully");
        JsonObject contact = null;
        // Looks through listing 5001's contacts for the one with contactID CL2003. If none
        // matches, contact stays null and the assertions below throw a NullPointerException.
        for (com.google.gson.JsonElement c : app.backend().find("listings", "listingid", "5001").getAsJsonObject("settings").getAsJsonArray("contacts")) {
            if (c.getAsJsonObject().get("contactID").getAsString().equals("CL2003")) contact = c.getAsJsonObject();
        }
        // has() is checked first so a missing key fails the assertion instead of throwing from
        // get().
        assertEquals(true, contact.has("confirmByMessage") && contact.get("confirmByMessage").getAsBoolean());
        assertEquals(true, contact.has("notifyByMessage") && contact.get("notifyByMessage").getAsBoolean());
    }

    /** The client's contact screen comes back after the process is restored, and Back goes down the client list and the settings to My Listings. */
    @Test
    public void theClientContactScreenShowsAfterTheProcessIsRestored() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        app.tap(R.id.addClientContacts);
        Listings.arrive(app, SelectClient.class);
        app.waitForFramedText("Luis Ortega");
        app.tapListRow("Luis Ortega");
        Listings.arrive(app, MyListingsAddClientContact.class);
        app.waitForText("Luis Ortega");
        // After the restore the screen must come back with the client's name. Back then steps
        // through SelectClient, the settings and My Listings in that order.
        app.restoreAfterProcessDeath();
        Listings.arrive(app, MyListingsAddClientContact.class);
        app.waitForText("Luis Ortega");
        app.pressBack();
        Listings.arrive(app, SelectClient.class);
        app.waitForFramedText("Luis Ortega");
        app.pressBack();
        backOnSettings();
        app.pressBack();
        Listings.arrive(app, MyListingsList.class);
        app.waitForText("418 Birchwood Lane");
    }

    @Test
    public void setsTheHomeownersToNotify() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        app.tap(R.id.homeownerNotificationContainer);
        Listings.arrive(app, MyListingsHomeownerNotifications.class);
        app.type(R.id.fragment_my_listings_settings_Homeowner1FirstName, "Ruth");
        app.tap(R.id.fragment_my_listings_homeowner_notifications_buttonSave);
        // Saving with only homeowner 1's first name is refused with the last-name message; OK
        // dismisses it before the rest is typed.
        app.waitForText("lastnamerequiredforhomeowner1");
        app.tap("ok");

        app.type(R.id.fragment_my_listings_settings_Homeowner1LastName, "Lindqvist");
        // Typed as ten bare digits; the value read back later is formatted as (612) 555-0401.
        app.type(R.id.fragment_my_listings_settings_Homeowner1Cell, "6125550401");
        app.type(R.id.fragment_my_listings_settings_Homeowner2FirstName, "Ola");
        app.type(R.id.fragment_my_listings_settings_Homeowner2LastName, "Lindqvist");
        app.type(R.id.fragment_my_listings_settings_Homeowner2Cell, "6125550402");
        app.tap(R.id.fragment_my_listings_homeowner_notifications_buttonSave);
        backOnSettings();

        app.tap(R.id.homeownerNotificationContainer);
        Listings.arrive(app, MyListingsHomeownerNotifications.class);
        assertEquals("(612) 555-0401", ((EditText) app.find(R.id.fragment_my_listings_settings_Homeowner1Cell)).getText().toString());
        assertEquals("Ola", ((EditText) app.find(R.id.fragment_my_listings_settings_Homeowner2FirstName)).getText().toString());
    }

    /** The homeowners' screen comes back with the listing's homeowner after the process is restored, and Back goes down the settings to My Listings. */
    @Test
    public void theHomeownersScreenShowsAfterTheProcessIsRestored() throws Exception {
        // Launches before touching the backend so its seed data exists. The homeowner appended to
        // listingsettingsdefaults then shows as homeowner 1 on the screen.
        app.launch();
        JsonObject owner = new JsonObject();
        owner.addProperty("firstName", "Ruth");
        owner.addProperty("lastName", "Lindqvist");
        owner.addProperty("phoneNumber", "(612) 555-0401");
        app.backend().object("listingsettingsdefaults").getAsJsonArray("homeOwners").add(owner);
        Listings.signInToMyListings(app);
        Listings.tapListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        app.tap(R.id.homeownerNotificationContainer);
        Listings.arrive(app, MyListingsHomeownerNotifications.class);
        assertEquals("Ruth", ((EditText) app.find(R.id.fragment_my_listings_settings_Homeowner1FirstName)).getText().toString());
        app.restoreAfterProcessDeath();
        Listings.arrive(app, MyListingsHomeownerNotifications.class);
        assertEquals("Ruth", ((EditText) app.find(R.id.fragment_my_listings_settings_Homeowner1FirstName)).getText().toString());
        app.pressBack();
        backOnSettings();
        app.pressBack();
        Listings.arrive(app, MyListingsList.class);
        app.waitForText("418 Birchwood Lane");
    }

    /** One digit typed after the formatted cell number makes the save ask for the number, not drop the homeowner. */
    @Test
    public void aCellNumberWithADigitTooManyIsAskedFor() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        app.tap(R.id.homeownerNotificationContainer);
        Listings.arrive(app, MyListingsHomeownerNotifications.class);
        app.type(R.id.fragment_my_listings_settings_Homeowner1FirstName, "Ruth");
        app.type(R.id.fragment_my_listings_settings_Homeowner1LastName, "Lindqvist");
        app.type(R.id.fragment_my_listings_settings_Homeowner1Cell, "6125550401");
        ((EditText) app.find(R.id.fragment_my_listings_settings_Homeowner1Cell)).append("1");
        app.tap(R.id.fragment_my_listings_homeowner_notifications_buttonSave);
        app.waitForText("cellphonerequiredforhomeowner1");
    }

    /** Without the customer plans the contacts section lists the homeowners, each with its delete icon. */
    @Test
    public void removesAHomeownerThroughItsIcon() throws Exception {
        app.launch();
        // The user's settings are changed after launch and before sign-in, so the contacts section
        // is built from these values.
        JsonObject user = app.backend().find("users", "username", AppHarness.USER).getAsJsonObject("settings");
        user.addProperty("showingservicesubscriptionlevel", "mlsplan");
        user.addProperty("mlstierappsetting", "false");
        JsonObject owner = new JsonObject();
        owner.addProperty("firstName", "Ruth");
        owner.addProperty("lastName", "Lindqvist");
        app.backend().object("listingsettingsdefaults").getAsJsonArray("homeOwners").add(owner);
        Listings.signInToMyListings(app);
        Listings.tapListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.manage_contacts);
        // Deletes through the row's icon and confirms with OK. The poll ends only when listing
        // 5001's homeOwners array is empty, so this homeowner must be the only one stored.
        Listings.tapInRow(app, "Ruth Lindqvist", R.id.delete);
        app.tap("ok");
        AppHarness.waitUntil("the homeowner removed", () -> app.backend().find("listings", "listingid", "5001")
                .getAsJsonObject("settings").getAsJsonArray("homeOwners").size() == 0);
    }

    @Test
    public void sendsAPriceAdjustmentNotification() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.send_notifications);
        app.tap(R.id.linearPriceAdjustment);
        Listings.arrive(app, MyListingsSendNotifications.class);
        app.waitForText("update: priceadjustment on 418 Birchwood Lane");
        app.tap(R.id.chkBoxAgentShownProperty);
        app.tap(R.id.chkCopyToAllListingContact);
        // Frames are run before reading so the recipient count reflects both ticked boxes; the
        // count is matched as exact text.
        app.runFrames();
        app.waitForText("4 recipients (0 optedout)");
        app.type(R.id.etMessage, "The price is now $379,000.");
        app.tap(R.id.btnSend);
        Listings.arrive(app, NotificationSuccess.class);
        app.waitForText("notificationsentsuccess");
    }
}
