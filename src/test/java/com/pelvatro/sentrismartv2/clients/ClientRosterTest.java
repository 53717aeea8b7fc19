/*
 * Works the client roster opened from the side menu: the active and archived tabs, and adding,
 * editing, archiving, linking and unlinking clients. The @Before method launches, signs in, opens
 * the roster and waits for a known client, so every test begins with the list loaded.
 * Process-death tests call restoreAfterProcessDeath on one screen of a flow, check that its
 * content returns, then press back screen by screen, waiting for each expected top controller and
 * a known name so the rebuilt backstack is checked in order.
 */
package com.pelvatro.sentrismartv2.clients;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.pelvatro.sentrismartv2.clients.Clients.say;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client roster from the side menu: list, archived tab, add, edit, archive, link and unlink. */
@RunWith(RobolectricTestRunner.class)
public class ClientRosterTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void signInAndOpenTheRoster() throws Exception {
        app.launch();
        app.signIn();
        Clients.openMyClients(app, "clientroster");
        // Waiting for a known name makes sure the list has loaded before any test taps a row.
        app.waitForText("Dana Whitfield");
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void rosterListsActiveClientsAndTheArchivedTabTheArchivedOnes() {
        app.waitForText("Luis Ortega");
        app.waitForText("Nora Patel");
        // An archived client is absent from the active list, and an active client is absent from
        // the archived tab.
        assertNull(app.findText("Grace Liu"));
        app.tap(say("archivedclients"));
        app.waitForText("Grace Liu");
        assertNull(app.findText("Dana Whitfield"));
    }

    @Test
    public void addAClientAfterAnEmptyFirstName() {
        Clients.tapOnScreen(app, R.id.add);
        app.waitForText(say("createclientprofile"));
        app.type(R.id.editLastName, "Moreno");
        app.type(R.id.editEmail, "ana.moreno@mail.test");
        app.type(R.id.editPhone, "6125550399");
        // Every field but the first name is filled, so the refusal can only come from the empty
        // first name.
        app.tap(say("createclientprofile"));
        app.waitForText(say("emptyclientfirstname"));
        app.tap(say("ok"));
        app.type(R.id.editFirstName, "Ana");
        app.tap(say("createclientprofile"));
        // The confirmation formats the ten typed digits 6125550399 as (612) 555-0399: the first
        // three in parentheses, a space, three more, a hyphen and the last four.
        app.waitForText("(612) 555-0399");
        app.tap(say("confirm"));
        app.waitForText(say("clientaddedtoroster"));
        // The success screen names the new client in full, first name then last name.
        assertTrue(app.findText("Ana Moreno") != null);
        // Done goes back to the start screen; the roster then lists the new client.
        app.tap(say("done"));
        // The roster is reopened from the side menu to see the new client listed.
        Clients.openMyClients(app, "clientroster");
        app.waitForText("Ana Moreno");
    }

    /** Adding a client with the phone offline tells the agent it failed, on the confirm screen. */
    @Test
    public void aFailedAddShowsTheErrorAndStaysOnTheConfirmation() {
        Clients.tapOnScreen(app, R.id.add);
        app.type(R.id.editFirstName, "Ana");
        app.type(R.id.editLastName, "Moreno");
        app.type(R.id.editEmail, "ana.moreno@mail.test");
        app.type(R.id.editPhone, "6125550399");
        app.tap(say("createclientprofile"));
        app.waitForText("(612) 555-0399");
        // The server goes down only once the confirmation is showing, so only the confirm call
        // fails.
        app.serverDown();
        app.tap(say("confirm"));
        app.waitForText(say("error"));
        app.tap(say("ok"));
        // Dismissing the error leaves AddNewClientConfirm on top rather than moving on.
        assertTrue(AppHarness.topController() instanceof AddNewClientConfirm);
    }

    /** The system ends the app's process while a client is being added; back, the details are confirmed and Done goes home. */
    @Test
    public void aClientIsAddedAcrossProcessRestores() {
        Clients.tapOnScreen(app, R.id.add);
        app.type(R.id.editFirstName, "Ana");
        app.type(R.id.editLastName, "Moreno");
        app.type(R.id.editEmail, "ana.moreno@mail.test");
        app.type(R.id.editPhone, "6125550399");
        app.tap(say("createclientprofile"));
        app.waitForText("(612) 555-0399");
        // The first restore hits the confirmation, which must show the formatted phone again
        // before confirm is tapped.
        app.restoreAfterProcessDeath();
        app.waitForText("(612) 555-0399");
        app.tap(say("confirm"));
        app.waitForText(say("clientaddedtoroster"));
        // The second restore hits the success screen, which must still name the new client.
        app.restoreAfterProcessDeath();
        app.waitForText("Ana Moreno");
        app.tap(say("done"));
        // Done from the restored success screen leads to the start screen.
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
    }

    @Test
    public void editAClientsName() {
        app.tapListRow("Luis Ortega");
        app.waitForText("luis.ortega@mail.test");
        Clients.tapOnScreen(app, R.id.textEdit);
        app.waitForText(say("updateclient"));
        // Only the first name changes; the roster afterwards shows the new name and no longer the
        // old one.
        app.type(R.id.edit_firstname, "Louis");
        app.tap(say("updateclient"));
        app.waitForText(say("updatedclientsuccess"));
        app.tap(say("done"));
        app.waitForText("Louis Ortega");
        assertNull(app.findText("Luis Ortega"));
    }

    /** The system ends the app's process on a client's screen; back, the screen shows that client again. */
    @Test
    public void theClientScreenShowsItsClientAndLinkAfterTheProcessIsRestored() {
        app.tapListRow("Dana Whitfield");
        app.waitForText("dana.whitfield@mail.test");
        app.restoreAfterProcessDeath();
        app.waitForText("dana.whitfield@mail.test");
        // Dana is linked to Sam: the screen still offers to unlink, not to link.
        assertTrue(app.findShown(R.id.buttonUnlink) != null);
        // The link button must not be shown alongside unlink.
        assertNull(app.findShown(R.id.buttonLink));

        // Back down the restored stack: the roster, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("the roster", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Luis Ortega");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    @Test
    public void theEditScreenShowsItsClientAfterTheProcessIsRestored() {
        app.tapListRow("Luis Ortega");
        app.waitForText("luis.ortega@mail.test");
        Clients.tapOnScreen(app, R.id.textEdit);
        app.waitForText(say("updateclient"));
        app.restoreAfterProcessDeath();
        app.waitForText(say("updateclient"));
        app.waitForText("luis.ortega@mail.test");

        // Back down the restored stack: the client's screen, the roster, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("the client's screen", () -> AppHarness.topController() instanceof ClientRosterSplash);
        app.waitForText("luis.ortega@mail.test");
        app.pressBack();
        AppHarness.waitUntil("the roster", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Dana Whitfield");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    @Test
    public void archiveAClientThenUnarchiveIt() {
        app.tapListRow("Luis Ortega");
        Clients.tapOnScreen(app, R.id.textEdit);
        // Archive is reached from the client's edit screen and confirmed with ok; done then
        // returns to the active roster, which no longer lists the client.
        app.tap(say("archiveclient"));
        app.tap(say("ok"));
        app.waitForText(say("archiveclientsuccess"));
        app.tap(say("done"));
        app.waitForText("Dana Whitfield");
        assertNull(app.findText("Luis Ortega"));
        app.tap(say("archivedclients"));
        // The client is found again under the archived tab, where the edit screen offers unarchive
        // instead.
        app.tapListRow("Luis Ortega");
        Clients.tapOnScreen(app, R.id.textEdit);
        app.tap(say("unarchiveclient"));
        app.tap(say("ok"));
        app.waitForText(say("unarchiveclientsuccess"));
    }

    @Test
    public void linkTwoClientsThenUnlinkThem() {
        app.tapListRow("Luis Ortega");
        app.tap(say("linkclients"));
        app.waitForText("Nora Patel");
        // Linked clients and Luis himself are not offered.
        assertNull(app.findText("Dana Whitfield"));
        assertNull(app.findText("Luis Ortega"));
        // Picking a client from the link list asks for confirmation before linking.
        app.tapListRow("Nora Patel");
        app.waitForText(say("linkclientconfirmmessage"));
        app.tap(say("confirm"));
        app.waitForText(say("linkclientsuccessmessage"));
        app.tap(say("done"));
        app.waitForText("Luis Ortega");
        // After done, the same client's screen now offers unlinkclients, which again asks for
        // confirmation.
        app.tapListRow("Luis Ortega");
        app.tap(say("unlinkclients"));
        app.waitForText(say("unlinkclientconfirmmessage"));
        app.tap(say("confirm"));
        app.waitForText(say("unlinkclientsuccessmessage"));
    }

    @Test
    public void theLinkConfirmationShowsBothClientsAfterTheProcessIsRestored() {
        app.tapListRow("Luis Ortega");
        app.tap(say("linkclients"));
        app.tapListRow("Nora Patel");
        app.waitForText(say("linkclientconfirmmessage"));
        app.restoreAfterProcessDeath();
        app.waitForText(say("linkclientconfirmmessage"));
        // The restored confirmation must name both clients, each shown by their e-mail.
        app.waitForText("luis.ortega@mail.test");
        app.waitForText("nora.patel@mail.test");

        // Back down the restored stack: the roster to link from, Luis's screen, the roster, then the start screen.
        app.pressBack();
        // The first ClientRoster is the list to link from, which still offers the client being
        // linked to.
        AppHarness.waitUntil("the roster to link from", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Nora Patel");
        app.pressBack();
        AppHarness.waitUntil("Luis's screen", () -> AppHarness.topController() instanceof ClientRosterSplash);
        app.waitForText("luis.ortega@mail.test");
        app.pressBack();
        AppHarness.waitUntil("the roster", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Dana Whitfield");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    @Test
    public void theUnlinkConfirmationShowsBothClientsAfterTheProcessIsRestored() {
        app.tapListRow("Dana Whitfield");
        app.tap(say("unlinkclients"));
        app.waitForText(say("unlinkclientconfirmmessage"));
        app.restoreAfterProcessDeath();
        app.waitForText(say("unlinkclientconfirmmessage"));
        app.waitForText("dana.whitfield@mail.test");
        // Unlinking shows the client and the one linked to it, each by e-mail.
        app.waitForText("sam.whitfield@mail.test");

        // Back down the restored stack: Dana's screen, the roster, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("Dana's screen", () -> AppHarness.topController() instanceof ClientRosterSplash);
        app.waitForText("dana.whitfield@mail.test");
        app.pressBack();
        AppHarness.waitUntil("the roster", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Luis Ortega");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }

    @Test
    public void theLinkResultStillSaysLinkedAfterTheProcessIsRestored() {
        app.tapListRow("Luis Ortega");
        app.tap(say("linkclients"));
        app.tapListRow("Nora Patel");
        app.tap(say("confirm"));
        app.waitForText(say("linkclientsuccessmessage"));
        app.restoreAfterProcessDeath();
        app.waitForText(say("linkclientsuccessmessage"));
        // The unlink message's text holds the link message's: it must not be what is shown.
        assertNull(app.findText(say("unlinkclientsuccessmessage")));

        // Back down the restored stack (the result dropped the confirmation and Luis's screen): the
        // roster Luis was linked from, the roster, then the start screen.
        app.pressBack();
        AppHarness.waitUntil("the roster to link from", () -> AppHarness.topController() instanceof ClientRoster);
        app.pressBack();
        // Both rosters are ClientRoster, so the controller check alone cannot tell them apart; the
        // list to link from never offers the client being linked, so seeing that client's name
        // after the second press shows the main roster is on top.
        AppHarness.waitUntil("the roster", () -> AppHarness.topController() instanceof ClientRoster);
        app.waitForText("Luis Ortega");
        app.pressBack();
        AppHarness.waitUntil("the start screen", () -> AppHarness.topController() instanceof LandingController);
        app.waitForText(say("releaseshackle"));
    }
}
