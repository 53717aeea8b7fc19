/*
 * Drives a showing's notes through the newer showing form: a second seed user signs in and goes
 * from the dashboard's schedule tile through property search and client choice to the form. The
 * test then adds notes and checks what the form shows, reopens them for editing, checks the length
 * cap, and clears them. NotesController is entered from the form's add/edit icon and returns to
 * the form on save, so each round ends by waiting for ScheduleShowingV2 again.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.notes.NotesController;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A showing's notes, from the showing form (the newer one, which the second seed user has). */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void addsNotesToAShowingThenEditsThemAway() throws Exception {
        app.launch();
        // Signs in with a second account instead of the default one.
        app.signIn("avery.cole", "Calendar#2025");
        // Waits until the dashboard tab is shown before tapping it.
        AppHarness.waitUntil("the dashboard tab", () -> app.findShown(R.id.nav_main) != null);
        app.tap(R.id.nav_main);
        Screens.tapTile(app, R.id.gridview, "scheduleshowing");
        AppHarness.waitUntil("the property search", () -> AppHarness.topController() instanceof SelectProperty);
        // Part of the address is enough to find the property.
        app.type(R.id.editTextAddress, "Willow");
        app.tapListRow("9 Willow Bend");
        AppHarness.waitUntil("the clients", () -> AppHarness.topController() instanceof SelectClient);
        app.tapListRow("Hannah Brooks");
        AppHarness.waitUntil("the showing form", () -> AppHarness.topController() instanceof ScheduleShowingV2);
        // A form with no notes says so.
        app.waitForFramedText("nonotesadded");

        app.tap(R.id.iv_add_edit);
        AppHarness.waitUntil("the notes", () -> AppHarness.topController() instanceof NotesController);
        app.waitForFramedText("addnotes");
        app.type(R.id.etMyNotes, "Bring the disclosure packet.");
        app.type(R.id.etNotesToListingAgent, "Buyers arrive ten minutes early.");
        // Spaces alone are no note.
        app.type(R.id.etNotesToClient, "   ");
        // Saving returns to the form, which shows the two non-blank notes and hides the client
        // note's description view entirely.
        app.tap(R.id.btnSave);
        AppHarness.waitUntil("the showing form again", () -> AppHarness.topController() instanceof ScheduleShowingV2);
        app.waitForFramedText("Bring the disclosure packet.");
        app.waitForFramedText("Buyers arrive ten minutes early.");
        assertNull(app.findText("nonotesadded"));
        assertNull(app.findShown(R.id.tv_notes_to_client_description));

        app.tap(R.id.iv_add_edit);
        AppHarness.waitUntil("the notes again", () -> AppHarness.topController() instanceof NotesController);
        // With notes saved, the title switches from adding to editing, and the fields hold what
        // was saved.
        app.waitForFramedText("editnotes");
        assertEquals("Bring the disclosure packet.", ((EditText) app.find(R.id.etMyNotes)).getText().toString());
        // A note keeps its first 500 characters.
        StringBuilder longNote = new StringBuilder();
        // Stops at the first length of 600 or more: 24 copies of the 26-character sentence, 624
        // characters.
        while (longNote.length() < 600) {
            longNote.append("Gate code changes weekly. ");
        }
        app.type(R.id.etNotesToClient, longNote.toString());
        // The typed text is cut to its first 500 characters rather than refused.
        assertEquals(longNote.substring(0, 500), ((EditText) app.find(R.id.etNotesToClient)).getText().toString());
        // Emptying all three fields and saving brings back the form's no-notes text.
        app.type(R.id.etNotesToClient, "");
        app.type(R.id.etMyNotes, "");
        app.type(R.id.etNotesToListingAgent, "");
        app.tap(R.id.btnSave);
        AppHarness.waitUntil("the showing form again", () -> AppHarness.topController() instanceof ScheduleShowingV2);
        app.waitForFramedText("nonotesadded");
    }
}
