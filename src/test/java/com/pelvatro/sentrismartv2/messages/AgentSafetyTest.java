/*
 * Covers agent safety from sign-in. A shared helper turns it on through My settings, the contacts,
 * the disclaimer and a PIN that is first rejected. Other tests turn it off with the disable
 * toggle, delete both contacts, and reopen the screen during a pending delete. One test starts the
 * safety timer from an access code screen and answers a safety push message. The last queues an
 * alert in the store-and-forward table and checks that the backend receives its contacts value
 * whole.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ToggleButton;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.firebase.messaging.RemoteMessage;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.AgentSafety.AgentSafety;
import com.pelvatro.sentrismartv2.controllers.AgentSafety.AgentSafetyDisable;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.OptIn.AgentSafetyOptInConfirm;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.services.FCMMessagingService;
import com.pelvatro.sentrismartv2.services.StoreAndForwardService;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Agent safety from My settings: turned on with the contacts and the PIN, then off again. */
@RunWith(RobolectricTestRunner.class)
public class AgentSafetyTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    /** The side menu's My settings, where the agent safety row says whether it is on. */
    private void openMySettings() {
        // The menu may already show My settings (its "appinfo" text is visible), so the row is
        // tapped only when it is not.
        app.openMenu();
        if (app.findText("appinfo") == null) {
            app.tapMenu("mysettings");
        }
        app.waitForFramedText("appinfo");
    }

    /** Signs in and turns agent safety on from My settings: the contacts, the disclaimer, the PIN (once wrong). */
    private void signInAndTurnOn() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        openMySettings();
        // The settings row's visible text carries its on or off state after a comma.
        assertTrue(app.visibleTexts().toString().contains("agentsafety, off"));
        app.tapMenu("agentsafety");
        AppHarness.waitUntil("the safety settings", () -> AppHarness.topController() instanceof AgentSafety);
        app.waitForFramedText("Alex Reyes");
        app.waitForFramedText("Sam Ortega");
        app.tap(R.id.continueButton);
        app.waitForText("agentsafetydisclaimer");
        app.tap("acceptsafetypin");
        app.waitForText("enterpin");
        // "1111" must be rejected and "2468" accepted, which checks the retry path before the
        // opt-in confirmation.
        app.type(R.id.pinNumber, "1111");
        app.tap(R.id.pin_entry_dialog_button_yes);
        app.waitForText("The PIN you entered is incorrect.");
        app.type(R.id.pinNumber, "2468");
        app.tap(R.id.pin_entry_dialog_button_yes);
        AppHarness.waitUntil("the confirmation", () -> AppHarness.topController() instanceof AgentSafetyOptInConfirm);
        app.tap("continue");
        AppHarness.waitUntil("the landing screen again", () -> AppHarness.topController() instanceof LandingController);
    }

    @Test
    public void turnsAgentSafetyOnWithTheContactsAndThePinThenOffAgain() throws Exception {
        signInAndTurnOn();
        // The menu now says it is on, and leads to the screen that turns it off.
        openMySettings();
        assertTrue(app.visibleTexts().toString().contains("agentsafety, on"));
        app.tapMenu("agentsafety");
        AppHarness.waitUntil("the safety check switch", () -> AppHarness.topController() instanceof AgentSafetyDisable);
        ToggleButton toggle = app.find(R.id.enableSafetyCheckToggle);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Turning the toggle off leaves the switch screen, so the wait only checks that it is no
        // longer on top.
        AppHarness.waitUntil("back from the switch", () -> !(AppHarness.topController() instanceof AgentSafetyDisable));
        openMySettings();
        assertTrue(app.visibleTexts().toString().contains("agentsafety, off"));
    }

    /** The safety contacts are deleted one after the other with their delete icons. */
    @Test
    public void bothContactsAreDeletedOneAfterTheOther() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        openMySettings();
        app.tapMenu("agentsafety");
        AppHarness.waitUntil("the safety settings", () -> AppHarness.topController() instanceof AgentSafety);
        // The list is held before the deletes so its adapter count can be polled.
        androidx.recyclerview.widget.RecyclerView contacts = app.find(R.id.contactList);
        Screens.tapInRow(app, "Alex Reyes", R.id.rowDeleteImage);
        AppHarness.waitUntil("Alex Reyes deleted", () -> {
            // Frames are run in each poll so the list redraws after the delete before its count is
            // read.
            app.runFrames();
            return contacts.getAdapter().getItemCount() == 1;
        });
        Screens.tapInRow(app, "Sam Ortega", R.id.rowDeleteImage);
        AppHarness.waitUntil("Sam Ortega deleted", () -> {
            app.runFrames();
            return contacts.getAdapter().getItemCount() == 0;
        });
        // With no contacts left, Continue stays disabled.
        assertFalse(app.find(R.id.continueButton).isEnabled());
    }

    /** A contact is deleted and the screen is left and opened again before the delete's 3 seconds are up. */
    @Test
    public void theScreenOpenedAgainRightAfterADeleteStaysUp() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        openMySettings();
        app.tapMenu("agentsafety");
        AppHarness.waitUntil("the safety settings", () -> AppHarness.topController() instanceof AgentSafety);
        Screens.tapInRow(app, "Alex Reyes", R.id.rowDeleteImage);
        // The screen is left before the delete's 3 seconds pass; runFor(4000) then runs past that
        // time on the reopened screen, and the remaining contact must still be shown.
        app.activity().onBackPressed();
        openMySettings();
        app.tapMenu("agentsafety");
        AppHarness.waitUntil("the safety settings again", () -> AppHarness.topController() instanceof AgentSafety);
        AppHarness.runFor(4000);
        app.waitForFramedText("Sam Ortega");
    }

    @Test
    public void aShowingStartsTheSafetyTimerAndItsCheckInAlertsTheContacts() throws Exception {
        signInAndTurnOn();
        // The app shows the access code screen for an appointment's stored code when the lockbox's
        // Bluetooth connection fails (LandingController.offlineApptMAC); there is no Bluetooth here,
        // so the test opens it as that does.
        AppData.getRouter().pushController(RouterTransaction.with(
                new MobileAccessCodeDisplayController("123456", "00012345", "", "2024-03-01", false)));
        app.waitForFramedText("123456");
        // The toggle starts checked because safety was turned on by signInAndTurnOn.
        assertTrue(((ToggleButton) app.find(R.id.agentSafetyToggle)).isChecked());
        app.tap(R.id.btnCode);
        // Tapping the code button starts the safety timer; the wait polls AppData until it runs.
        AppHarness.waitUntil("the safety timer", AppData::getIsAgentSafetyRunning);
        // When the showing's time is up the server asks, by a push message, whether the agent is safe.
        Bundle push = new Bundle();
        push.putString("title", "agentsafety");
        push.putString("body", "Confirm Safety");
        // The bundle's title and body become a RemoteMessage that is handed straight to a service
        // instance, the way a push would arrive.
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(new RemoteMessage(push));
        app.waitForText("agentsafetymessage");
        // The secondary button leads to the alert-sent text, and the primary button then stops the
        // timer.
        app.tap(R.id.bnid_btn_secondary);
        app.waitForText("agentsafetyalertsent");
        app.tap(R.id.bnid_btn_primary);
        AppHarness.waitUntil("the safety timer stopped", () -> !AppData.getIsAgentSafetyRunning());
    }

    /** An alert kept while the server could not be reached is sent later with its values whole, commas and all. */
    @Test
    public void aStoredAlertIsSentLaterWithItsValuesWhole() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        StoreAndForwardData stored = new StoreAndForwardData();
        stored.open();
        // The parameters are stored as one string of Pair entries, and the contacts value itself
        // contains a comma, so the check below shows that the string is split only between pairs.
        stored.saveAPICall("APIURLAgentSafetyAlert", "[Pair{lbsn 00012345}, Pair{alertcontacts Alex Reyes, Samantha Ortega}]", 1, 0, null);
        stored.close();
        // Starting the service sends the queued call to the backend.
        StoreAndForwardService.getInstance().start();
        AppHarness.waitUntil("the stored alert", () -> !app.backend().where("safetyevents", "kind", "alert").isEmpty());
        assertEquals("Alex Reyes, Samantha Ortega", app.backend().where("safetyevents", "kind", "alert").get(0).get("alertcontacts").getAsString());
    }
}
