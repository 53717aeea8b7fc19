/*
 * Covers the property access settings reached from My Lockboxes: showing instructions, homeowners
 * and access by appointment, which are successive screens for one property. The tests check
 * validation and that saved values come back, either by reopening the screens or by reading the
 * listing from app.backend(). openHomeowners and openAccessByAppointment hold the screen order:
 * the property row, showing instructions skipped, the homeowners, and then the homeowners skipped
 * for access by appointment. Every test launches, sets up Bluetooth and signs in before anything
 * else.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettings;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsAppointment;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsNoLBSN;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Property access settings: a property's homeowners to notify, saved through the listing and read back. */
@RunWith(RobolectricTestRunner.class)
public class PropertyAccessSettingsTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void homeownersAreSavedAndShownOnTheNextVisit() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "propertyaccesssettings");
        app.waitForFramedText("lockboxsn: 00012346");
        // Both of the user's lockboxes are listed: 00012346 is awaited as framed, and 00012345 is
        // checked once that frame is drawn.
        assertTrue(app.visibleTexts().contains("lockboxsn: 00012345"));
        openHomeowners();

        // a first name alone is not enough
        app.type(R.id.editTextHomeOwner1FirstName, "Ana");
        // Next with only a first name shows homeownerlast, and ok dismisses it, leaving the fields
        // as typed for the rest.
        app.tap(R.id.buttonNext);
        app.waitForText("homeownerlast");
        app.tapExact("ok");

        app.type(R.id.editTextHomeOwner1LastName, "Lopez");
        app.type(R.id.editTextHomeOwner1Phone, "6125550101");
        app.type(R.id.editTextHomeOwner2FirstName, "Ben");
        app.type(R.id.editTextHomeOwner2LastName, "Lopez");
        app.type(R.id.editTextHomeOwner2Phone, "6125550102");
        // With both homeowners complete, Next saves them and shows the set message.
        app.tap(R.id.buttonNext);
        app.waitForText("propertyaccesssettingssetmessage");
        app.tapExact("done");
        // Done returns to the landing screen, from which the menu reopens the list for the
        // read-back.
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);

        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("propertyaccesssettings");
        app.waitForFramedText("lockboxsn: 00012346");
        openHomeowners();
        // Reopening fills the fields with the saved homeowners; fields from both slots are
        // checked, so each slot keeps its own values.
        assertEquals("Ana", ((EditText) app.find(R.id.editTextHomeOwner1FirstName)).getText().toString());
        assertEquals("Lopez", ((EditText) app.find(R.id.editTextHomeOwner2LastName)).getText().toString());
        assertEquals("Ben", ((EditText) app.find(R.id.editTextHomeOwner2FirstName)).getText().toString());
    }

    /** A homeowner's phone, shown formatted once the user moves on to the next field, is saved as its digits. */
    @Test
    public void aHomeownersPhoneIsSavedAsItsDigits() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "propertyaccesssettings");
        app.waitForFramedText("lockboxsn: 00012346");
        openHomeowners();
        app.type(R.id.editTextHomeOwner1FirstName, "Ana");
        // Focus goes to the phone field and then leaves it, which shows the number formatted on
        // screen; the saved value must still be digits only.
        app.find(R.id.editTextHomeOwner1Phone).requestFocus();
        app.type(R.id.editTextHomeOwner1Phone, "6125550101");
        app.find(R.id.editTextHomeOwner1LastName).requestFocus();
        app.type(R.id.editTextHomeOwner1LastName, "Lopez");
        app.tap(R.id.buttonNext);
        app.waitForText("propertyaccesssettingssetmessage");
        // The saved listing is read straight from the backend by its lbsn, bypassing the screens.
        com.google.gson.JsonObject owner = app.backend().find("listings", "lbsn", "00012346").getAsJsonObject("settings")
                .getAsJsonArray("homeOwners").get(0).getAsJsonObject();
        // The ten digits typed are stored as the same ten digits, with none of the on-screen
        // formatting.
        assertEquals("6125550101", owner.get("phoneNumber").getAsString());
    }

    /** A listing of the agent's without a lockbox is listed too, and opens the screen that offers to assign one. */
    @Test
    public void aListingWithoutALockboxOffersToAssignOne() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "propertyaccesssettings");
        // The listing without a lockbox is further down the list; its row opens
        // PropertyAccessSettingsNoLBSN instead of the showing instructions.
        app.scrollListTo("310 Cedar Point Road");
        app.tapRow("310 Cedar Point Road");
        AppHarness.waitUntil("the no-lockbox settings", () -> AppHarness.topController() instanceof PropertyAccessSettingsNoLBSN);
        app.waitForText("lockboxassignproperty");
    }

    /** Access by appointment only, turned off for a property, reads back off on the next visit. */
    @Test
    public void accessByAppointmentTurnedOffStaysOff() throws Exception {
        app.launch();
        Phone.withBluetooth();
        // the association offers access by appointment to this agent
        com.google.gson.JsonObject offer = app.backend().find("users", "username", AppHarness.USER).getAsJsonObject("settings");
        // Both flags go on the user's backend settings before openMyLockboxes signs in, so the
        // sign-in that follows carries them.
        offer.addProperty("useaba", "true");
        offer.addProperty("abaforme", "true");
        Phone.openMyLockboxes(app, "propertyaccesssettings");
        // The button reads turnoff while access by appointment is on; tapping it saves it off.
        assertEquals("turnoff", openAccessByAppointment().getText().toString());
        app.tap(R.id.buttonAssign);
        app.waitForText("propertyaccesssettingssetmessage");
        app.tap(R.id.buttonDone);
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);

        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("propertyaccesssettings");
        // On the next visit the same button reads turnon, so the off state was kept across visits.
        assertEquals("turnon", openAccessByAppointment().getText().toString());
    }

    /** The homeowners skipped lead to the property's access by appointment; returns its button. */
    private android.widget.TextView openAccessByAppointment() {
        app.waitForFramedText("lockboxsn: 00012346");
        openHomeowners();
        // Skipping the homeowners moves on to access by appointment.
        app.tap(R.id.buttonSkip);
        AppHarness.waitUntil("access by appointment", () -> AppHarness.topController() instanceof PropertyAccessSettingsAppointment);
        // buttonAssign is returned for its label, which shows the current state.
        return app.find(R.id.buttonAssign);
    }

    /** From the property list: the property's showing instructions, skipped, lead to its homeowners. */
    private void openHomeowners() {
        // The Harbor View row is the property with lockbox 00012346, whose listing the backend
        // checks look up.
        app.tapRow("77 Harbor View Court Unit 4");
        app.waitForText("setshowinginstructions");
        // Skipping showing instructions leads to the homeowners screen.
        app.tap(R.id.buttonSkip);
        AppHarness.waitUntil("the homeowners", () -> AppHarness.topController() instanceof PropertyAccessSettings);
        app.waitForText("homeownernotifications");
    }
}
