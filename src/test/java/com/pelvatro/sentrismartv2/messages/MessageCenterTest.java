/*
 * Drives the message center tab: after sign-in each test opens the tab and checks, on screen and
 * after a fresh load, what reading, deleting, approving, turning the screen and the bulk actions
 * leave behind. openMessageCenter leaves the list loaded and scrolled back to the top. unreadCount
 * reads the unread badge as text, and the tests compare that text before and after each action.
 * The harness is closed after each test.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenter;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message center tab: the list, a message read and deleted, a team request, and the bulk actions. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Both the newest message and the team request are waited for before scrolling, so the list is
     * known to be loaded.
     */
    private void openMessageCenter() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.tap(R.id.navigation_message_center);
        app.waitForFramedText("Showing confirmed");
        app.waitForFramedText("Team Member Request");
        // The oldest message is further down the list than the phone shows: the list is scrolled to it and back.
        app.scrollListTo("Association notice");
        app.scrollListTo("Showing confirmed");
    }

    /**
     * Returns the badge exactly as shown. One caller parses it with Integer.parseInt, which throws
     * on non-numeric text; the other compares it with "0".
     */
    private String unreadCount() {
        return ((android.widget.TextView) app.find(R.id.new_messages_count)).getText().toString();
    }

    @Test
    public void opensAMessageWhichIsThenReadAndDeletesIt() throws Exception {
        openMessageCenter();
        // Taken before the message is opened; opening it marks it read, so one fewer unread is
        // expected at the end.
        int unread = Integer.parseInt(unreadCount());
        app.tapItem("Showing confirmed");
        app.waitForFramedText("Your showing at 1250 Maple Ridge Road today was confirmed by the listing agent.");
        app.tap(R.id.iv_delete);
        app.waitForText("deletemessageconfirm");
        // The dialog's primary button confirms the delete.
        app.tap(R.id.bnid_btn_primary);
        AppHarness.waitUntil("the list again", () -> AppHarness.topController() instanceof MessageCenter);
        // The list shows what it held until its reload from the server comes back.
        AppHarness.waitUntil("the message gone", () -> {
            app.runFrames();
            return app.findText("Showing confirmed") == null;
        });
        app.waitForFramedText("Team Member Request");
        // The server kept both the read and the delete: a fresh list (the tab again) still lacks it
        // (the list is newest first, so it would show above the older team request).
        app.tap(R.id.navigation_message_center);
        // Waiting for the team request confirms that the fresh load has drawn before the deleted
        // message is checked for.
        app.waitForFramedText("Team Member Request");
        assertNull(app.findText("Showing confirmed"));
        // Scrolls to the oldest entry, as in openMessageCenter before the starting count was read,
        // and only then compares the badge.
        app.scrollListTo("Association notice");
        assertEquals(String.valueOf(unread - 1), unreadCount());
    }

    @Test
    public void approvesATeamMemberRequest() throws Exception {
        openMessageCenter();
        app.tapItem("Team Member Request");
        app.waitForFramedText("Marcus Bell asked to join your team.");
        app.tap(R.id.approve_button);
        app.waitForText("teamrequestapproved");
    }

    @Test
    public void theBottomSheetIsShownAgainAfterTheScreenTurns() throws Exception {
        openMessageCenter();
        // The info icon opens the bottom sheet of bulk actions.
        app.tap(R.id.info_image);
        app.waitForFramedText("markallmessagesread");
        // recreate() rebuilds the activity the way a configuration change does; idle lets that
        // finish before the sheet is looked for again.
        app.activity().recreate();
        AppHarness.idle();
        app.waitForFramedText("markallmessagesread");
    }

    @Test
    public void marksAllReadThenDeletesAllFromTheBottomSheetAndItsDialog() throws Exception {
        openMessageCenter();
        app.tap(R.id.info_image);
        app.waitForFramedText("markallmessagesread");
        app.tap("markallmessagesread");
        // The badge changes only once the server answers, so this polls until it reads "0".
        AppHarness.waitUntil("no unread messages", () -> "0".equals(unreadCount()));
        app.tap(R.id.info_image);
        app.tap("deleteallmessages");
        app.waitForFramedText("areyousurewanttodeleteallmessages");
        // Confirms the delete-all dialog; the list then shows its empty state and no entry
        // remains.
        app.tap(R.id.buttonDelete);
        app.waitForFramedText("nomessages");
        assertNull(app.findText("Team Member Request"));
        // With nothing listed, the same icon says so instead of offering the sheet.
        app.tap(R.id.info_image);
        app.waitForText("therearenomessagesavailable");
    }
}
